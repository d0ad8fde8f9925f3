// The menu and cart page's view model as TwoArgumentTaskRunnable builds it (its shared model and a number the page passes).
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl

/** The menu and cart page's view model over [sharedModel]; [type] is the number the page builds it with. */
class MenuCartViewModelImpl(val sharedModel: MenuCartSharedModelImpl, val type: Int) : ViewModel() {

    /** Makes the page's view model. */
    class Factory(private val sharedModel: MenuCartSharedModelImpl, private val type: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCartViewModelImpl(sharedModel, type) as T
    }
}
