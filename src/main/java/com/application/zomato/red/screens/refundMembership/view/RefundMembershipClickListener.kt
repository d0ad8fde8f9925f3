/*
 * Resolves a button's click action from its fragment's activity, using the action-item resolver
 * flow type.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A page's proceed button: the button's click action runs from the page's activity. */
class RefundMembershipClickListener(
    private val fragment: Fragment,
    private val buttonData: ButtonData?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A fragment that is not attached ignores the tap.
        val activity = fragment.activity ?: return
        // Nothing runs when the button or its click action is null.
        buttonData?.clickAction?.let {
            ActionClickHelper.resolveActionItem(it, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }
}
