package com.weltetra.wslib.net

object RetrofitUtils {
    /** The user agreed to the privacy policy, so the device code may be sent. */
    var allowPrivacy = false

    /** Responses carry an encrypted "data" string. */
    var isEncrypt = false
}
