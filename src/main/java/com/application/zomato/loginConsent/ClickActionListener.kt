/*
 * Dispatches a View click to one handler, chosen by clickType. Each branch casts the stored target
 * to the class that branch expects and calls into it. An instance is fixed to one target and one
 * branch for its lifetime, so the creator must pair them correctly; a wrong pair throws
 * ClassCastException only when the view is tapped. Most branches forward to the target's listener,
 * interaction or view model, sometimes after tracking. Safe calls mean a null listener or null
 * data usually turns the tap into a no-op. Any clickType without its own branch falls through to
 * the stepper decrement handler.
 */
package com.application.zomato.loginConsent

import android.content.Intent
import android.view.View

import androidx.compose.ui.geometry.CrossScreenState

import com.application.zomato.login.ZomatoActivity
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.menucart.rv.viewholders.ClickableItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartToggleConstants
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartToggleView
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity
import com.library.zomato.ordering.menucart.views.ButtonDialogHelper
import com.library.zomato.ordering.uikit.UiKitTracker
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.chatsdk.chatuikit.snippets.QuickPillItemView
import com.zomato.commons.common.SingleEvent
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchItemViewHolder
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.TruncatedTextSnippetVH
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ListUtils2

import kotlin.jvm.internal.Ref

/**
 * Shared click listener for several screens; [clickType] selects which handler runs on [target].
 */
