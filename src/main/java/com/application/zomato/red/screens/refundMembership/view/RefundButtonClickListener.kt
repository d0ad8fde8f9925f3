package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The refund page's button: kind 0 hands the button's action to the page's view model. */
class RefundButtonClickListener(
    private val kind: Int,
    private val buttonData: ButtonData,
    private val fragment: ProMembershipRefundFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.getViewModel().onButtonClicked(buttonData.clickAction)
        }
    }
}
