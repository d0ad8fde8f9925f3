package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.View
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shared click listener; [kind] selects which screen [target] is and what [extra] carries, and a
 * mismatched pair throws ClassCastException on click.
 */
class ProClickDispatcher(val kind: Int, val target: Any, val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The pay button runs its own click action on the cart.
            12 -> (target as ZomatoPayV3CartFragment).getCartViewModel()
                .handleClickAction((extra as ButtonData?)?.clickAction)
        }
    }
}
