/*
 * Returns the owner's ViewModel of this class, creating it only when that owner holds none yet.
 */
package com.weltetra.wslib.net.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelFactory {
    fun <T : ViewModel> viewModel(owner: ViewModelStoreOwner, modelClass: Class<T>): T =
        ViewModelProvider(owner)[modelClass]
}
