/*
 * A single View.OnClickListener serves many unrelated screens: the constructor pairs a target
 * object with an integer kind, and onClick uses kind to cast target to the type that branch
 * expects and then run that screen's tap handling. The branches share no state with each other,
 * and most hand the tap to a listener, callback, view model or activity method held by the target,
 * with nullable ones checked so that a missing one turns the tap into a no-op. Any kind other than
 * 0 to 28 falls into the else branch, which treats target as a crystal offer view holder. Because
 * target is typed Any?, a target that does not match its kind is not caught at construction; the
 * cast throws only when the view is tapped.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

import com.application.zomato.R
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.red.thankyoupage.GoldThankYouCallback
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.TypeCartOrderItemMenuListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TypeButtonAndIconSnippet
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelToolbarCallback
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.menucart.rv.viewholders.LocationActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder3
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomizationViewModel
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.offerwall.view.OfferWallFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.`GiftCardClaimFragment$triggerApiCallAction$1`
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackDialogListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet2
import com.zomato.chatsdk.utils.helpers.ChatActionHelper
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Snippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetListener
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetViewHolder

import androidx.compose.ui.CommunicatorRegistry

import java.util.HashMap

/**
 * Shared click listener: [kind] selects which click handling runs on [target].
 */
class ClickDispatcher2(val target: Any?, val kind: Int) : View.OnClickListener {
    /**
     * Only kinds 5, where it anchors the popup and is handed to the menu listener, and 27, where
     * it is forwarded unchanged, use the tapped view; every other branch reads only target.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Each tap flips the activity's checkbox to the opposite state; if the checkbox is
                // null, the tap does nothing.
                val activity = target as GenericFormActivity
                val checkBox = activity.checkBox
                if (checkBox != null) {
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            1 -> {
                val dialog = target as QuitDialog
                // The host is taken from the dialog's activity only when that activity implements
                // QuitDialogHost, so a null activity or one that does not implement it leaves the
                // tap without effect.
                var host: QuitDialog.QuitDialogHost? = null
                val owner = dialog.activity
                if (owner is QuitDialog.QuitDialogHost) {
                    host = owner
                }
                if (host != null) {
                    host.onQuitDialogAction(dialog)
                }
            }
            2 -> {
                val fragment = target as GoldThankYouFragment
                // The callback is obtained through get() on the stored reference, so a cleared
                // reference or a null reference skips the tap; the deep link can itself be null
                // when state or model is missing, and it is passed on unchecked.
                val callbackReference = fragment.callbackReference
                if (callbackReference != null) {
                    val ctaClickListener = callbackReference.get() as GoldThankYouCallback?
                    if (ctaClickListener != null) {
                        val deepLink = fragment.state?.model?.crossClickDeepLink
                        ctaClickListener.openCrossClickDeepLink(deepLink)
                    }
                }
            }
            3 -> {
                val videoView = target as ZFloatingFullVideoView
                // When the video view has no controls object, the tap is ignored.
                videoView.videoControls?.onControlsClicked()
            }
            4 -> {
                val activity = target as EditProfileActivity
                val controller = activity.controller
                val subtitleView = activity.binding.subtitle
                // The edit itself is delegated entirely to the activity's controller.
                controller.onEditFieldClicked()
            }
            5 -> {
                val snippet = target as CartOrderItemSnippet
                val contentView = snippet.contentView
                // The popup's theme wraps the context of the snippet's content view, which is null
                // when that view is absent.
                val context: Context? = if (contentView != null) contentView.context else null
                val wrapper = ContextThemeWrapper(context, R.style.CustomPopupMenuBackground)
                // The popup anchors on the tapped view, shows the edit_delete_options menu, and
                // passes both the view and the snippet to the item listener; setting that listener
                // after show() still works, because it is only consulted when an item is picked.
                val popupMenu = PopupMenu(wrapper, view, 8388613)
                popupMenu.inflate(R.menu.edit_delete_options)
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener(TypeCartOrderItemMenuListener(view, snippet))
            }
            6 -> {
                val snippet = target as TypeButtonAndIconSnippet
                snippet.interaction?.onTypeIconClicked(snippet.currentData)
            }
            7 -> {
                val toolbarCallback = target as PageLevelToolbarCallback
                toolbarCallback.onToolbarActionClicked()
            }
            8 -> {
                val holder = target as MenuItemViewHolder
                // There are two modes: when shouldOpenDescription is true, the tap hands the item
                // to the interaction to open its description; otherwise the description is
                // expanded in place below.
                if (holder.itemDataHolder.shouldOpenDescription()) {
                    val menuItemData = holder.itemDataHolder.menuItemData
                    if (menuItemData != null) {
                        holder.interaction?.onMenuItemDescClicked(menuItemData)
                    }
                } else {
                    // The data is marked expanded before any text is replaced, so the model holds
                    // the expanded state whichever text branch runs next.
                    holder.itemDataHolder.menuItemData?.isDescriptionExpanded = true
                    // A non-empty lastCustomization takes priority over desc and is rendered
                    // through getDescriptionSpannable in sushi_grey_900; only the first element of
                    // the returned pair is shown.
                    val customizationEmpty = TextUtils.isEmpty(holder.itemDataHolder.menuItemData?.lastCustomization)
                    val descriptionText = holder.descriptionText
                    if (!customizationEmpty) {
                        if (descriptionText != null) {
                            val pair = holder.getDescriptionSpannable(
                                holder.itemDataHolder.menuItemData?.lastCustomization,
                                R.color.sushi_grey_900, null
                            )
                            descriptionText.setText(pair?.first)
                        }
                    } else {
                        // The whole description is already shown, so a tap opens the item
                        var fullDescriptionShown = false
                        val desc = holder.itemDataHolder.menuItemData?.desc
                        // The description counts as fully shown when the TextView's current text
                        // has exactly the length of desc. For example, a 120-character desc
                        // displayed in full gives 120 == 120, so the tap opens the item; a
                        // shortened text of 80 characters fails the check, and the full desc is
                        // rendered instead.
                        if (desc != null && descriptionText!!.text.length == desc.length) {
                            fullDescriptionShown = true
                        }
                        if (fullDescriptionShown) {
                            val menuItemData = holder.itemDataHolder.menuItemData
                            if (menuItemData != null) {
                                // A menu_enhanced_tap event with the value
                                // menu_enhanced_tap_description is sent before the item click is
                                // forwarded with the adapter position, and onDescriptionTapHandled
                                // runs last.
                                val trackingEvent = TableEventTracker.Builder()
                                trackingEvent.eventName = "menu_enhanced_tap"
                                trackingEvent.eventValue = "menu_enhanced_tap_description"
                                trackingEvent.send()
                                holder.interaction?.onMenuItemClicked(menuItemData, holder.getAdapterPosition())
                                holder.onDescriptionTapHandled()
                            }
                        } else if (descriptionText != null) {
                            val pair = holder.getDescriptionSpannable(
                                holder.itemDataHolder.menuItemData?.desc,
                                R.color.sushi_grey_900, null
                            )
                            descriptionText.setText(pair?.first)
                        }
                    }
                }
                // This runs after either mode, including when the tap opened the description
                // through the interaction or opened the item, as long as the item data is not
                // null.
                val menuItemData = holder.itemDataHolder.menuItemData
                if (menuItemData != null) {
                    holder.interaction?.onMenuItemDescriptionExpanded(menuItemData)
                }
            }
            9 -> {
                val holder = target as LocationActionViewHolder
                holder.interaction.onLocationActionClicked()
            }
            10 -> {
                val holder = target as CartItemViewHolder3
                holder.interaction?.onItemClicked(holder.itemData)
            }
            11 -> {
                val viewModel = target as MenuCustomizationViewModel
                // Closing is left to the customization listener; the view model's state is not
                // changed here.
                viewModel.customizationListener.onCloseClicked()
            }
            12 -> {
                val fragment = target as MiniCartSheetFragment
                val miniCartActionCallback = fragment.actionCallback
                // With no action callback, the tap is dropped; the click action passed along is
                // null when cartConfig or its right button data is missing.
                if (miniCartActionCallback != null) {
                    miniCartActionCallback.onRightButtonClicked(fragment.cartConfig?.rightButtonData?.clickAction)
                }
            }
            13 -> {
                val fragment = target as OfferWallFragment
                // The CTA is handled first, and the tap is tracked with ctaData afterwards.
                fragment.onCtaClicked()
                UiKitTracker.trackEvent(fragment.ctaData, "tap", null, null, null)
            }
            14 -> {
                val activity = target as OrderForSomeOneActivity
                activity.onBackPressed()
            }
            15 -> {
                val fragment = target as TabularBottomSheet
                // Dismissing the sheet is the whole effect of this tap.
                fragment.dismiss()
            }
            16 -> {
                val activity = target as TvShowDetailActivity
                // Nothing happens when the activity has no view model yet.
                activity.viewModel?.playFirstVideo()
            }
            17 -> {
                val fragment = target as GiftCardClaimFragment
                // Each of the two steps first requires the fragment to be added and its activity
                // to be neither finishing nor destroyed; the check is repeated after the keyboard
                // is hidden, so the claim action is also skipped if the activity is gone by then.
                val fragmentForKeyboard: Fragment? = if (fragment.isAdded) fragment else null
                if (fragmentForKeyboard != null) {
                    val activity = fragmentForKeyboard.activity
                    if (activity != null && (if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null) {
                        KeyboardUtils.hideKeyboard(fragment.requireActivity())
                    }
                }
                val fragmentForAction: Fragment? = if (fragment.isAdded) fragment else null
                if (fragmentForAction != null) {
                    val activity = fragmentForAction.activity
                    if (activity != null && (if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null) {
                        // getCodeAndPin returns the entered code as first and the pin as second.
                        val claimCodePair = fragment.getCodeAndPin()
                        val clickAction: ActionItemData? = fragment.initModel?.data?.expandedButton?.clickAction
                        val button = fragment.initModel?.data?.expandedButton
                        // The expanded button's tap is tracked before the action is chosen, even
                        // when the button or its click action is null.
                        UiKitTracker.trackEvent(button, "tap", null, null, null)
                        // When clickAction or its actionType is null, this Kotlin equals call on a
                        // nullable string returns false, so the else branch runs and receives a
                        // null action.
                        if (clickAction?.actionType.equals("api_call_on_tap", false)) {
                            val apiCallData = clickAction?.actionData as? ApiCallActionData
                            val url = apiCallData?.url
                            // The entered code and pin go into a map under input_code and
                            // input_pin, which BaseGsonParser serializes into the payload of a new
                            // ApiCallActionData that keeps the original url and postParams.
                            val map = HashMap<String, Any?>()
                            map["input_code"] = claimCodePair.first
                            map["input_pin"] = claimCodePair.second
                            // The communicator has to be initialised before the API call is made
                            if (CommunicatorRegistry.communicatorOrNull == null) {
                                // A missing communicator makes the click throw
                                // UninitializedPropertyAccessException rather than return quietly;
                                // the same check is made again just before the call runs.
                                throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                            }
                            val apiPayload: String = BaseGsonParser.serialize(map, "Zomato")
                            val postParams = apiCallData?.postParams
                            val apiCallActionData = ApiCallActionData(url, postParams, apiPayload)
                            if (CommunicatorRegistry.communicatorOrNull == null) {
                                throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                            }
                            // The API call runs through ClickActionApiOnTapExecutionHelper with a
                            // callback object built around the fragment.
                            ClickActionApiOnTapExecutionHelper.executeApiCall(
                                "Zomato",
                                apiCallActionData,
                                `GiftCardClaimFragment$triggerApiCallAction$1`(fragment),
                                false
                            )
                        } else {
                            // Any other action type is passed to ActionClickHelper, with the live
                            // activity as its context.
                            ActionClickHelper.handleClickAction(clickAction, activity)
                        }
                    }
                }
            }
            18 -> {
                val activity = target as CallbackActivity
                // The footer tap is tracked with the button's action type before branching, so it
                // is recorded even when that type is null and nothing else happens.
                ChatTracker.trackEvent(
                    "CALLBACK_FOOTER_BUTTON_CLICKED",
                    activity.footerButton?.buttonAction?.type
                )
                val buttonType = activity.footerButton?.buttonAction?.type
                if (buttonType != null) {
                    // retry_callback restarts the callback through the view model with the RETRY
                    // type, and is ignored when no view model exists.
                    if ("retry_callback" == buttonType) {
                        activity.viewModel?.restartCallback(CallbackActivityVM.RestartCallbackType.RETRY)
                    } else if ("cancel_callback" == buttonType) {
                        val callbackDialogBuilder = ChatSDKDialogFragment.Builder(activity)
                        val alertData = activity.cancelAlertData
                        val image = alertData?.image
                        val title = alertData?.title
                        val positiveAction = alertData?.positiveAction
                        val neutralAction = alertData?.neutralAction
                        // When there is no cancel alert data, every field of the dialog is null
                        // and isBlocking defaults to false; the third field of the view data is
                        // always null here.
                        val isBlocking: Boolean = alertData?.isBlocking ?: false
                        callbackDialogBuilder.viewData = ChatSDKDialogViewData(
                            image,
                            title,
                            null,
                            positiveAction,
                            neutralAction,
                            isBlocking
                        )
                        // The dialog's listener wraps the activity, so the choices made in the
                        // dialog are reported back to this CallbackActivity.
                        callbackDialogBuilder.listener = CallbackDialogListener(activity)
                        callbackDialogBuilder.show()
                    } else {
                        // Any other button type is passed to ChatActionHelper only while the
                        // activity is neither finishing nor destroyed.
                        val aliveActivity: CallbackActivity? =
                            if (!activity.isFinishing && !activity.isDestroyed) activity else null
                        if (aliveActivity != null) {
                            ChatActionHelper.handleAction(
                                aliveActivity, activity.footerButton?.buttonAction,
                                aliveActivity
                            )
                        }
                    }
                }
            }
            19 -> {
                val snippet = target as ChatBubbleSnippet
                val bubbleData = snippet.bubbleData
                // The bubble click is forwarded only when the snippet holds bubble data.
                if (bubbleData != null) {
                    snippet.interaction?.onBubbleClicked(bubbleData)
                }
            }
            20 -> {
                val snippet = target as ChatSnippet2
                val interaction: ChatSnippet2.ChatInteraction? = snippet.interaction
                if (interaction != null) {
                    // The snippet's current data is passed on even when it is null; only a missing
                    // interaction skips the call.
                    interaction.onSnippetClicked(snippet.currentData)
                }
            }
            21 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // The retry is requested from the cart view model before the binding's retry
                // container is updated.
                fragment.getCartViewModel().retryPayment()
                val binding = fragment.binding
                binding.retryContainer.setVisibility(8)
            }
            22 -> {
                val activity = target as UserAddressesActivity
                activity.onAddAddressClicked()
            }
            23 -> {
                val activity = target as LocationSearchActivity
                activity.onBackPressed()
            }
            24 -> {
                val row = target as ZGalleryPhotoRow
                row.interaction?.onPhotoRowClicked()
            }
            25 -> {
                val model = target as SnippetRestaurantViewModel
                // The tap only calls getData on the view model; no view is touched in this branch.
                model.getData()
            }
            26 -> {
                // This cast is to a nullable type, so a null target is accepted here and ignored,
                // whereas the non-null casts in the other branches throw on null.
                val reviewData = target as ReviewViewData?
                if (reviewData != null) {
                    reviewData.listener?.onItemClicked(reviewData)
                }
            }
            27 -> {
                val clickableListener = target as ClickableListener
                // The tap is forwarded to the listener with the same view.
                clickableListener.onClick(view)
            }
            28 -> {
                val snippet = target as RadioButtonType6Snippet
                // This branch only tracks a click on the snippet's current data; when
                // AtomicLibInit has no provider or the provider returns no tracking provider, it
                // does nothing at all.
                val provider = AtomicLibInit.atomicInitProvider
                val tracker: TrackingProvider? = if (provider != null) provider.getTrackingProvider() else null
                if (tracker != null) {
                    TrackingProvider.TrackingHelper.trackClick(tracker, snippet.currentData, null, 14)
                }
            }
            else -> {
                // The click is tracked first, then isExpanded is toggled with null treated as
                // false, so null becomes true, true becomes false, and false becomes true.
                val holder = target as CrystalOfferSnippetViewHolder
                val provider = AtomicLibInit.atomicInitProvider
                val tracker: TrackingProvider? = if (provider != null) provider.getTrackingProvider() else null
                if (tracker != null) {
                    TrackingProvider.TrackingHelper.trackClick(tracker, holder.data, null, 14)
                }
                val data: CrystalOfferSnippetData? = holder.data
                if (data != null) {
                    val expanded: Boolean? = data.isExpanded
                    data.isExpanded = !(expanded ?: false)
                }
                val listener: CrystalOfferSnippetListener? = holder.listener
                // Both listener calls receive the already toggled data, in order: expand/collapse
                // first, then toggle states.
                if (listener != null) {
                    listener.onExpandCollapseTriggered(holder.data)
                }
                if (listener != null) {
                    listener.onCrystalOfferSnippetToggleStates(holder.data)
                }
                val updatedData: CrystalOfferSnippetData? = holder.data
                // The holder rebinds its own data only when the result is collapsed; an expanded
                // result is left to the listener calls above.
                if (updatedData != null && updatedData.isExpanded == false) {
                    holder.setData(holder.data)
                }
            }
        }
    }
}
