// Stand-in for the maker's response cipher (com.weltetra.wslib.net.Encrypt): the cipher is not in
// this code, so nothing is decrypted and the data comes back as it was given.
package com.weltetra.wslib.net

object Encrypt {
    fun decode(data: String): String = data
}
