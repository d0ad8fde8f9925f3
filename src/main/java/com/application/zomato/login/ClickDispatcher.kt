/*
 * A single View.OnClickListener picks one of eleven click behaviours by `kind`, casting `owner`
 * and `payload` to the types that behaviour expects. The caller must pair each kind with matching
 * owner and payload types, because a mismatch throws ClassCastException only when the view is
 * clicked. Most handlers forward the click to an interaction listener held by the owner or the
 * payload, passing along data taken from the other object. The remaining handlers dismiss a sheet,
 * open a deeplink or resolve an action.
 */
package com.application.zomato.login

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerSnippet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatSnippetViewHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ZImageTextSnippetType36
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.zdatakit.utils.Utils
import kotlin.jvm.internal.Ref

class ClickDispatcher(val kind: Int, val owner: Any?, val payload: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 runs onClickHandle1, up to kind 9, which runs onClickHandle10; any other value,
        // including negatives, reaches onClickHandle11.
        when (kind) {
            0 -> onClickHandle1(v)
            1 -> onClickHandle2(v)
            2 -> onClickHandle3(v)
            3 -> onClickHandle4(v)
            4 -> onClickHandle5(v)
            5 -> onClickHandle6(v)
            6 -> onClickHandle7(v)
            7 -> onClickHandle8(v)
            8 -> onClickHandle9(v)
            9 -> onClickHandle10(v)
            else -> onClickHandle11(v)
        }
    }

    private fun onClickHandle1(v: View?) {
        val sheet = this.owner as MoreLoginBottomSheet
        val loginOptionButton = this.payload as LoginOptionButtonV2
        // The sheet is used only while attached, which keeps requireContext on the toast path from
        // throwing after detachment.
        val fragment: Fragment? = if (sheet.isAdded) sheet else null
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // Only an exact true counts as enabled, so a null flag shows the
                // temporarily-disabled toast.
                if (loginOptionButton.enabled == true) {
                    // The listener is notified before dismissal; if the reference yields no
                    // listener, the sheet still dismisses.
                    sheet.listenerReference?.get()?.onLoginOptionSelected(loginOptionButton)
                    sheet.dismiss()
                } else {
                    Toast.makeText(fragment.requireContext(),
                            R.string.the_login_option_you_selected_is_temp_disabled, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * A null click action does nothing, a deeplink action opens its URL with the interaction
     * source set to "qr_capture", and any other action goes to the generic resolver.
     */
    private fun onClickHandle2(v: View?) {
        val buttonData = this.owner as ButtonData
        val ctx = this.payload as QrCaptureActivity
        val clickAction = buttonData.clickAction
        if (clickAction != null) {
            val actionData = clickAction.actionData
            if (actionData is DeeplinkActionData) {
                val bundle = Bundle()
                bundle.putString("key_interaction_source", "qr_capture")
                Utils.openDeeplink(ctx, actionData.url, bundle)
            } else {
                ActionClickHelper.handleActionItem(clickAction, context = ctx,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
        }
    }

    private fun onClickHandle3(v: View?) {
        val snippet = this.owner as CancelOrderTimerSnippet
        // Data may be null and is passed through to the interaction unchanged.
        val data = this.payload as CancelOrderTimerData?
        snippet.interaction?.onCancelOrderTimerButtonClicked(data)
    }

    private fun onClickHandle4(v: View?) {
        val sheet = this.owner as PostOrderPaymentBottomSheet
        // The Ref lets the animator be assigned after this listener is built; a null element is
        // skipped when cancelling.
        val progressBarAnimator = this.payload as Ref.ObjectRef<ObjectAnimator?>
        sheet.dismiss()
        progressBarAnimator.element?.cancel()
    }

    private fun onClickHandle5(v: View?) {
        val fragment = this.owner as GoldFullPageFragment
        val data = this.payload as ImageData
        fragment.handleClickAction(data.clickAction)
    }

    private fun onClickHandle6(v: View?) {
        val buttonData = this.owner as ButtonData
        val viewHolder = this.payload as PaymentButtonViewHolder
        // Only action data of type PaymentsDataWrapper triggers the interaction; a missing or
        // differently typed action is ignored.
        val actionData = buttonData.clickAction?.actionData
        val wrapper = actionData as? PaymentsDataWrapper
        if (wrapper != null) {
            viewHolder.interaction?.onPaymentButtonClicked(wrapper, buttonData)
        }
    }

    private fun onClickHandle7(v: View?) {
        val billItemData = this.owner as CartRemovableBillItemWithPopupData
        val viewHolder = this.payload as CartRemovableBillItemViewHolder
        // Bill items without a popup object ignore the click.
        if (billItemData.popupObject != null) {
            val interaction = viewHolder.interaction
            val billItemType = billItemData.billItemType
            interaction.onBillItemPopupClicked(billItemData.popupObject, billItemType)
        }
    }

    private fun onClickHandle8(v: View?) {
        val vh = this.owner as CartLocationVH
        val data = this.payload as CartLocationData
        // The click action is null when the location data has no primary action, and it is passed
        // on as null.
        vh.interaction?.onLocationActionClicked(data.primaryaction?.clickAction)
    }

    private fun onClickHandle9(v: View?) {
        // Only the casts happen here; the click has no further effect.
        val viewHolder = this.owner as ChatSnippetViewHolder
        val chat = this.payload as ChatSnippetData
    }

    private fun onClickHandle10(v: View?) {
        val snippet = this.owner as ZImageTextSnippetType36
        val data = this.payload as ImageTextSnippetDataType36?
        snippet.interaction?.onMenuItemDescriptionExpanded(data)
    }

    private fun onClickHandle11(v: View?) {
        // The roles are reversed here: owner is the nullable interaction and payload is the
        // snippet, whose data is read at click time.
        val interaction = this.owner as ZTicketSnippetType6.Interaction?
        val snippet = this.payload as ZTicketSnippetType6
        interaction?.onTicketSnippetType6BottomButtonClicked(snippet.data)
    }
}
