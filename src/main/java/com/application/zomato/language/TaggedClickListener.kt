/*
 * Sends a view click to one of many screen-specific handlers. The handler is chosen by an integer
 * case id that is fixed at construction together with the object it acts on. Each onClick reads
 * caseId, casts target to the type that branch expects, and calls into that object's own trackers,
 * interaction callbacks, view models or navigation. No state is kept between clicks; the listener
 * holds only its two constructor values, so the id and the target must be paired correctly when it
 * is created.
 */
package com.application.zomato.language

import android.app.Activity
import android.view.View
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingController
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.quickdelivery.common.ToolbarCallback
import com.daldelia.quickdelivery.ui.screens.alternatives.views.AlternativesBottomSheet
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitMenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder5
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.aerobar.AerobarViewHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewItemViewHolder
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType14ViewHolder
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.atom.ZTvSwitchWithEndTextView
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

/**
 * One listener type serves many screens: caseId picks the branch and target must be the matching
 * type for that branch, otherwise the cast throws ClassCastException on click. Case 5 is the
 * player library's own (TaggedClickListenerLibraryBranches, not in the build).
 */
class TaggedClickListener(@JvmField val target: Any, @JvmField val caseId: Int) : View.OnClickListener {

    /**
     * The clicked view v is read only by case 13, to get a Context. Every other branch works from
     * target alone, so a null v matters only there.
     */
    override fun onClick(v: View?) {
        // Any caseId without its own branch, including negative values, falls to the else branch
        // and is treated as an InteractiveSnippetType1.
        when (caseId) {
            0 -> {
                with(target as LanguageSelectionItem) {
                    // The safe call means the click does nothing when no suggestions listener is
                    // set.
                    onSuggestionsClickedListener?.onItemClicked(cellClickData)
                }
            }
            1 -> {
                (target as GenericFormActivityV2).handleBack(false)
            }
            2 -> {
                with(target as ResMenuCartActivity) {
                    val builder = TableEventTracker.Builder()
                    builder.eventName = "O2MenuHeaderTapped"
                    // When goldEnabledState is null the tracked value is "0"; otherwise it is the
                    // resId as text, so resId 1234 gives "1234".
                    builder.value = (goldEnabledState?.resId ?: 0).toString()
                    // track() comes after both fields are assigned, so the event is sent with its
                    // name and value filled in.
                    builder.track()
                }
            }
            3 -> {
                with(target as AssistedBuyingController) {
                    // When isClickEnabled is false the click is swallowed: neither the tap event
                    // nor the action runs.
                    if (isClickEnabled) {
                        // The tap is tracked before the action is resolved, and it is tracked even
                        // when the pill has no click action.
                        UiKitTracker.trackEvent(assistedBuyingData, "tap", null, null, null)
                        assistedBuyingData?.floatingPillWidget?.clickAction?.let {
                            // The action goes through the action-item resolver flow, using the
                            // context of rootView.
                            ActionClickHelper.handleActionItemData(it, context = rootView.context,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
            }
            4 -> {
                (target as UserProfileHeaderView).viewModel?.let {
                    // Nothing happens if the header view has no view model attached.
                    it.interaction.onProfileHeaderClicked()
                }
            }
            6 -> {
                // Here target is an interface type rather than a concrete screen, so any
                // ToolbarCallback implementation can be paired with this case.
                val toolbarCallback = target as ToolbarCallback
                toolbarCallback.onNavigationClicked()
            }
            7 -> {
                (target as AlternativesBottomSheet).dismiss()
            }
            8 -> {
                val holder = target as OrderPromoViewHolder
                val promo = holder.promo
                // promo may be null. The tap is then still tracked with a null action button, and
                // handlePromoClick still runs.
                UiKitTracker.trackEvent(promo?.promoActionButton, "tap", null, null, null)
                holder.handlePromoClick()
            }
            9 -> {
                with(target as SuperHitMenuItemViewHolder) {
                    superHitMenuItemData?.let {
                        // A click before superHitMenuItemData is bound is ignored; otherwise the
                        // item is passed with position 0 and the flag true.
                        interaction.onMenuItemImageClicked(it, 0, true)
                    }
                }
            }
            10 -> {
                with(target as CartItemViewHolder5) {
                    cartOrderItemData?.let {
                        // adapterPosition is read at click time, so it is the holder's current
                        // place in the list. The callback is skipped when either the item data or
                        // the interaction is null.
                        interaction?.onImageClick(it.orderItem, adapterPosition)
                    }
                }
            }
            11 -> {
                with(target as MenuCartActivity) {
                    // initRfm runs on every click, before the menu click is tracked.
                    initRfm()
                    // Tracking is skipped if there is no menu fragment or it yields no
                    // MenuViewModel; the restaurant id is sent as a string.
                    menuFragment?.get(MenuViewModel::class.java)?.let {
                        it.getMenuTracker()?.trackMenuClick(it.getInitModel().resId.toString())
                    }
                }
            }
            12 -> {
                with(target as UserPreferenceBottomSheetFragment) {
                    // While the progress bar is visible the button does nothing, so a tap during
                    // that time neither saves nor runs an action.
                    if (progressBar.visibility != View.VISIBLE) {
                        val clickAction = bottomButton.currentData?.clickAction
                        // Only the api_call_on_tap type saves preferences, and only when its data
                        // is an ApiCallActionData. The adapter's current items are passed with it.
                        if (clickAction?.actionType == "api_call_on_tap") {
                            (clickAction?.actionData as? ApiCallActionData)?.let { data ->
                                viewModel?.savePreference(data, adapter?.items)
                            }
                        } else {
                            // Every other action type, including a null clickAction, goes to the
                            // generic action handler with the fragment's activity.
                            ActionClickHelper.handleActionItemData(clickAction, activity = activity)
                        }
                    }
                }
            }
            13 -> {
                with(target as SearchV14Fragment) {
                    // Without a view context the whole branch exits early through return@with, and
                    // no action or screen opens.
                    val viewContext = v?.context ?: return@with
                    val headerData = viewModel.headerDataLD.value
                    // Only the entry at index 0 of rightIcons is looked at; a null header or null
                    // icon list leaves navigationIconData null.
                    val navigationIconData = headerData?.rightIcons?.let {
                        ListUtils2.getSafe(0, it) as NavigationIconData?
                    }
                    val clickAction = navigationIconData?.clickAction
                    // If that first icon carries an action it is resolved; otherwise the
                    // auto-suggestion screen is opened.
                    if (clickAction != null) {
                        (if (isAdded) this else null)?.let {
                            // The action runs only when the fragment is added and its activity is
                            // neither finishing nor destroyed. In any other state the click is
                            // dropped without feedback.
                            it.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                                    ?.let { activity ->
                                        ActionClickHelper.handleActionItemData(clickAction, activity = activity,
                                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                                    }
                        }
                    } else {
                        // Opens auto-suggestion with no search data, marking the source as the
                        // search icon. It carries the current search id, the page_type query
                        // param, the stripped filter and the piggyback data.
                        AutoSuggestionV14Activity.start(context = viewContext, searchData = null,
                                trackingData = AutoSuggestionV14Activity.Companion.TrackingInitModel(
                                        searchID = viewModel.searchID,
                                        pageType = viewModel.extraQueryParamsMap?.get("page_type"),
                                        inputFieldSrcName = "search_icon"),
                                strippedFilter = viewModel.createStrippedFilter(),
                                searchPiggybackData = viewModel.searchPiggybackData,
                                shouldFilterRedirect = acceptFiltersOnRedirect,
                                pageSource = autoSuggestionPageSource)
                    }
                }
            }
            // The aerobar listener is called with null. Nothing happens if no listener is set.
            14 -> {
                (target as AerobarViewHolder).clickListener?.onAerobarClicked(null)
            }
            15 -> {
                val sheet = target as GenericFormBottomSheet
                // Reloads the sheet from the parentData of its current data. If the view model or
                // parentData is absent, nothing loads.
                sheet.viewModel?.getBottomSheetData?.parentData?.let {
                    sheet.viewModel?.loadBottomSheetContent(it)
                }
            }
            16 -> {
                with(target as CameraPreviewItemViewHolder) {
                    itemData?.let {
                        // The preview click is forwarded only once itemData is bound.
                        listener.onPreviewClicked(it)
                    }
                }
            }
            17 -> {
                val activity = (target as ChatSdkShareLocationActivity)
                // The click is tracked before the location fetch starts, and the fetch is called
                // with true.
                ChatTracker.trackEvent("LOCATION_MY_LOCATION_CLICKED");
                activity.fetchCurrentLocation(true)
            }
            18 -> {
                // The handler is called through the class with the fragment instance passed in,
                // not as a method on the instance.
                AddAttachmentFragment.onAttachmentOptionClicked((target as AddAttachmentFragment));
            }
            19 -> {
                val noContentView = target as ChatSDKNoContentView
                noContentView.interaction?.onActionClicked();
            }
            20 -> {
                with(target as ChatImageBubbleView) {
                    data?.apply {
                        // shouldDownload is set before rebinding, so bindImage runs with the flag
                        // on. The image-click callback then receives the same data object.
                        shouldDownload = true;
                        bindImage(this)
                    }
                    data?.let { interaction?.onImageClicked(it) }
                }
            }
            21 -> {
                val fragment = target as CrystalFragmentV2
                val activity: Activity?
                activity = fragment.activity
                // Back is not pressed when the fragment has no activity or its activity is
                // finishing.
                if (activity == null || activity.isFinishing) {
                    return
                }
                activity.onBackPressed()
            }
            22 -> {
                // The callback is fetched at click time. If callbackRef or the object it returns
                // is null, nothing happens.
                val fragment = target as LocationMapFragment
                (fragment.callbackRef?.get() as LocationMapFragment.Callback?)
                        ?.getSearchHandler()?.onCurrentLocationClicked()
            }
            23 -> {
                // Same lookup as case 22: a null callbackRef or a null result means the
                // current-location request is skipped.
                val fragment = target as LocationSearchFragment
                (fragment.callbackRef?.get() as LocationSearchFragment.Callback?)
                        ?.getLocationSearchHandler()?.onUseCurrentLocationClicked()
            }
            24 -> {
                val viewHolder = target as FeedSnippetType14ViewHolder;
                // The left icon is marked selected and the icons are refreshed before tracking and
                // the callback, so the UI shows the selection first.
                viewHolder.snippetData?.let { it.setSelectedIcon(it.leftIcon) }
                viewHolder.refreshIcons();
                // Tracking is skipped when AtomicLibInit has no provider or no tracking provider.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    it.trackClick(viewHolder.snippetData?.leftIcon)
                }
                viewHolder.interaction?.leftIconClicked()
            }
            // Here target is any zero-argument function, and its return value is discarded.
            25 -> {
                (target as Function0<*>).invoke()
            }
            26 -> {
                with(target as ZTvSwitchWithEndTextView) {
                    // The end button comes from the tab at selectedPosition, or from tab 0 when no
                    // position is set. A missing tab, end button or action means no callback.
                    val data = switchData?.tabs?.let { tabs ->
                        ListUtils2.getSafe(switchData?.selectedPosition ?: 0, tabs) as TabRendererData?
                    }?.endButton
                    data?.clickAction?.let {
                        atomTvEndInteractionListener?.onRightTextTapped(it)
                    }
                }
            }
            27 -> {
                with(target as AccordionSnippetType8View){
                    // The bottom button is tracked even when it is null, and the interaction then
                    // receives a possibly null click action.
                    AtomicLibInit.provider?.getTrackingProvider()?.let {
                        it.trackClick(accordionData?.bottomButton)
                    }
                    interaction?.onAccordion8BottomButtonClicked(accordionData?.bottomButton?.clickAction)
                }
            }
            28 -> {
                val floatingPillView = target as FloatingPillView
                // Unlike case 27, the pill callback runs only when pillData has a click action,
                // although the click is tracked either way.
                AtomicLibInit.provider?.getTrackingProvider()?.let {
                    it.trackClick(floatingPillView.pillData)
                }
                floatingPillView.pillData?.clickAction?.let {
                    floatingPillView.interaction?.onPillClicked(it)
                }

            }
            else -> {
                with(target as InteractiveSnippetType1){
                    with(this) {
                        onSnippetClicked()
                    }
                }
            }
        }
    }
}
