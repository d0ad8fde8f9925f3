package com.library.zomato.ordering.menucart.views

/** Posted on the cart's overlay once its type changed: brings the overlay in front of the page. */
internal class BaseCartFragmentRunnable(private val fragment: BaseCartFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.bringOverlayToFront()
    }
}
