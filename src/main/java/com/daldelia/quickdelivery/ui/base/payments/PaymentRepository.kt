package com.daldelia.quickdelivery.ui.base.payments

// Stand-in: the first commit only builds it; its calls are in no file.
/** The quick delivery pages' payments repository. */
class PaymentRepository
