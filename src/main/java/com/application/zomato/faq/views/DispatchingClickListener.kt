/*
 * Routes clicks from many unrelated screens and snippets through one View.OnClickListener,
 * choosing a branch by the integer kind fixed at construction. On each click, onClick casts owner
 * and payload to the types that branch expects and forwards to that component's interaction,
 * listener, fragment or view model, sometimes sending a tracking event before or after the call. A
 * kind paired with arguments of the wrong types fails with a cast exception only when the view is
 * clicked, not when the listener is built. Any kind outside 0 to 19 falls to the TextBoxSnippet
 * branch.
 */
package com.application.zomato.faq.views

import android.view.View
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.OrderItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.RailImageViewHolder
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.common.SingleEvent
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType11ViewHolder
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantViewModel
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.AtomicSnippet
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.CustomTagData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.zdatakit.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [kind] selects how [owner] and [payload] are handled.
 */
class DispatchingClickListener(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : View.OnClickListener {

    /**
     * Takes the data before the owner and swaps them, so ButtonData becomes payload and owner
     * stays owner.
     */
    constructor(kind: Int, data: ButtonData?, owner: Any?) : this(kind, owner, data)

    override fun onClick(v: View) {
        // Each branch casts with as, so a null owner or payload fails there unless the target type
        // is written nullable.
        when (kind) {
            0 -> (owner as GenericFaqToolbar).interaction?.onButtonClicked()
            1 -> handleBottomContainer(owner as BottomContainer, payload as DrawerFragment)
            2 -> {
                val fragment = owner as ZomatoMoneyLandingPageFragment
                val buttonData = payload as ZButtonFontWithBadgeCountData
                // takeIf gives a null activity once the fragment is detached; with the finishing
                // and destroyed checks, this keeps the action from being resolved against a dead
                // activity.
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    buttonData.clickAction?.let { clickAction ->
                        ActionClickHelper.resolveActionItem(clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        // Tracking runs only when clickAction is non-null and only after the
                        // action has been resolved.
                        UiKitTracker.trackButtonClick(buttonData, "tap", null, null, null)
                    }
                }
            }
            3 -> {
                val listener = owner as ImageTextSnippetTypeCategoryCard.Listener?
                val card = payload as ImageTextSnippetTypeCategoryCard
                listener?.onCardClicked(card.category)
            }
            4 -> InstructionsFragment.handleAction(owner as InstructionsFragment, payload as ActionItemData)
            5 -> {
                val holder = owner as OrderItemViewHolder
                val data = payload as ItemsCardRVData
                // adapterPosition is read at click time, so it reflects the holder's current slot,
                // which can be RecyclerView.NO_POSITION (-1) while the holder is detached.
                holder.listener.orderItemRightAction(data.header?.rightIconButton, holder.adapterPosition)
            }
            6 -> (owner as RailImageViewHolder).listener?.onImageClicked(payload as ImageData?, null)
            7 -> {
                val fragment = owner as OrderForSomeOneFragment
                val buttonData = payload as ButtonData
                // The safe cast gives null when the click action carries any other action type,
                // and that null is still passed on to the view model.
                fragment.viewModel?.handleApiCallAction(buttonData.clickAction?.actionData as? ApiCallActionData)
            }
            8 -> {
                val buttonData = payload as ButtonData?
                val sheet = owner as TabularBottomSheet
                val clickAction = buttonData?.clickAction
                // Only deeplink actions are opened; any other action type is ignored here.
                if (clickAction != null && clickAction.actionData is DeeplinkActionData) {
                    val actionData = clickAction.actionData
                    Utils.openDeeplink(v.context, (actionData as DeeplinkActionData).url, null)
                }
                // The sheet is dismissed on every click, whether or not a deeplink was opened.
                sheet.dismiss()
            }
            9 -> {
                val item = owner as FilterObject.FilterItem?
                val checkBoxRef = payload as Ref.ObjectRef<ZCheckBox>
                if (item != null) {
                    // performClick runs the checkbox's own click handling as if it had been
                    // tapped; nothing happens when the filter item is null.
                    checkBoxRef.element.performClick()
                }
            }
            // Passes the secondary button of the init model, which is null when the model itself
            // is null.
            10 -> (owner as LocationCorrectionPromptFragment).onButtonClicked((payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?)?.secondaryButton)
            11 -> handleRestaurantViewModel(owner as RestaurantViewModel, payload as RestaurantViewModel.Listener?)
            12 -> {
                val data = owner as FeedSnippetType11Data
                val holder = payload as FeedSnippetType11ViewHolder
                // The callback gets the holder's current data rather than the owner data, and it
                // fires only when the owner's button has a clickAction.
                data.buttonData?.clickAction?.let { clickAction ->
                    holder.interaction?.onFeedType11Clicked(clickAction, holder.currentData)
                }
            }
            13 -> (owner as AtomicSnippet).interaction?.handleButtonClickInteraction(payload as ActionItemData)
            14 -> (owner as CrystalSnippetType2View).interaction?.onLeftImageClicked(payload as CrystalSnippetDataType2?)
            15 -> (owner as CarouselGalleryItemHolder).interaction?.onCarouselGalleryItemClicked(payload as ZCarouselGalleryRvDataItem)
            16 -> {
                val data = owner as V2ImageTextSnippetDataType2?
                val view = payload as V2ImageTextSnippetType47View
                // The tracking event is sent before the interaction callback, even when data is
                // null.
                AtomicLibInit.provider?.trackingProvider?.track(data)
                view.interaction?.onZV2ImageTextSnippetType47ResCardClick(data)
            }
            17 -> {
                val snippet = owner as ZV3ImageTextSnippetType41
                val tagData = payload as CustomTagData?
                snippet.interaction?.handleV341PillsClickAction(tagData?.clickAction)
                // Here tracking comes after the interaction call, the reverse of the order used
                // for kind 16.
                AtomicLibInit.provider?.trackingProvider?.track(tagData)
            }
            18 -> {
                val buttonData = payload as ButtonData?
                val snippet = owner as MultiLineTextSnippetType5
                // The tracking event is sent before the button is handed to the interaction, even
                // when the button is null.
                AtomicLibInit.provider?.trackingProvider?.track(buttonData)
                snippet.interaction?.onMultilineType4ButtonClicked(buttonData)
            }
            19 -> {
                val blockData = owner as ZTrailingBlockData?
                val card = payload as ZV2RestaurantCardType4
                AtomicLibInit.provider?.trackingProvider?.track(blockData)
                // The callback is skipped when blockData or its clickAction is null,
                // after tracking has already run.
                blockData?.clickAction?.let { card.interaction?.onTrailingBlockClicked(it) }
            }
            else -> (owner as TextBoxSnippet).formFieldInteraction?.handleClickAction(payload as ActionItemData)
        }
    }

    /**
     * Hands the view model's current id to the listener; nothing happens when the listener is
     * null.
     */
    private fun handleRestaurantViewModel(owner: RestaurantViewModel, listener: RestaurantViewModel.Listener?) {
        listener?.onResult(owner.currentId())
    }

    /**
     * The owner is what gets tracked, but the posted action is read from the drawer view model's
     * header data and not from the owner.
     */
    private fun handleBottomContainer(owner: BottomContainer, fragment: DrawerFragment) {
        AtomicLibInit.provider?.trackingProvider?.track(owner)

        // postValue delivers the event to the LiveData's observers on the main thread. The
        // SingleEvent wrapper can hold a null action when the view model, its header data or its
        // bottom container is missing. Nothing is posted at all when the view model itself is
        // null.
        fragment.viewModel?.actionClickEvent?.postValue(
            SingleEvent(fragment.viewModel?.headerData?.value?.header?.bottomContainer?.clickAction)
        )
    }
}
