/*
 * Builds CancelOrderViewModel over the given repository, for ViewModelProvider to use.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the cancel-order sheet's view model over [repository]. */
class CancelOrderViewModelFactory(private val repository: CancelOrderRepository) : ViewModelProvider.Factory {

    /**
     * Returns a CancelOrderViewModel whichever class is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CancelOrderViewModel(repository) as T
}
