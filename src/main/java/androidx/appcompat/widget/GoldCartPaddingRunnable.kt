package androidx.appcompat.widget

import com.application.zomato.gold.newgold.cart.views.GoldCartFragment

/**
 * Runnable holder the app's screens post to their views; [kind] selects which screen [target] is
 * and what runs.
 */
class GoldCartPaddingRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                // Laid out now: the gold cart's content keeps clear of the cart button under it.
                val fragment = target as GoldCartFragment
                val buttonHeight = fragment.binding?.cartButton?.height ?: 0
                fragment.cartContent?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, buttonHeight) }
            }
        }
    }
}
