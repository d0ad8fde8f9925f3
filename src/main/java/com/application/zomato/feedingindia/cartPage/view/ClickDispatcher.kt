/*
 * Routes clicks from many unrelated screens and views through one View.OnClickListener. Each
 * instance holds a target object and an integer type, and onClick casts the target to the class
 * that type stands for, then calls that class's own view model, interaction callback or
 * navigation. The clicked View argument is never read, so behaviour depends only on the pair given
 * at construction. Types 0 to 28 each map to one class, and any other value falls to the final
 * branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.login.LoginLayoutBinding
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.dine.commons.snippets.userItemView.DineUserItemView
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.offerwall.view.OfferWallFragment
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment
import com.zomato.chatsdk.activities.ChatFormBottomSheetFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantItemViewModel
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetType39View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ZV2ImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

/**
 * Shared click listener; [type] selects how the click is handled for [target].
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * The target must be an instance of the class its type expects, because each branch uses an
     * unchecked cast and a mismatch throws ClassCastException at click time.
     */
    override fun onClick(v: View?) {

        when (type) {
            // Notifies the view model of the payment change request first, then hides the payment
            // failure view.
            0 -> (target as FeedingIndiaCartFragment).apply {
                viewModel?.onChangePaymentClicked()
                pgFailure.visibility = View.GONE
            }
            1 -> (target as ZomatoActivity).apply {
                // Acts only when an unverified number is present: it logs a removal event carrying
                // that number and clears the phone field, which is reached by casting the
                // controller to LoginLayoutBinding.
                if (!TextUtils.isEmpty(unVerifiedMobileNumber)) {
                    getLoginTracker().trackEvent(
                        "PhoneNoRemovedClick",
                        unVerifiedMobileNumber, "app_login",
                        ""
                    )
                    (this.pageableMethodController as LoginLayoutBinding).phoneNumberField.setText("")
                }
            }
            2 -> (target as PhoneVerificationFragment).apply {
                this.getViewModel().onActionButtonClicked()
            }
            3 -> (target as ZFloatingFullVideoView).apply {
                // Toggles playback. If the player is null, isPlaying() == true is false, so the
                // call requests playing = true.
                playerPayload?.let { videoViewModel ->
                    if (videoViewModel.player?.isPlaying() == true)
                        VideoControlsListener.setPlaying(videoViewModel, false)
                    else
                        VideoControlsListener.setPlaying(videoViewModel, true)
                }
            }
            4 -> (target as EditProfileActivity).apply {
                viewModel.onSubmitClicked()
            }
            5 -> (target as DrawerFragment).apply {
                viewModel?.postHeaderImageClick()
            }
            6 -> (target as TypeCategoryGridView).apply {
                this.interaction?.onTypeCategoryGridClicked(this.data)
            }
            7 -> (target as DineUserItemView).apply {
                // A disabled item (isEnabled == false) still reports the click once but skips
                // selection. A null userItem gives null == false, so isProcessed is false.
                val isProcessed = (userItem?.isEnabled == false).also {
                    if (it)
                        interaction?.onUserItemClicked(userItem?.clickAction, userItem)
                }
                // Selection toggles only for an enabled item whose disableClick is not true, and
                // the callback then fires after the check icon is updated.
                if (!(isProcessed || userItem?.disableClick == true)) {
                    // A null isSelected becomes true via the elvis operator and is then negated,
                    // so an unset item becomes unselected; true becomes false and false becomes
                    // true.
                    userItem?.isSelected = !(userItem?.isSelected ?: true)
                    checkIcon.visibility = if (userItem?.isSelected == true) View.VISIBLE else View.GONE
                    interaction?.onUserItemClicked(userItem?.clickAction, userItem)
                }
            }
            // Handling for this target is delegated to InstructionsFragment's own static
            // handleClick.
            8 -> InstructionsFragment.handleClick(target as InstructionsFragment)
            9 -> (target as MenuItemViewHolder).apply {
                interaction?.onARButtonClicked(item?.item)
            }
            10 -> (target as CartItemViewHolder).apply {
                interaction?.onCartActionClicked()
            }
            11 -> (target as CartActionBottomSheet).apply {
                dismissSheet()
            }
            12 -> (target as MiniCartSheetFragment).apply {
                onCloseClicked()
            }
            13 -> (target as OfferWallFragment).apply {
                interaction?.onKnowMoreClicked(promo, null)
                UiKitTracker.trackClick(promo?.topContainer?.knowMoreButton, "tap", null, null, null)
            }
            14 -> (target as DeliveryClosedDialogFragment).apply {
                // Runs only while the parent activity exists and is neither destroyed nor
                // finishing. A null parentActivity yields null == false, which is false, so
                // nothing runs.
                if (parentActivity?.isDestroyed == false && parentActivity?.isFinishing == false) {
                    // A single-restaurant client just refreshes through the listener; other
                    // clients hand the closed-delivery case to the SDK's order listener with the
                    // activity.
                    if (OrderSDK.getInstance().clientType == OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT) {
                        listener?.refresh()
                    } else {
                        val bundle = Bundle()
                        bundle.putString("promo_param", BasePreferencesManager.getString("promo_param", ""))
                        OrderSDK.getInstance().orderListener?.handleDeliveryClosed(parentActivity)
                    }
                }
                // Both steps run whatever branch was taken above: the action is marked as taken
                // and the dialog is dismissed.
                isActionTaken = true
                deliveryDialog?.dismiss()
            }
            15 -> (target as GiftCardLandingPageFragment).apply {
                // Back navigation is routed through the hosting activity, if attached.
                activity?.onBackPressed()
            }
            16 -> (target as HomeListGenericHeaderFragment).apply {
                activity?.onBackPressed()
            }
            17 -> (target as CameraActivity).apply {
                onBackPressed()
            }
            18 -> (target as GenericOfferWallFragment).apply {
                // Exits the whole onClick before hiding the keyboard or showing the loader when an
                // apply is already running or the code field is empty.
                if (getPromoHelper().isApplyInProgress || TextUtils.isEmpty(binding.editText.text)) {
                    return
                }

                KeyboardUtils.hideKeyboard(activity)
                showLoader()

                val promoHelper = getPromoHelper()
                // A null editor text falls back to an empty code, although the guard above has
                // already rejected empty text.
                val promoCode = binding.editText.text ?: ""
                val context = requireContext()
                val clickActionData = getViewModel().applyButtonData.value?.second?.clickAction
                // A null isAutoApply is treated as true.
                val autoApply = isAutoApply ?: true
                // The entered code is recorded on the helper before any apply request. The apply
                // itself runs only if the view model's apply button data holds a click action.
                promoHelper.onPromoCodeEntered(promoCode, true)
                clickActionData?.let {
                    promoHelper.applyPromo(context, it, promoCode, autoApply, true)
                }
            }
            19 -> (target as ChatFormBottomSheetFragment).apply {
                closeForm()
            }
            20 -> (target as ReadReceiptsFragment).apply {
                (activity as? AppCompatActivity)?.onBackPressed()
            }
            21 -> (target as AgentDetailsView).apply {
                interaction?.onAgentDetailsClicked()
            }
            22 -> (target as ChatBubbleSnippet).apply {
                bubbleData?.let {
                    interaction?.onBubbleClicked(it)
                }
            }
            23 -> (target as PinnedInnerLocationItemView).apply {
                locationData?.apply {
                    val locationItem =
                        if (zomatoLocation != null && identifier != null && (delivers || shouldShowPinnedAddressDisabled())) {
                            this
                        } else null

                    locationItem?.let {
                        interaction?.onLocationClicked(it)
                    }
                }
            }

            // Handling for this target is delegated to SeeAllHelperActivity's static handleClick.
            24 -> SeeAllHelperActivity.handleClick(target as SeeAllHelperActivity)

            25 -> (target as RestaurantItemViewModel).apply {
                onItemClicked()
            }

            26 -> (target as SnippetHeaderType4View).apply {
                listener?.onHeaderType4Clicked(currentData)
            }

            27 -> (target as ImageTextSnippetType1View).apply {
                interaction?.onImageTextType1Click(data)
            }

            28 -> (target as ImageTextSnippetType39View).apply {
                // The toggle click is tracked through the atomic library provider, if one is set,
                // before the interaction receives the data and a callback bound to this view.
                AtomicLibInit.provider?.getTracker()?.trackClickEvent(data?.rightToggleButton)
                interaction?.onType39RightButtonClicked(data, ImageTextSnippetType39View.RightButtonCallback(this))
            }

            else -> (target as ZV2ImageTextSnippetType1).apply {
                // Any type outside 0 to 28 is treated as a ZV2ImageTextSnippetType1 target.
                interaction?.onImageTextType1V2Click(data)
            }
        }
    }
}
