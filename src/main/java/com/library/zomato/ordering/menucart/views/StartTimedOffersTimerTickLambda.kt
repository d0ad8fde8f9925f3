package com.library.zomato.ordering.menucart.views

/** A tick of the cart's timed-offer countdown (ms left): once the offer has ended the cart loads again without it. */
internal class StartTimedOffersTimerTickLambda(private val fragment: BaseCartFragment) : (Long) -> Unit {
    override fun invoke(millisLeft: Long) {
        if (millisLeft <= 0L) fragment.getViewModel()?.fetchCartData()
    }
}
