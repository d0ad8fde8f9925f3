package com.daldelia.quickdelivery.common.payments.viewModel

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository

// Only built with its repository; its work is in no file.
/** The quick delivery pages' payments view model. */
class PaymentsHelperViewModel(val repository: PaymentRepository) : ViewModel()
