/*
 * Routes the payments pages' click actions: the credit-line wallet sign-up type starts its
 * activity here, and every other action is passed on unchanged to the action handler the commons
 * communicator supplies.
 */
package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity

/**
 * Runs the click actions of the payments pages: the credit-line wallet sign-up opens its screen;
 * every other action goes to the app's handler.
 */
object PaymentsClickActionHandler : BaseCommonsClickActionHandler {

    const val TYPE_CREDIT_LINE_WALLET_SIGN_UP = "credit_line_wallet_sign_up"

    /**
     * Only the sign-up type is matched here; a null action data has a null type, so it is passed
     * on like any other.
     */
    override fun handleClickAction(
        actionItemData: ActionItemData?,
        activity: Activity?,
        callback: ActionItemCallback?,
        configData: Any?,
        flowType: FLOW_TYPE
    ) {
        if (actionItemData?.actionType == TYPE_CREDIT_LINE_WALLET_SIGN_UP) {
            // With a null activity nothing starts, but the return below still keeps the action
            // from being passed on.
            activity?.startActivity(Intent(activity, CreditLineWalletSignUpActivity::class.java))
            return
        }
        // When no communicator is set up, the action is dropped and the callback is never called.
        ZCommonsInit.communicatorOrNull()?.getActionHandler()
            ?.handleClickAction(actionItemData, activity, callback, configData, flowType)
    }
}
