package com.daldelia.quickdelivery.ui.base.payments

// Only built; its calls are in no file.
/** The quick delivery pages' payments repository. */
class PaymentRepository
