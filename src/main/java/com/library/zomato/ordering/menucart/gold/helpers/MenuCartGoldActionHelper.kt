/*
 * Dispatches a gold action item to the matching UI step, chosen by the runtime type of its action
 * data: alert dialogs, login-gated follow-up actions, the gold plan sheet with an analytics event,
 * deeplinks, page refreshes and plan updates. Work that needs the screen goes through the
 * GoldActionCommunicator, which may be null, and then those steps are skipped. Dialog buttons are
 * wired to GoldDialogClickListener and GoldMultiClickListener, which call back into the same
 * communicator. An auth action re-enters handleAction with its success action once the user is
 * logged in, so nested actions are resolved one level per call.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.impl.PopupWindowHelpers
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.MultiTypeClickListener
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldActionCommunicator
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.utils.LoginUtilsHost
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toSaveAmountString
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.zdatakit.utils.Utils

object MenuCartGoldActionHelper {
    fun handleAction(context: Context?, communicator: GoldActionCommunicator?, data: GoldActionWithTrackingData) {
        // With no GoldActionData there is nothing to act on, so the call returns before any side
        // effect, including saving the interaction id.
        val goldActionData = data.data ?: return
        // The interaction id is stored before dispatch, whichever branch runs, whenever the action
        // item carries one.
        goldActionData.actionItemData?.interactionId?.let {
            ZBasePreferencesManager.saveInteractionId(it)
        }
        val actionData = goldActionData.actionItemData?.actionData
        if (actionData is AlertActionData) {
            (goldActionData.actionItemData?.actionData as? AlertActionData)?.let { actionData ->
                val data = goldActionData.replaceWithText.toSaveAmountString()

                // Both listeners use kind 0 and the original alert data rather than the edited
                // copy, so button callbacks report the item type and the gold source, not the
                // replaced text.
                val dialogClickListener = GoldDialogClickListener(actionData, communicator, goldActionData, 0)
                val multiClickListener = GoldMultiClickListener(actionData, 0, communicator, goldActionData)

                // The copy carries title and message with each "@@" replaced by the save-amount
                // string; for a title "Save @@" and a string S the dialog shows "Save S". Image
                // and both items are reused unchanged.
                val updatedActionData = AlertActionData(
                    title = actionData.title?.replace("@@", data),
                    message = actionData.message?.replace("@@", data),
                    image = actionData.image,
                    postivedialogActionItem = actionData.postivedialogActionItem,
                    negativedialogActionItem = actionData.negativedialogActionItem,
                )

                //alertActionData is of dialog2 type
                if (updatedActionData.negativedialogActionItem != null) {
                    // A negative item selects the two-button Dialog2; a null context ends the call
                    // with nothing shown.
                    context?.let {
                        val builder: Dialog2.DialogBuilder = Dialog2.DialogBuilder(it).apply {
                            title = updatedActionData.title
                            body = updatedActionData.message
                            // Missing button texts fall back to the small_ok and cancel string
                            // resources.
                            positiveButtonText = updatedActionData.postivedialogActionItem?.text ?: ResourceUtils.getString(R.string.small_ok)
                            negativeButtonText = updatedActionData.negativedialogActionItem?.text ?: ResourceUtils.getString(R.string.cancel)
                            // DialogActionListener receives the positive-button listener first and
                            // the negative-button listener second.
                            actionListener = DialogActionListener(dialogClickListener, multiClickListener)
                        }
                        builder.show()?.apply {
                            setCancelable(true)
                        }
                    } ?: return
                }
                //alertActionData is of custom dialog type, as defined in layout_gold_dialog
                else
                    context?.let {
                        // Without a negative item the dialog is inflated from layout_gold_dialog,
                        // whose single action button shows the positive item's text.
                        val alertDialog = AlertDialog.Builder(it)
                        val layoutInflater = LayoutInflater.from(context)
                        val dialog = layoutInflater.inflate(R.layout.layout_gold_dialog, null, false)
                        alertDialog.setView(dialog)
                        val button = dialog.findViewById<ZTextView>(R.id.action_button)
                        setTextData(dialog.findViewById<TextView>(R.id.title), updatedActionData.title)
                        setTextData(dialog.findViewById<TextView>(R.id.message), updatedActionData.message)
                        button.setText(updatedActionData.postivedialogActionItem?.text)
                        ViewUtils.setRoundedCornerBackground(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_corner_radius),
                            ResourceUtils.getColor(R.color.z_color_background),
                            dialog.findViewById(R.id.root)
                        )
                        // The dialog is created and shown before the button listener is set, so
                        // the listener can be handed the shown alert instance.
                        val alert: AlertDialog? = alertDialog.create()
                        alert?.window?.let { it1 -> PopupWindowHelpers.setWindowBackgroundColor(0, it1) }
                        alert?.show()
                        button.setOnClickListener(
                            MultiTypeClickListener(
                                4, dialogClickListener, alert
                            )
                        )
                    } ?: return
            }
        } else if (actionData is AuthActionData) {
            // data.data is the value already checked non-null, so this block runs whenever the
            // action data is an AuthActionData.
            data.data?.let { goldData ->
                (goldData.actionItemData?.actionData as? AuthActionData)?.let { authActionData ->
                    val successAction = authActionData.successAction
                    // The follow-up wraps the success action in a new GoldActionData that keeps
                    // the source and replace text, then recurses; a DeeplinkActionData success
                    // action, for example, then opens its url through the deeplink branch. A null
                    // success action makes this lambda do nothing.
                    val postLoginLambda: () -> Unit = {
                        successAction?.let {
                            handleAction(
                                context, communicator, GoldActionWithTrackingData(
                                    data.resId,
                                    data.userGold,
                                    GoldActionData(successAction, goldData.source, goldData.replaceWithText)
                                )
                            )
                        }
                    }
                    // Logged-in users get the follow-up at once; others get it only after login
                    // completes, and if the context is not a LoginUtilsHost no login starts and
                    // nothing happens.
                    if (ZUtil.isUserLoggedIn()) {
                        postLoginLambda.invoke()
                    } else {
                        val loginUtilsHost =
                            context as? LoginUtilsHost
                        loginUtilsHost?.startLogin(
                            { postLoginLambda.invoke() },
                            null
                        )
                    }
                }
            }
        } else if (actionData is GoldPlanPageActionData) {
            data.data?.let { goldActionData ->
                // Tracks the plan page click along with the page it was opened from
                val eventBuilder = TableEventTracker.Builder()
                eventBuilder.eventName = "O2GoldPlanPageClicked"
                // firstValue carries resId as text and secondValue encodes userGold as "1" or "0".
                eventBuilder.firstValue = data.resId.toString()
                eventBuilder.secondValue = if (data.userGold) "1" else "0"
                // Sources 0, 1 and 8 are labelled "menu", sources 2, 7 and 9 "cart", and any other
                // source an empty string; source 7, for example, tracks "cart".
                eventBuilder.thirdValue = when (goldActionData.source) {
                    0, 1, 8 -> "menu"
                    2, 7, 9 -> "cart"
                    else -> ""
                }
                // The event is sent before the sheet opens, even when the communicator is null and
                // nothing opens.
                eventBuilder.track()

                (goldActionData.actionItemData?.actionData as? GoldPlanPageActionData)?.let { actionData ->
                    communicator?.openGoldPlanPage(
                        GoldPlanBottomSheetFragment.InitModel(
                            data = actionData,
                            fromCart = true,
                            source = goldActionData.source,
                        ),
                    )
                }
            }
        } else if (actionData is DeeplinkActionData) {
            // Deeplinks need only a context; without one nothing happens.
            context?.let { Utils.openDeeplink(it, actionData.url, null) }
        } else if (actionData is ArrayList<*>) {
            // The list is walked in order and only RefreshPagesData items with page type "menu" or
            // "cart" trigger a refresh; other items and types are ignored, and a list naming both
            // refreshes each in list order.
            actionData.forEach { item ->
                when (item) {
                    is RefreshPagesData -> {
                        when (item.refreshPageType) {
                            "menu" -> {
                                communicator?.refreshMenu()
                            }
                            "cart" -> communicator?.refreshCart()
                        }
                    }
                }
            }
        } else if (actionData is ProOrderBuyProResult) {
            // A missing plan id becomes 0 and a missing cost 0.0 before reaching the communicator;
            // popup id and source pass through as they are.
            communicator?.updateGoldPlan(
                GoldPlanResult(
                    goldPlanId = actionData.planId ?: 0,
                    goldPlanCost = actionData.planCost?.toDouble() ?: 0.0,
                    goldPopupId = actionData.popupId,
                    source = actionData.source,
                ),
            )
        } else if (goldActionData.actionItemData?.actionType == "open_menu_page") {
            // The action type string is checked only after every action data type above has failed
            // to match.
            communicator?.openMenuPage()
        } else {
            // Any other action falls back to a generic gold button click reported with the gold
            // source.
            communicator?.onGoldActionButtonClicked(goldActionData.source)
        }
    }
}
