package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The activity-first name some screens use for [PaymentsClickActionHandler]. */
object PaymentClickActions {

    fun handleClickAction(activity: Activity?, actionItemData: ActionItemData?) =
        PaymentsClickActionHandler.handleClickAction(actionItemData, activity)

    /** Runs [actionItemData] on [activity] for the payment flow [source] (handed on as the action's config data). */
    fun handleClick(activity: Activity?, actionItemData: ActionItemData?, source: String?) =
        PaymentsClickActionHandler.handleClickAction(actionItemData, activity, null, source)

    /** Runs [actionItemData] from [context] (an activity), reporting the action's progress to [callback]. */
    fun handleClickAction(context: Context, actionItemData: ActionItemData?, callback: ActionItemCallback?) =
        PaymentsClickActionHandler.handleClickAction(actionItemData, context as? Activity, callback)
}
