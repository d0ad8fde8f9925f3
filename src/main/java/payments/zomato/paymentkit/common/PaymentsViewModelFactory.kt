package payments.zomato.paymentkit.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds a payments view model through [initializer] when the provider holds none yet. */
class PaymentsViewModelFactory<VM : ViewModel>(private val initializer: () -> VM) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = initializer() as T
}
