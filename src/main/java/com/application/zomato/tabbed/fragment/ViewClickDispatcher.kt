package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippet
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.menucart.rv.viewholders.OfferStripViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet2
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleSnippet
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.ui.android.buttons.viewHolder.ButtonClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetViewType5
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ZImageCollectionSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetType43ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79

/**
 * Shared click listener; [actionKind] selects which kind of [target] handles the click.
 */
class ViewClickDispatcher(
    val target: Any,
    val actionKind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionKind) {
            0 -> {
                val fragment = target as DiningTabsFragment
                DiningTabsFragment.handleClick(fragment)
            }
            1 -> {
                val headerView = target as UserProfileHeaderView
                headerView.viewModel?.interaction?.onProfileHeaderClicked()
            }
            2 -> {
                val headerSnippet = target as TypeHeaderSnippet
                headerSnippet.clickListener?.onHeaderClicked(headerSnippet.data)
            }
            4 -> {
                val cardView = target as GoldCardView
                var clickAction: ActionItemData? = null
                cardView.goldStateData?.getStateData()?.getCardData()?.getButtonData()?.getClickAction()?.let { 
                    clickAction = it 
                }
                cardView.handleClickAction(clickAction)
            }
            5 -> {
                val viewHolder = target as OfferStripViewHolder
                val contract = viewHolder.interaction
                if (contract != null) {
                    val stripItemData = viewHolder.stripData
                    val bottomButton = stripItemData?.getBottomButton()
                    val clickAction = bottomButton?.getClickAction()
                    if (stripItemData != null && clickAction != null) {
                        contract.handleClickAction(clickAction)
                    } else if (stripItemData != null) {
                        contract.handleClickAction(stripItemData.getActionData())
                    } else {
                        contract.handleClickAction(null)
                    }
                }
            }
            6 -> {
                val promoViewHolder = target as OrderPromoViewHolder
                val codeTagData = promoViewHolder.orderPromo
                UiKitTracker.trackEvent(codeTagData?.displayCodeTagData, "tap", null, null, null)
                promoViewHolder.onPromoClicked()
            }
            7 -> {
                val cartItemViewHolder = target as CartItemViewHolder5
                val interaction = cartItemViewHolder.interaction
                val itemData = cartItemViewHolder.itemData
                if (itemData != null && interaction != null) {
                    interaction.onImageClick(itemData.orderItem, cartItemViewHolder.getAdapterPosition())
                }
            }
            8 -> {
                val fragment = target as EDVFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.tracker?.let {
                        val selectedPrice = viewModel.selectedCount.getValue() ?: 0
                        it.trackButtonClick(selectedPrice, CollectionUtils.normalize(viewModel.selectionText.getValue()), viewModel.repo?.isPickupFlow() ?: false)
                    }
                    if (viewModel.shouldProceedToNextStep()) {
                        viewModel.proceedToNextStep(true)
                    } else if (viewModel.shouldSubmitSelection()) {
                        viewModel.submitSelection(viewModel.getSelection())
                    }
                }
            }
            9 -> {
                val combosFragment = target as MenuCombosFragment
                combosFragment.onCloseClicked()
            }
            10 -> {
                val alertDialog = target as ZCustomAlertDialog
                alertDialog.viewModel?.listener?.onActionClicked(null)
            }
            11 -> {
                val sheetTarget = target as GenericFormBottomSheet
                val viewModel = sheetTarget.viewModel
                if (viewModel != null) {
                    val bottomSheetData = viewModel.getBottomSheetData
                    val bottomButton2 = bottomSheetData?.bottomButton2
                    val clickAction = bottomButton2?.getClickAction()
                    if (clickAction != null) {
                        val tracking = AtomicLibInit.provider?.getTrackingProvider()
                        if (tracking != null) {
                            val action2 = sheetTarget.viewModel?.getBottomSheetData?.bottomButton2
                            TrackingProvider.TrackingHelper.trackClick(tracking, action2, null, 14)
                        }
                        sheetTarget.isBottomButtonClicked = true
                        sheetTarget.shouldTrackDismiss = false
                        sheetTarget.handleAction(clickAction)
                    } else {
                        sheetTarget.closeSheet()
                    }
                } else {
                    sheetTarget.closeSheet()
                }
            }
            12 -> {
                val storiesFragment = target as ZStoriesParentFragment
                storiesFragment.activity?.finish()
            }
            13 -> {
                val storyFragmentType5 = target as ZStoryFragmentType5
                storyFragmentType5.interaction?.onStoryClicked(storyFragmentType5.storyData)
            }
            14 -> {
                ExpandedImageActivity.onCloseClicked(target as ExpandedImageActivity)
            }
            15 -> {
                val chatMoleculeView = target as ChatMoleculeView
                chatMoleculeView.handleClick()
            }
            16 -> {
                val docBubbleSnippet = target as DocBubbleSnippet
                val docData = docBubbleSnippet.docData
                if (docData?.isDownloading() != true) {
                    val key = docBubbleSnippet.docData?.getKey() ?: return
                    val chatSnippetInteractionProvider = docBubbleSnippet.interaction
                    if (chatSnippetInteractionProvider != null) {
                        if (chatSnippetInteractionProvider.getDownloadedFile(key) == null) {
                            docBubbleSnippet.docData?.let {
                                chatSnippetInteractionProvider.downloadDocument(it.getInternalMessageId(), it.getPath(), it.getKey())
                            }
                            docBubbleSnippet.setDownloading(true)
                            docBubbleSnippet.docData?.setDownloading(true)
                        } else {
                            chatSnippetInteractionProvider.openDocument(key)
                        }
                    }
                }
            }
            17 -> {
                val snippetHolder = target as ChatSnippet2
                snippetHolder.interaction?.onSnippetClicked(snippetHolder.currentData)
            }
            18 -> {
                val fragment = target as HCLobbyFragment
                val viewModel = fragment.viewModel
                val headerData = viewModel?.currentResponse?.value?.headerData
                viewModel?.handleActionItemData(headerData?.clickAction,null)
                UiKitTracker.trackEvent(headerData, "tap", null, null, null)
            }
            19 -> {
                val ratingViewHolder = target as RatingViewHolder
                val viewData = ratingViewHolder.rendererData
                val ratingData= viewData?.getRestaurantRatingViewData()?.let { ratingViewData ->
                    ListUtils2.getOrNull(0, ratingViewData)
                }
                if (ratingData != null && ratingData.getRightButton()!= null) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let { trackingProvider ->
                        TrackingProvider.TrackingHelper.trackClick(trackingProvider, ratingData.getRightButton(), null, 14)
                    }
                }
                ratingData?.getRightButton()?.getClickAction()?.let { ratingViewHolder.interaction.handleClickAction(it) }

            }
            20 -> {
                val viewHolder = target as FeedPersonSnippetViewHolder
                val viewModel = viewHolder.viewModel
                val id = viewModel?.data?.getId()
                if (id != null) {
                    viewHolder.interaction?.onFeedSnippetType1CrossClicked(
                        id,
                        viewHolder.viewModel?.data?.getTrackingDataList()
                    )
                }
            }
            21 -> {
                val buttonClickHandler = target as ButtonClickHandler
                val snippetHolder = buttonClickHandler.buttonData
                if (snippetHolder != null) {
                    val isNotQueuedOrManual = snippetHolder.state == 0
                    if (isNotQueuedOrManual) {
                        val buttonInteractionProvider = buttonClickHandler.interaction
                        if (buttonInteractionProvider != null) {
                            buttonInteractionProvider.onButtonClicked(snippetHolder)
                        }
                    }
                }
            }
            22 -> {
                val accordionView = target as AccordionSnippetType8View
                val snippetData = accordionView.accordionData
                val config = snippetData?.expandCollapseConfig
                if (config != null) {
                    val isExpanded = config.isExpanded() == true
                    config.setExpanded(!isExpanded)
                }
                val provider = accordionView.interaction
                provider?.onAccordion8ExpandCollapseButtonClicked(
                    snippetData?.expandCollapseConfig?.isExpanded()
                )
                accordionView.updateExpandCollapseState()
                accordionView.updateViews()
            }
            23 -> {
                val crystalSnippet = target as CrystalSnippetViewType5
                crystalSnippet.interaction?.handleClickAction(crystalSnippet.data?.getClickAction())
            }
            24 -> {
                val imageCollectionSnippet = target as ZImageCollectionSnippetType1
                val provider = imageCollectionSnippet.interaction
                val snippetData = imageCollectionSnippet.data
                val clickAction = snippetData?.rightContainerData?.topContainerData?.container1Data?.imageData?.clickAction
                provider?.onZImageCollectionSnippetType1ContainerClicked(clickAction)
            }
            25 -> {
                val interactiveSnippet = target as InteractiveSnippetType2View
                interactiveSnippet.interaction?.onInteractiveSnippetType2Clicked(interactiveSnippet.data)
            }
            26 -> {
                val snippetHolder = target as ImageTextSnippetType12View.ItemViewHolder
                snippetHolder.data?.let {
                    snippetHolder.interaction?.onSnippetClicked(it)
                }
            }
            27 -> {
                val textHolder = target as ImageTextSnippetType43ViewHolder
                val button = textHolder.data?.getButton()
                val clickAction = button?.getClickAction()
                if (clickAction != null) {
                    val itemClickProvider = textHolder.interaction
                    itemClickProvider?.onImageTextType43ButtonClick(textHolder.data?.getButton(), textHolder.data)
                    AtomicLibInit.providers?.getTrackingProvider()?.let {
                        TrackingProvider.TrackingHelper.trackClick(it, textHolder.data?.getButton(), null, 14)
                    }
                } else {
                    val itemClickProvider = textHolder.interaction
                    itemClickProvider?.onImageTextType43Click(textHolder.data?.getClickAction(), textHolder.data)
                    AtomicLibInit.providers?.getTrackingProvider()?.let {
                        TrackingProvider.TrackingHelper.trackClick(it, textHolder.data, null, 14)
                    }
                }
            }
            28 -> {
                val v2Holder = target as V2ImageTextSnippetType38View
                view?.setHapticFeedbackEnabled(true)
                view?.performHapticFeedback(6)
                val itemData = v2Holder.data
                val isSelected = itemData?.isSelected
                itemData?.isSelected = isSelected != true
                v2Holder.setData(v2Holder.data)
                val provider = v2Holder.interaction
                provider?.onV2ImageTextSnippetType38ItemClicked(v2Holder.data)
            }
            else -> {
                val type79View = target as ZV2ImageTextSnippetType79
                val provider = type79View.listener
                provider?.onV2ImageTextSnippetType79Clicked(type79View.data)
            }
        }
    }
}
