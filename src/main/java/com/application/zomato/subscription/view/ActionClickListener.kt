/*
 * Forwards a View click to one of many screens, views or view holders, chosen by an integer action
 * type that is fixed together with the receiving object when the listener is built. onClick
 * switches on actionType, casts target to the type that case expects, and calls that object's own
 * handler, view model or listener. The caller must pair each actionType with a target of the
 * matching type. A mismatch is not caught at construction and only throws a ClassCastException on
 * the first click. Most cases just delegate, while a few, such as the menu mini cart and combo
 * counts, carry their own logic here.
 */
package com.application.zomato.subscription.view

import android.view.View
import com.application.zomato.R
import com.application.zomato.app.DiningSdkCommunicatorImpl
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderView
import com.library.zomato.ordering.fab.FabMenuView
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationGroupImageV3VH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemActionVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemVH
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.aerobar.AeroBarItemView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.utils.ViewAnimationUtils
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchViewHolder
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.molecules.ZTipPillView
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetViewType5

/**
 * Shared click listener; [actionType] selects how a click is forwarded to [target].
 */
class ActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    /**
     * The suppression covers case 4, where the cast to Function0<Unit> cannot check the generic
     * result type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Every branch uses a hard cast, so a wrong pairing throws. Any actionType not listed,
        // including 6, falls to the else branch and is treated as a CrystalSnippetViewType5.
        when (actionType) {
            // Back goes through the host activity, so a click on a detached fragment, whose
            // activity is null, does nothing.
            0 ->
                (target as SubscriptionFragment).activity?.onBackPressed()
            1 ->
                (target as TabsFragment).launchSearch(null)
            2 ->
                (target as NitroBookmarksActivity).onBackPressed()
            // The original clicked view is re-dispatched. If the view model or its click listener
            // is null, the click is dropped.
            3 ->
                (target as UserProfileHeaderView).viewModel?.clickListener?.onClick(v)
            // Any parameterless lambda can be a target here. The cast only checks that target is a
            // Function0, not what it returns.
            4 ->
                (target as kotlin.jvm.functions.Function0<kotlin.Unit>).invoke()
            5 -> {
                val button = (target as CreditsStripView).binding.checkbox
                // The checkbox is flipped in place rather than through a listener, so unchecked
                // becomes checked and checked becomes unchecked.
                button.isChecked = !button.isChecked
            }
            7 ->
                (target as CrystalFragmentV2).activity?.takeIf { !it.isFinishing }?.onBackPressed()
            8 ->
                CancelOrderBottomSheet.performBtnCancelOrderClick(target as CancelOrderBottomSheet)
            9 -> {
                // This local val shadows the property, so the next line can use the cast type
                // twice without repeating the cast.
                val target = target as ZDineCheckoutPayOptHeaderView
                // If currentData is null, both arguments are null, but the call is still made
                // whenever interaction exists.
                target.interaction?.onCheckBoxClicked(target.currentData?.checkBoxData?.clickActionData, target.currentData)
            }
            10 ->
                (target as FabMenuView).setExpanded(false)
            11 ->
                MakeOrderCancelDialogV2.handleCancelClick(target as MakeOrderCancelDialogV2, v)
            12 -> {
                (target as MenuCustomisationGroupImageV3VH).run {
                    item?.let {
                        // Selection is reported only for a present item whose zMenuItem is
                        // visible. A null item or a hidden or null zMenuItem drops the click.
                        if (it.zMenuItem?.isVisible == true) {
                            interaction.onItemSelected(it)
                        }
                    }
                }
            }
            13 ->
                (target as MenuItemVH).run {
                    val itemData: MenuItemData? = helper.data
                    if (itemData != null) {
                        // The third argument reads the expanded flag before updateImageContainer
                        // runs, so the listener sees the state as it was before the container is
                        // refreshed.
                        clickMenuItemListener?.onMenuItemImageClicked(itemData, adapterPosition, helper.data?.imageExpanded == true)
                        updateImageContainer()
                    }
                }
            14 ->
                (target as MenuItemActionVH).run {
                    clickMenuItemListener?.onItemClicked(currentItem)
                }
            15 -> {
                val fragment = target as MenuCombosFragment
                // Walks every item of every section, but reports only items recorded in
                // itemCountMap. If combosData is null, nothing is reported.
                fragment.combosData?.itemSectionsListData?.forEach { section ->
                    section.itemsInfoData?.forEach { info ->
                        val menuItemData = info.itemData as? MenuItemData
                        val menuItem = info.menuItem
                        // count falls back to 0 when the item data is null or is not a
                        // MenuItemData.
                        val count = menuItemData?.count ?: 0
                        val initialCount = fragment.itemCountMap.get(menuItemData)
                        // Items absent from itemCountMap are skipped. For example, an item stored
                        // with 1 and now at 3 reports count 3 with initialCount 1.
                        if (initialCount != null) {
                            // The edit flag is passed as true only when isEditFlow is explicitly
                            // true; null counts as false.
                            fragment.viewModel?.onComboItemCountChanged(
                                menuItemData, menuItem, count, initialCount,
                                fragment.combosData?.isEditFlow == true
                            )
                        }
                    }
                }
                // Customisation is finished even when no item was reported.
                fragment.onCustomisationDone()
            }
            16 ->
                (target as MenuFragment).run {
                    if (menuFab.isOpen()) {
                        // While the fab menu is open, the click is ignored entirely.
                        return
                    }
                    if (!menuButton.isExpanded) {
                        if (!CollectionUtils.isEmpty(viewModel?.universalRvList)) {
                            val button = menuButton
                            // ArrayList copies only references. The header, separator and spacer
                            // added below do not change the view model's list, but the cart item
                            // objects stay shared with it.
                            val listData = ArrayList(viewModel!!.universalRvList)
                            button.isExpanded = true
                            button.miniCartHelper?.let { helper ->
                                // Placeholders are only used when the cart mixes items with and without images
                                helper.showPlaceholderImages = false
                                // These flags record whether any cart item has an image and
                                // whether any lacks one.
                                var hasImage = false
                                var hasNoImage = false
                                for (item in listData) {
                                    if (item is CartOrderItemData) {
                                        if (item.orderItem.imageUrl.isNullOrEmpty()) {
                                            hasNoImage = true
                                        } else {
                                            hasImage = true
                                        }
                                        // For example, items with and then without an image set
                                        // both flags by the second item, which turns placeholders
                                        // on. If every item has an image, the flag stays false.
                                        // Once set, it is never cleared inside the loop.
                                        if (hasImage && hasNoImage) {
                                            helper.showPlaceholderImages = true
                                        }
                                    }
                                }
                                val config = helper.config
                                // A second pass is needed because the placeholder decision is only
                                // known after the whole list has been scanned.
                                for (item in listData) {
                                    if (item is CartOrderItemData && helper.showPlaceholderImages) {
                                        // This writes into the shared item objects, so the
                                        // placeholder stays set on them.
                                        item.placeholderImageData = config.placeholderImage
                                    }
                                }
                                // Both inserts use index 0, so the header ends up above the
                                // separator. The final order is header, separator, cart rows, then
                                // the bottom spacer.
                                listData.add(0, SnippetConfigSeparatorType("line_end_to_end", colorData = ColorData("grey", "200")))
                                listData.add(0, MenuHeaderData(config.headerData?.text ?: "", rightButton = config.rightButton))
                                // The spacer height is the size_30 dimension, in pixels.
                                listData.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.size_30)))
                            }
                            // These visibility, adapter and state steps run even when
                            // miniCartHelper is null. In that case the list shows without a
                            // header, separator or spacer.
                            button.overlayView?.visibility = View.VISIBLE
                            val expandedContainer = button.expandedContainer
                            expandedContainer?.visibility = View.VISIBLE
                            button.binding.collapsedView.visibility = View.GONE
                            ViewAnimationUtils.animate(expandedContainer, false)
                            button.adapter?.setData(listData)
                            button.listener?.onExpandStateChanged(true, false)
                            button.refreshState()
                            button.footerView?.visibility = View.VISIBLE
                            // The return keeps the hide call below from undoing the expansion.
                            return
                        }
                    }
                    // The hide source is "ar_menu" only while the AR fragment is showing.
                    if (isArFragmentShowing) {
                        menuButton.hide(source = "ar_menu")
                    } else {
                        menuButton.hide()
                    }
                }
            17 ->
                (target as SpecialInstructionsBottomSheet).onDoneClicked()
            18 -> {
                target as FilterV14Fragment
                target.trackAction(FilterV14Tracker.FilterAction.ClearAll)
                // When shouldClearFilters is false, filterItems is null, yet the listener is still
                // told that clear all was clicked, and the dialog is still dismissed.
                val filterItems = if (target.shouldClearFilters()) {
                    // The container's modelID is preferred, with the fragment's modelId as the
                    // fallback.
                    target.filterProvider?.resetFilters(target.filterContainer?.modelID ?: target.modelId)
                } else {
                    null
                }
                target.filterListener?.onFilterDialogClearAllClicked(filterItems)
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved.
                target.dismissAllowingStateLoss()
            }
            19 ->
                (target as AeroBarItemView).handleClick()
            20 -> {
                target as GenericSnippetDialogFragment
                val bottomButton = target.data?.footer?.bottomButton2
                // Tracking happens only when bottomButton2 exists and has not disabled click
                // tracking.
                if (bottomButton != null && !bottomButton.disableClickTracking()) {
                    AtomicLibInit.provider?.getTrackingProvider()?.trackClick(target.data?.footer?.bottomButton2)
                }
                val action = target.data?.footer?.bottomButton2?.clickAction
                // A "dismiss" action closes the dialog here and returns, so the listener never
                // sees it. Any other action, including null, is forwarded.
                if (action?.actionType == "dismiss") {
                    target.dismiss()
                    return
                }
                target.listener?.handleClickAction(target.data?.footer?.bottomButton2?.clickAction)
            }
            21 -> {
                target as ChatMoleculeView
                target.handleClick()
            }
            22 -> {
                target as DiningSearchV14Fragment
                // The clicked view is required for its context, so a null view or null context
                // ends the click.
                if (v == null) {
                    return
                }
                val context = v.context ?: return
                val headerData = target.searchViewModel.headerDataLD.value
                // Only the right icon at index 0 of the header data is consulted.
                val rightButtonData = headerData?.rightIcons?.let { ListUtils2.getOrNull(0, it) }
                val action = rightButtonData?.clickAction
                if (action != null) {
                    // The action runs only when the fragment is added and its activity is neither
                    // finishing nor destroyed. Otherwise the click is dropped without a fallback.
                    target.takeIf {
                        it.isAdded
                    }?.let { targetFragment ->
                        targetFragment.activity?.takeUnless {
                            // `or` is the non-short-circuit boolean OR, so both flags are read.
                            it.isFinishing or it.isDestroyed
                        }?.let {
                            DiningClickActionHandler.handleClickAction(action, it, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                } else {
                    // With no click action, the code falls back to opening the search page, but
                    // only when a communicator is set. The cast assumes it is a
                    // DiningSdkCommunicatorImpl.
                    val communicator = androidx.camera.core.impl.utils.DiningCommunicatorHolder.communicator
                    if (communicator != null) {
                        (communicator as DiningSdkCommunicatorImpl).openSearchPage(
                            context, target.searchViewModel.searchID, null,
                            target.searchViewModel.extraQueryParamsMap?.get("page_type"), "search_icon",
                            target.searchViewModel.createStrippedFilter(), target.searchViewModel.searchPiggybackData,
                            null, target.pageSource, null, false, null
                        )
                    }
                }
            }
            23 -> {
                target as SaveAddressFragment
                target.viewmodel.onActionButtonClicked()
            }
            24 -> {
                target as LocationSearchViewHolder
                val item = target.locationItemData
                // Removal is reported only when the holder has location data bound.
                item?.let { nonNullData ->
                    target.listener?.onLocationRemoved(nonNullData)
                }
            }
            25 -> {
                target as SaveSharedAddressActivity
                target.viewModel.onCloseButtonClicked()
            }
            26 -> {
                target as CountryChooserActivity
                // The keyboard is hidden before the back press, while the activity is still in
                // front.
                KeyboardUtils.hideKeyboard(target)
                target.onBackPressed()
            }
            27 -> {
                target as VSearchBar
                // The current text is saved into lastText before both fields are cleared. The
                // listener is notified only after clearing.
                target.lastText = target.text
                target.searchInput.setText("")
                target.searchText.setText("")
                target.listener?.onCleared()
            }
            28 -> {
                target as ZTipPillView
                // The input is trimmed, and it becomes empty when the field or its text is null.
                val text = target.inputField?.inputText?.trim()?.toString() ?: ""
                // Empty input with a dismiss-flagged right button reports the current data without
                // changing the amount.
                if (text.isEmpty() && (target.data?.textfield?.rightButton?.dismiss == true)) {
                    target.listener?.onTipSelected(target.data)
                    target.data?.textfield?.rightButton?.dismiss
                } else if (ListUtils2.isNumber(text)) {
                    // Only numeric, valid amounts are applied. For example, "50" sets amount to
                    // 50.0 and is then reported, while rejected input reports nothing.
                    if (ListUtils2.isValidAmount(text.toDouble())) {
                        target.data?.amount = text.toDouble()
                        target.listener?.onTipSelected(target.data)
                    }
                }
                // The field is cleared on every path, even when the input was rejected.
                target.inputField?.let {
                    AtomicViewUtils.setTextData(it, ZTextData.create(24, text = ""), 0)
                }
            } else -> {
                target as CrystalSnippetViewType5
                // The else branch collapses the crystal snippet. The data is marked collapsed
                // first, then the view is redrawn, and then the interaction is told with false.
                target.currentData?.setExpanded(false)
                target.refreshView()
                target.interaction?.onExpandToggled(target.currentData, false)
            }
        }
    }
}