class ClickActionListener(val target: Any, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                target as LoginConsentActivity

                // The loader is shown and the button text cleared before the action is handled, so
                // the button shows progress instead of its label. currentData may be null and is
                // then passed on as null.
                target.progressBar.visibility = View.VISIBLE
                target.button.setText("")

                target.tracker.onButtonTapped(target.button.currentData)

                target.handleClickAction(target.button.currentData?.clickAction)

            }
            1 -> {
                target as NpsReviewActivity

                target.onActionButtonClicked()

            }
            2 -> {
                target as SubscriptionFragment

                // Tracking runs even when the view model or its footer data is null; it then
                // receives null button data.
                UiKitTracker.trackButtonEvent(
                    target.viewModel?.footerContentLD?.value?.buttonData,
                    "tap",
                    null,
                    null,
                    null
                )
                target.viewModel?.let {
                    it.resolveAction(it.footerContentLD?.value?.buttonData?.clickAction)
                }

            }
            3 -> {
                target as DrawerFragment

                val viewModel = target.viewModel
                if (viewModel != null) {
                    val items = viewModel.headerData.value?.sideBarContainer?.items
                    if (items != null) {
                        // Only the second sidebar item (index 1) is used here. Nothing is posted
                        // when the view model, the items or that item's click action is null.
                        val clickAction = ListUtils2.getItemOrNull(1, items)?.clickAction
                        if (clickAction != null) {
                            // postValue hands the wrapped action to the LiveData from any thread;
                            // observers get it on the main thread.
                            viewModel.actionClickEvent.postValue(SingleEvent(clickAction))
                        }
                    }
                }

            }
            4 -> {
                target as ZomatoMoneyLandingPageFragment

                target.activity?.onBackPressed()

            }
            6 -> {
                target as AgeConsentBottomSheet

                // Without an attached context nothing is tracked or run. Otherwise the "negative"
                // key selects both the tracking label and the entry in triggerActions.
                val context = target.context
                if (context != null) {
                    AgeConsentBottomSheet.trackButtonClick("negative")
                    ActionManager.handleActions(context, target.actionData?.triggerActions?.get("negative"))
                }

            }
            7 -> {
                target as PostOrderPaymentBottomSheet

                // The retry is requested first. Then the flag is set before dismiss(), so any code
                // the dismissal runs already sees it as true.
                target.actionListener?.retryPayment()
                target.isRetryTriggered = true
                target.dismiss()

            }
            8 -> {
                target as DineButtonOptionsSingleSelectView

                target.interaction?.onOptionSelected(target.data?.clickAction, target.data?.index)

            }
            9 -> {
                target as ItemImageInstructionVH

                target.interaction?.onImageInstructionClicked(target.uiState?.clickActionData, target.instructionData)

            }
            10 -> {
                target as ZSwitch

                // Flips the switch's current checked state; for example, checked becomes
                // unchecked.
                target.setChecked(!target.isChecked)

            }
            11 -> {
                target as ClickableItemViewHolder

                target.listener?.onItemClicked(null)

            }
            12 -> {
                target as SavingsViewHolder

                UiKitTracker.trackButtonEvent(target.item?.bottomButtonData, "tap", null, null, null)
                target.listener?.onBottomButtonClicked(target.item?.bottomButtonData)

            }
            13 -> {
                target as CartToggleView

                // The flag flips first, so updateView and the listener both see the new state.
                // Redrawing is skipped when the identifier equals SKIP_UPDATE_ID (case ignored),
                // but the listener is still told.
                target.isToggled = !target.isToggled
                if (!target.identifier.equals(CartToggleConstants.SKIP_UPDATE_ID, true)) {
                    target.updateView()
                }

                target.listener?.onToggled(target.identifier)

            }
            14 -> {
                target as BaseMenuCustomizationFragment

                target.closeSheet(false)

            }
            15 -> {
                target as BottomSheetHelperActivity

                target.dismissSheet()

            }
            16 -> {
                target as ButtonDialogHelper.ButtonClickListener

                target.onButtonClicked()

            }
            17 -> {
                target as SelfieValidationView

                // Passes both the holder and the tapped view to the static handler, which can tell
                // which view was clicked.
                SelfieValidationView.onViewClicked(target, view)

            }
            18 -> {
                target as DateRangePickerFragment

                target.dismiss()

            }
            19 -> {
                target as MessageFeedbackFragment

                ChatKeyboardUtils.hideKeyboard(target)

            }
            20 -> {
                target as QuickPillItemView

                // Only pillData is null-checked; interaction is called without a safe call.
                target.pillData?.let {
                    target.interaction.onQuickPillClicked(it)
                }

            }
            21 -> {
                target as LocationSnippetType2View

                target.interaction?.onLocationSnippetType2RightIconClicked(target.currentData)

            }
            22 -> {
                target as ConsumerLocationFragment

                target.context?.let {
                    // Logged-in users go to bookmarks. Others get a login intent tagged
                    // "ConsumerLocationBookmark".
                    if (CommonLib.isLoggedIn()) {
                        // Both branches start an activity only when CrossScreenState.locationCommunicator is non-null; in either
                        // case the fragment is still closed below.
                        if (CrossScreenState.locationCommunicator != null) {
                            it.startActivity(Intent(it, NitroBookmarksActivity::class.java))
                        }
                    } else {
                        if (CrossScreenState.locationCommunicator != null) {
                            it.startActivity(
                                ZomatoActivity.createIntent(
                                    it,
                                    "ConsumerLocationBookmark"
                                )
                            )
                        }
                    }
                }
                // Runs even when the fragment has no context and no activity was started.
                target.closeFragment()

            }
            23 -> {
                target as LocationSearchItemViewHolder

                target.interaction?.onItemClicked()

            }
            24 -> {
                target as PhotoViewHolder

                target.photo?.let {
                    // The photo is sent together with the holder's adapter position at the moment
                    // of the tap.
                    target.interaction?.onPhotoClicked(it, target.adapterPosition)
                }

            }
            26 -> {
                target as ZMenuGallery

                // Only identifiers 1 and 3 act; any other identifier makes the tap do nothing.
                when (target.menuButtonData.getIdentifier()) {
                    1 ->
                        if (!target.menuButtonData.getButtonType().equals("disabled")) {
                            target.openOrderMenu()
                            Jumbo.trackEvent("opened_o2_menu", "menu_page", target.restaurantId, "", "button_tap")
                        }
                    3 ->
                        if (target.secondaryAction != null) {
                            target.onSecondaryButtonClicked()
                        }
                }

            }
            27 -> {
                // target is a Kotlin ObjectRef box, and element is read at tap time. The tooltip
                // dismissed is therefore whichever one was last stored, and nothing happens if
                // element is null.
                target as Ref.ObjectRef<*>

                (target.element as NitroTooltip?)?.dismiss()

            }
            28 -> {
                target as TruncatedTextSnippetVH

                val interaction = target.interaction
                // Both interaction and data must be non-null. The click action is read again from
                // target.data.
                if (interaction != null) {
                    val data = target.data
                    if (data != null) {
                        interaction.onTruncatedTextSnippetViewMoreClicked(
                            data,
                            data.feedPostTrackingDataList,
                            target.data?.clickAction
                        )
                    }
                }

            }
            else -> {
                target as ZStepperV2

                // A binary stepper at zero ignores decrement. For example, BINARY with
                // currentCount 0 returns here, while currentCount 1 calls onDecrementClicked.
                if (target.stepperType == ZStepperV2.StepperType.BINARY && target.currentCount == 0) {
                    return
                }
                target.listener?.onDecrementClicked()

            }
        }
    }

}
