package com.library.zomato.ordering.dine.commons.cart

/**
 * A failed dine-in payment as a dine cart shows it: [title], [message], the retry button
 * ([buttonText], runs [retryPaymentLambda]) and the change-method button ([tryAgainText], runs
 * [changePaymentMethodLambda]).
 */
class DineCartPaymentFailureUIData(
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val tryAgainText: String?,
    val retryPaymentLambda: (() -> Unit)?,
    val changePaymentMethodLambda: (() -> Unit)?
)
