package androidx.camera.core

import com.library.zomato.ordering.menucart.gold.views.GoldActionView

/**
 * Runs the deferred action that [a] selects for [b]. Action 11: a tapped gold action strip
 * reports its action once its click delay has passed.
 */
class j1(
    @JvmField val b: Any,
    @JvmField val a: Int
) : Runnable {

    override fun run() {
        when (a) {
            11 -> {
                val view = b as GoldActionView
                view.communicator?.onGoldActionButtonClicked(view.source)
            }
        }
    }
}
