/*
 * Posts events to the subscribers registered on EventBus's default instance.
 */
package com.weltetra.wslib

import org.greenrobot.eventbus.EventBus

object Bus {
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
