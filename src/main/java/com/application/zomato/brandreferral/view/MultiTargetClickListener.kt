/*
 * One click listener serves many unrelated screens, view holders and views. The caller pairs an
 * untyped target with an integer code, and on every click that code picks one branch. The branch
 * casts the target to one concrete type and hands the click to that object's listener, view model,
 * or close or back method. The listener keeps only its two constructor values and has no other
 * state. Codes 0 to 28 each have their own branch, and every other value falls to the last branch.
 * The caller must pass a target whose type matches the code, because each `as` cast is unchecked
 * and a wrong or null target cannot pass it.
 */
package com.application.zomato.brandreferral.view

import android.view.View
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.RetryViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity
import com.library.zomato.ordering.smartmenu.views.SmartMenuView
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatKeyboardUtils
import com.zomato.commons.common.SingleEvent
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1View
import com.zomato.library.locations.search.recyclerview.LocationAdapter
import com.zomato.library.mediakit.photos.photos.snippets.viewholders.PhotoSnippetViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17View
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20View

// Shared click listener; actionType selects which target's click handling runs
class MultiTargetClickListener(
        val target: Any?,
        val actionType: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only the constructor values decide what happens.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                //BrandReferralFragment target
                val fragment = target as BrandReferralFragment
                // A detached fragment has a null activity, so the back press is then skipped.
                fragment.activity?.onBackPressed()
            }
            1 -> {
                //MediaShowcaseFragment
                val fragment = target as MediaShowCaseFragment
                fragment.onCloseClicked()
            }
            2 -> {
                // DrawerFragment
                val fragment = target as DrawerFragment
                val viewModel = fragment.viewModel
                // Only the first side bar item's click action is used, and a null anywhere along
                // this chain means no event is posted.
                val actionItemData = viewModel?.headerData?.value?.sideBarContainer?.sideBarItems?.let { ListUtils2.getSafely(0, it) }?.clickAction
                actionItemData?.let {
                    viewModel?.actionClickEvent?.postValue(SingleEvent(it))
                }
            }
            3 -> {
                //ZomatoPayV3CartFragment
                val fragment = target as ZomatoPayV3CartFragment
                // The cart view model hears about the dismissal before the overlay is hidden, and
                // GONE also frees the overlay's layout space.
                fragment.cartViewModel.onOverlayDismissed()
                fragment.binding.overlayView.visibility = View.GONE
            }
            4 -> {
                //CrystalSnippetType6View
                val view = target as CrystalSnippetType6View
                // Both the snippet data and its click action must be present, otherwise the click
                // is dropped.
                if (view.snippetData != null && view.snippetData?.clickAction != null ) {
                    view.listener.onCrystalSnippetType6Clicked(view.snippetData)
                }
            }
            5 -> {
                // AgeConsentBottomSheet
                val fragment = target as AgeConsentBottomSheet
                // Tracking and the "positive" trigger actions both need a context, so a sheet
                // without one does neither.
                fragment.context?.let {
                    AgeConsentBottomSheet.trackButtonClick("positive")
                    ActionManager.handleActions(
                            it,
                            fragment.actionData?.triggerActions?.get("positive")
                    )
                }
            }
            6 -> {
                //ItemImageInstructionVH
                val fragment = target as ItemImageInstructionVH
                // If itemData is null, `return` leaves onClick before the listener is called. The
                // right icon's action may still be null when it is passed.
                fragment.listener?.onSecondaryActionClick(fragment.uiState?.rightIconData?.actionItemData, fragment.itemData ?: return)
            }
            7 -> {
                //RetryViewHolder
                val fragment = target as RetryViewHolder
                // The retry goes on with no overlay data.
                fragment.listener?.onRetryClicked(null)
            }
            8 -> {
                //SavingsViewHolder
                val fragment = target as SavingsViewHolder
                // Tracking runs even when the listener is null.
                UiKitTracker.trackButtonClick(fragment.item?.bottomButtonData, "tap", null, null, null)
                fragment.listener?.onBottomButtonClicked(fragment.item?.bottomButtonData)
            }
            9 -> {
                //BottomSheetHelperActivity
                val fragment = target as BottomSheetHelperActivity
                fragment.onCloseClicked()
            }
            10 -> {
                //SmartMenuView
                val fragment = target as SmartMenuView
                // The item is forwarded as it is, so a null item is passed too.
                fragment.listener?.onItemClicked(fragment.item)
            }
            11 -> {
                //ClearCartBottomSheet
                val fragment = target as ClearCartBottomSheet
                fragment.trackButtonClick("0")
                fragment.listener?.onButtonClicked(fragment.data?.bottomButton?.clickAction)
                // The flag is cleared before dismiss() so that it is already false while the
                // dismissal runs.
                fragment.notifyOnDismiss = false
                fragment.dismiss()
            }
            12 -> {
                //DateRangePickerFragment
                val fragment = target as DateRangePickerFragment
                // If the reference gives null, the close is dropped.
                fragment.viewModel.listenerRef.get()?.onCloseClicked()
            }
            13 -> {
                //ZStoryFragmentType3
                val fragment = target as ZStoryFragmentType3
                fragment.onCloseClicked()
            }
            14 -> {
                //ItemSelectionV2Fragment
                val fragment = target as ItemSelectionV2Fragment
                // The event is tracked before the back press is performed.
                ChatTracker.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED")
                ChatKeyboardUtils.performBackPress(fragment)
            }
            15 -> {
                //ChatFormButton
                val chatFormButton = target as ChatFormButton
                chatFormButton.listener?.onClick(chatFormButton.buttonData)
            }
            16 -> {
                //CrystalSupportPageFragment
                val fragment = target as CrystalSupportPageFragment
                fragment.onBackClicked()
            }
            17 -> {
                //ZomatoPayV3CartFragment
                val fragment = target as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                fragment.onCloseClicked()
            }
            18 -> {
                //LocationSnippetType1View
                val fragment = target as LocationSnippetType1View
                with(fragment.snippetData) {
                    val rightIconData = this?.rightIcon
                    // The right icon's action takes priority. For example, an icon with an action
                    // calls only the right icon callback, and because `also` still returns that
                    // action, the container callback is skipped even when the listener is null. A
                    // missing icon or action falls through to the container callback.
                    rightIconData
                        ?.clickAction
                        ?.also { action ->
                            fragment.listener?.onLocationSnippetType1RightIconClicked(action)
                        } ?: run {
                        fragment.listener?.onLocationSnippetType1ContainerClicked(fragment.snippetData)
                    }
                }
            }
            19 -> {
                //LocationAdapter
                val fragment = target as LocationAdapter
                fragment.listener?.onActionClicked()
            }
            20 -> {
                //PhotoSnippetViewHolder
                val fragment = target as PhotoSnippetViewHolder
                val photo = fragment.photo
                // Without a photo nothing is reported; otherwise the position is the adapter
                // position read at click time.
                if (photo != null) {
                    fragment.listener?.onPhotoClicked(photo, fragment.adapterPosition)
                }
            }
            21 -> {
                //ZMenuGallery
                val fragment = target as ZMenuGallery
                // This steps the pager back one page, so page 3 becomes 2.
                val index = fragment.viewPager.currentItem - 1
                fragment.viewPager.currentItem = index
            }
            22 -> {
                //FeedSnippetViewHolder
                val fragment = target as FeedSnippetViewHolder
                fragment.handleClick(2)
            }
            23 -> {
                //InputFieldView
                val fragment = target as InputFieldView
                // The click is turned into a simulated click on the toggle, which runs that view's
                // own click handling; nothing happens when the toggle is null.
                fragment.toggle?.performClick()
            }
            24 -> {
                //ZStepperV2
                val fragment = target as ZStepperV2
                // The stepper's count is not changed here; only the listener is told. For example,
                // count 5 with maxCount 5 reports the maximum, while count 4 reports an increment.
                if (fragment.count >= fragment.maxCount) {
                    fragment.listener?.onMaxCountReached()
                } else {
                    fragment.listener?.onIncrementClicked()
                }
            }
            25 -> {
                //AccordionType2ViewHolder
                val fragment = target as AccordionType2ViewHolder
                val accordionData = fragment.currentData
                // The `== true` check treats null data as not collapsible, so only collapsible
                // accordions report a click.
                if (accordionData?.isCollapsible() == true) {
                    fragment.listener?.onAccordionClicked(fragment.adapterPosition, accordionData)
                }
            }
            26 -> {
                //CrystalSnippetV2Type1
                val fragment = target as CrystalSnippetV2Type1
                // The snippet data is forwarded as it is, even when null.
                fragment.listener?.onCrystalSnippetV2Type1Clicked(fragment.snippetData)
            }
            27 -> {
                //HeaderSnippetType6View
                val fragment = target as HeaderSnippetType6View
                fragment.listener?.onHeaderSnippetType6BottomContainerButtonClicked(fragment.data)
            }
            28 -> {
                //ImageTextType17View
                val fragment = target as ImageTextType17View
                fragment.listener?.onImageTextType17Click(fragment.data)
            }
            else -> {
                //ImageTextType20View
                val fragment = target as ImageTextType20View
                fragment.listener?.onImageTextType20Clicked(fragment.data)
            }
        }
    }

}
