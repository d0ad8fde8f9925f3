package com.application.zomato.login

import android.view.View
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Click listener whose [caseIndex] names the handler: 1 closes the Gold feedback page [target] after running the action [payload]. */
class LoginMultiClickListener(val caseIndex: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (caseIndex == 1) {
            (target as RefundGoldFeedbackActivity).finishWithAction(payload as ActionItemData)
        }
    }
}
