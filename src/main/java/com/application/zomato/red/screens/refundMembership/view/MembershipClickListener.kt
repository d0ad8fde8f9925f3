package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import com.application.zomato.gold.GoldFullPageInitModel
import com.library.zomato.ordering.gold.GoldFullPageFragment

/**
 * A membership sheet's button: kind 2 runs the full-page sheet's first bottom button action.
 * Written for GoldFullPageFragment; it waits here with it (in src/pending) until that sheet compiles.
 */
class MembershipClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> (owner as GoldFullPageFragment).handleClickAction((payload as GoldFullPageInitModel).bottomButton1?.clickAction)
        }
    }
}
