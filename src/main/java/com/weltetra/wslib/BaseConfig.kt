package com.weltetra.wslib

import com.weltetra.wslib.net.NetConfig

/**
 * A NetConfig that also sets the app's font scale; -1 leaves the system's.
 */
interface BaseConfig : NetConfig {
    fun fontScale(): Float
}
