/*
 * Feeds LiveData emissions to one of many screens through a single Observer class. The integer
 * kind, fixed at construction, picks one branch: values 0 to 28 each have their own, and every
 * other value falls to the last. Each branch casts target to the one screen, view model or view
 * holder it expects and casts the emitted value to that screen's type. It then updates views,
 * adapters or LiveData, or starts or finishes activities. Branches share no state; the observer
 * holds only target and kind, so pairing a kind with the wrong target type throws
 * ClassCastException on the first emission.
 */
package com.application.zomato.collections.v14.views

import android.content.Intent
import android.text.TextUtils
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.GoldCartPaddingRunnable
import androidx.camera.camera2.internal.TargetArgumentRunnable
import androidx.camera.core.DeferredViewTaskRunnable
import androidx.camera.core.PayloadDispatchRunnable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystal.tips.TipsCartModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.paymentStatus.domain.ActiveOrdersData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.viewmodels.LinkedDishAddedListener
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.view.CrystalTopMapCallback
import com.zomato.crystal.view.CrystalViewAction
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapterUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Observer shared by several screens; [kind] selects which screen [target] is and how the
 * observed value is applied to it.
 */
class DispatchingObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        // Dispatch looks only at kind, never at the emitted value, so a value of an unexpected
        // type fails at that branch's cast rather than being skipped.
        when (kind) {
            0 -> {
                val fragment = target as CollectionDetailsFragment
                val adapter = fragment.adapter
                // A null emission throws NullPointerException here, so this branch needs a
                // non-null value; the view model goes to submitData wrapped in
                // CollectionDetailsObserverChanges.
                val data = any!!
                val viewModel = fragment.collectionDetailsViewModel
                UniversalAdapterUtils.submitData(
                    adapter, data, CollectionDetailsObserverChanges(viewModel)
                )
            }
            1 -> {
                val fragment = target as FeedingIndiaCartFragment
                // The activity is read only while the fragment is added; otherwise it is null and
                // the branch does nothing, as it also does for a finishing or destroyed activity.
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (any is ZDonationOptionsData) {
                        val adapter = fragment.adapter
                        // Indices are gathered in one pass and changed in a second, so updateItem
                        // never runs inside the forEachIndexed over adapter.items.
                        val donationIndices = ArrayList<Int>()
                        adapter.items.forEachIndexed { index, item ->
                            if (item is ZDonationOptionsData) {
                                donationIndices.add(index)
                            }
                        }
                        // Deselect every other donation option
                        for (index in donationIndices) {
                            val item = adapter.getItem(index)
                            // The option whose postKey equals the emitted one keeps its state; for
                            // example, with options A, B and C and B emitted, A and C are set
                            // unselected and rebound while B is untouched.
                            if (item is ZDonationOptionsData && item.postKey != any.postKey) {
                                item.isSelected = false
                                adapter.updateItem(index, item)
                            }
                        }
                    }
                    if (any is CitizenShipCheckbox) {
                        // Only an explicit false hides the container (8 is View.GONE); true or
                        // null show it (0 is View.VISIBLE).
                        if (any.isSelected == false) {
                            fragment.cartButtonContainer.visibility = 8
                        }
                        else {
                            fragment.cartButtonContainer.visibility = 0
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as GoldCartFragment
                val data = any as NewCartButton.CartButtonData?
                val binding = fragment.binding
                // Nothing happens when the binding or its cart button is missing.
                val cartButton: View? = binding?.cartButton
                if (cartButton != null) {
                    // Starts as View.GONE; only non-null CartButtonData sets the data, posts the
                    // padding runnable to the fragment's view and makes the button visible, so a
                    // null emission hides it.
                    var visibility = 8
                    if (data != null) {
                        binding?.cartButton?.setCartButtonData(data)
                        if (fragment.view != null) {
                            fragment.view?.post(GoldCartPaddingRunnable(fragment, 5))
                        }
                        visibility = 0
                    }
                    cartButton.visibility = visibility
                }
            }
            3 -> {
                val fragment = target as LegendsCalendarFragment
                // The value is expected as a pair of the row list and an animate flag; the content
                // view is made visible before the rows are set.
                val pair = any as Pair<*, *>
                fragment.contentView?.visibility = 0
                fragment.adapter?.setData(pair.first as List<UniversalRvData>)
                // The layout animation is scheduled only when the second element is true; a second
                // element that is not a Boolean throws ClassCastException.
                if (pair.second as Boolean) {
                    fragment.contentView?.scheduleLayoutAnimation()
                }
            }
            4 -> {
                val fragment = target as NotificationPrefsFragment
                // A null TitleRvData, or one without title text, sets the toolbar title to null.
                val data = any as TitleRvData?
                fragment.toolbarTitle.text = data?.titleData?.text
            }
            5 -> {
                val fragment = target as ProMembershipFragment
                // The value is only cast and never used; every emission, null included, calls
                // handleEvent.
                any as Unit?
                ProMembershipFragment.handleEvent(fragment)
            }
            6 -> {
                val fragment = target as GoldFaqFragment
                // Null emissions are ignored; non-null ButtonData reaches the interaction listener
                // only if one is attached.
                val data = any as ButtonData?
                if (data != null) {
                    fragment.interactionListener?.onButtonClicked(data)
                }
            }
            7 -> {
                val homeActivity = target as HomeActivity
                // The keyboard is hidden and a toast shown only for a non-empty string while the
                // activity is not finishing; 0 is Toast.LENGTH_SHORT.
                val str = any as String?
                if (str != null && !homeActivity.isFinishing && !TextUtils.isEmpty(str)) {
                    KeyboardUtils.hideKeyboard(homeActivity)
                    Toast.makeText(homeActivity, str, 0).show()
                }
            }
            8 -> {
                val tipsCartBottomSheet = target as TipsCartBottomSheet
                val list = any as List<UniversalRvData>
                // The model comes from the sheet's data provider, not from the emitted list, which
                // is used only for the adapter at the end.
                val tipsCartModel: TipsCartModel? = tipsCartBottomSheet.dataProvider?.getTipsCartModel()
                // hasTrackedTipData makes this block run at most once per sheet, and only once
                // order status and tab id are both present; the flag is set even when the event is
                // then skipped.
                if (!tipsCartBottomSheet.hasTrackedTipData && tipsCartModel?.orderStatus != null &&
                    tipsCartModel.tabID != null) {
                    tipsCartBottomSheet.hasTrackedTipData = true
                    // The event is recorded only when the flag is first set, unless the source is
                    // exactly "mx_tip_crystal".
                    if (tipsCartModel?.source != "mx_tip_crystal") {
                        val tabId = tipsCartModel?.tabID
                        val trackingEvent = TableEventTracker.GoldPlanTrackingEvent()
                        trackingEvent.eventName = "O2CrystalRunnrTipDataFetched"
                        // tabId is non-null here because of the check above, so eventValue is its
                        // string form.
                        trackingEvent.eventValue = tabId.toString()
                        Jumbo.recordEvent(trackingEvent.build())
                    }
                }
                val title: View = tipsCartBottomSheet.title
                // The title stays View.GONE unless either header title data or a non-empty plain
                // header title is present.
                var titleVisibility = 8
                // Rich headerTitleData wins; the plain headerTitle is used only when it is absent,
                // and with neither the separator is hidden too. Example: with headerTitleData null
                // and headerTitle "Tip", the text becomes Tip and both title and separator show.
                if (tipsCartModel?.runnrTip?.headerTitleData != null) {
                    AtomicViewUtils.applyTextData(
                        tipsCartBottomSheet.title,
                        ZTextData.Companion.create(25, tipsCartModel.runnrTip?.headerTitleData)
                    )
                    tipsCartBottomSheet.bottomSeparator.visibility = 0
                    titleVisibility = 0
                }
                else {
                    if (tipsCartModel?.runnrTip?.headerTitle.isNullOrEmpty()) {
                        tipsCartBottomSheet.bottomSeparator.visibility = 8
                    }
                    else {
                        tipsCartBottomSheet.title.text = tipsCartModel?.runnrTip?.headerTitle
                        tipsCartBottomSheet.bottomSeparator.visibility = 0
                        titleVisibility = 0
                    }
                }
                title.visibility = titleVisibility
                // The emitted list is applied in every case, after the header state is settled.
                tipsCartBottomSheet.adapter.setData(list)
            }
            9 -> {
                val postOrderPaymentActivity = target as PostOrderPaymentActivity
                // Needs a non-null Boolean: true shows the loader container and false hides it.
                val showLoader = any as Boolean
                if (showLoader) {
                    postOrderPaymentActivity.loaderContainer?.visibility = 0
                }
                else {
                    postOrderPaymentActivity.loaderContainer?.visibility = 8
                }
            }
            10 -> {
                val dinePaymentStatusFragment = target as DinePaymentStatusFragment
                val activeOrdersData = any as ActiveOrdersData
                // The flag is read before the animations are built and flipped only at the end, so
                // both animations and the alpha view use the state from before this emission.
                val isExpanded = dinePaymentStatusFragment.isActiveOrdersExpanded
                val topIcon = dinePaymentStatusFragment.activeOrderRvTopIcon
                val headerIcon = dinePaymentStatusFragment.pageHeaderIcon
                // The top icon is aligned horizontally with the page header icon and moved down by
                // dimen_10 before animating.
                topIcon.x = headerIcon.x
                topIcon.translationY = topIcon.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
                // Null orders become an empty list.
                val orders = activeOrdersData.orders ?: emptyList()
                // The two calls differ only in their last two flags; the first result runs on the
                // orders list and the second on the top icon.
                val expandOrderAnimation = dinePaymentStatusFragment.createOrdersAnimation(isExpanded, orders, true, false)
                val collapseOrderAnimation = dinePaymentStatusFragment.createOrdersAnimation(isExpanded, orders, false, true)
                dinePaymentStatusFragment.activeOrdersRv.clearAnimation()
                dinePaymentStatusFragment.activeOrdersRv.startAnimation(expandOrderAnimation)
                dinePaymentStatusFragment.activeOrderRvTopIcon.clearAnimation()
                dinePaymentStatusFragment.activeOrderRvTopIcon.startAnimation(collapseOrderAnimation)
                // The alpha view shows when the list was collapsed before this emission and hides
                // when it was expanded.
                dinePaymentStatusFragment.pageAlphaView.visibility = if (!isExpanded) 0 else 8
                // Each emission flips the expanded state, so two emissions return to the starting
                // state.
                dinePaymentStatusFragment.isActiveOrdersExpanded = !dinePaymentStatusFragment.isActiveOrdersExpanded
            }
            11 -> {
                val fragment = target as GiftingFragment
                val list = any as List<UniversalRvData>?
                val contentAdapter = fragment.adapter
                // Data is set only when the adapter exists; a null list then throws
                // NullPointerException.
                if (contentAdapter != null) {
                    contentAdapter.setData(list!!)
                }
            }
            12 -> {
                val menuTabFragmentViewModelImpl = target as MenuTabFragmentViewModelImpl
                val menuItem = any as ZMenuItem
                // Items missing an id, menu name or category id are ignored.
                if (!menuItem.id.isNullOrBlank() && !menuItem.menuName.isNullOrBlank() &&
                    !menuItem.categoryId.isNullOrBlank()) {
                    // Reads the current rows of the LiveData, which may be null.
                    val items = menuTabFragmentViewModelImpl.rvItemsLiveData.value as ArrayList<UniversalRvData>?
                    val index = items?.indexOfFirst { data ->
                        menuItem.menuName == MenuCartHelper.getMenuItemData(data)?.menuName &&
                            menuItem.id == MenuCartHelper.getMenuItemData(data)?.id
                    }
                    // Selection is published when the row list is null or a row matches both menu
                    // name and id; only a list without the item (index -1) skips it.
                    if (index == null || index != -1) {
                        // as? gives null when the LiveData is not mutable, and setValue is then
                        // skipped.
                        val selectedItem = menuTabFragmentViewModelImpl.getSelectedItemLiveData() as?
                            MutableLiveData<Pair<String?, String?>>
                        selectedItem?.setValue(Pair(menuItem.id, menuItem.categoryId))
                    }
                }
            }
            13 -> {
                val fragment = target as BaseMenuCustomizationFragment
                // A null overlay type throws NullPointerException at the unwrap.
                val overlayType = any as Int?
                fragment.mOverlay.setOverlayType(overlayType!!)
            }
            14 -> {
                val fragment = target as CartFullPageFragment
                // The event payload is not read; any emission calls handleGoldAction(true) when a
                // view model exists.
                val eventData = any as EventData2<*>?
                fragment.viewModel?.handleGoldAction(true)
            }
            15 -> {
                val fragment = target as ChangeCustomizationFragment
                // A null value throws at the unwrap; a blank itemId leaves the view model
                // unchanged.
                val customizationHelperData = (any as CustomizationHelperData?)!!
                val itemId: String = customizationHelperData.itemId
                if (!itemId.isBlank()) {
                    fragment.getViewModel().updateCustomizationData(customizationHelperData)
                }
            }
            16 -> {
                val fragment = target as MenuFragment
                // The config, which may be null, is passed on with null as the second argument.
                val searchBottomSheetColorConfig = any as SearchBottomSheetColorConfig?
                fragment.communicator.setSearchColorConfig(searchBottomSheetColorConfig, null)
            }
            17 -> {
                val fragment = target as MenuSearchFragment
                val linkedDish = any as AddedLinkedDishInfoModel?
                val listener = fragment.viewModel as? LinkedDishAddedListener
                listener?.onLinkedDishAdded(linkedDish!!)
            }
            18 -> {
                val fragment = target as SearchV14Fragment
                // A null Resource throws NullPointerException before handleResourceState runs.
                val resource = any as Resource<Any?>?
                fragment.handleResourceState(resource!!)
            }
            19 -> {
                val fragment = target as SmartMenuFragment
                // Null emissions do nothing, not even onItemsUpdated.
                if (any != null) {
                    // Every adapter row goes to the view model's update checker; matching rows get
                    // notifyItemChanged with the emitted value as payload, and onItemsUpdated runs
                    // once afterwards even if no row matched or the adapter is null.
                    fragment.adapter?.items?.forEachIndexed { index, data ->
                        if (fragment.menuViewModel?.getItemUpdateChecker()?.shouldUpdateItem(data, any) == true) {
                            fragment.adapter?.notifyItemChanged(index, any)
                        }
                    }
                    fragment.onItemsUpdated()
                }
            }
            20 -> {
                val fullScreenVideoPlayer2Activity = target as FullScreenVideoPlayer2Activity
                val data = any as ZTextData?
                AtomicViewUtils.setTextData(fullScreenVideoPlayer2Activity.pageTitle, data)
                // Share button visibility follows the view model's current share data, not the
                // emitted title: it shows only for non-blank sharable text.
                val shareButton = fullScreenVideoPlayer2Activity.shareButton
                val sharableText = fullScreenVideoPlayer2Activity.viewModel?.currentShareData()?.sharableText
                shareButton.visibility = if (!sharableText.isNullOrBlank()) 0 else 8
            }
            21 -> {
                val giftCardBalanceActivity = target as GiftCardBalanceActivity
                val eventData = any as EventData2<*>?
                if (!giftCardBalanceActivity.isFinishing && !giftCardBalanceActivity.isDestroyed) {
                    val intent = giftCardBalanceActivity.intent
                    AtomicViewUtils.getActivity(giftCardBalanceActivity)?.finish()
                    giftCardBalanceActivity.startActivity(intent)
                }
            }
            22 -> {
                val fragment = target as GiftCartFragment
                // Expected as a pair of an Intent and a request code; the code may be any Number
                // and is converted with toInt.
                val pair = any as Pair<*, *>?
                if (pair != null) {
                    // Launches only while the fragment is added and its activity is neither
                    // finishing nor destroyed.
                    val activity = (if (fragment.isAdded) fragment else null)?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.startActivityForResult(
                            pair.first as Intent, (pair.second as Number).toInt()
                        )
                    }
                }
            }
            23 -> {
                val baseGenericFormActivity = target as BaseGenericFormActivity
                // The payload is not read; any emission finishes the form activity.
                val eventData = any as EventData2<*>?
                baseGenericFormActivity.finish()
            }
            24 -> {
                val fragment = target as GenericCartFragment
                val dineActionProgressData = any as DineActionProgressData?
                val animationHelper = fragment.dineActionAnimationHelper
                // A null progress value throws here, before notifyAction, so neither call runs.
                val progressData = dineActionProgressData!!
                // The init provider, if set, is notified before the helper handles the progress.
                AtomicLibInit.initProvider?.notifyAction()
                animationHelper.handleProgress(progressData)
            }
            25 -> {
                val crystalBottomSheetFragmentV2 = target as CrystalBottomSheetFragmentV2
                // The Boolean is not read; the transition depends only on the view model's sheet
                // state.
                val bool = any as Boolean?
                if (crystalBottomSheetFragmentV2.viewModel?.isBottomSheetShown() == true &&
                    crystalBottomSheetFragmentV2.viewModel?.currentBottomsheetState == 3) {
                    // beginDelayedTransition makes the next layout changes inside rootLayout
                    // animate.
                    TransitionManager.beginDelayedTransition(crystalBottomSheetFragmentV2.rootLayout, AutoTransition())
                }
            }
            26 -> {
                val crystalTopFragmentV2 = target as CrystalTopFragmentV2
                val crystalOffersData = any as CrystalOffersData?
                val mapView = crystalTopFragmentV2.mapView
                // Nothing to do while the map exists but is not loaded yet
                val isMapPending = if (mapView != null) {
                    val mapFragment = mapView.mapFragment
                    // Without a mapView the branch goes on; with one, it waits for its map
                    // fragment to exist and be loaded.
                    mapFragment == null || !mapFragment.isMapLoaded()
                }
                else {
                    false
                }
                if (!isMapPending) {
                    // Non-null offers zoom the map to them with a success and a failure action;
                    // null offers run the staggered offer animation instead.
                    if (crystalOffersData != null) {
                        crystalTopFragmentV2.prepareOffersView()
                        crystalTopFragmentV2.mapView?.setDirectionButtonVisibility(false)
                        crystalTopFragmentV2.mapView?.resetMap()
                        val onSuccess = PayloadDispatchRunnable(4, crystalTopFragmentV2, crystalOffersData)
                        val onFailure = CrystalViewAction(crystalTopFragmentV2, 1)
                        crystalTopFragmentV2.mapView?.zoomToOffers(onSuccess, onFailure)
                    }
                    else {
                        val viewHolders = crystalTopFragmentV2.offerViewHolders
                        // With no view holders nothing is posted, but the map callback below is
                        // still set.
                        if (!viewHolders.isNullOrEmpty()) {
                            // Map interaction is turned off before the animations are queued.
                            crystalTopFragmentV2.mapView?.isInteractive = false
                            // Show the offers one after another; the last one also gets a completion action
                            viewHolders.forEachIndexed { index, viewHolder ->
                                val isLast = index == viewHolders.size - 1
                                val handler = crystalTopFragmentV2.handler
                                val delay = crystalTopFragmentV2.offerAnimationDelay
                                val startDelay = crystalTopFragmentV2.offerAnimationStartDelay
                                // Offer i is posted at startDelay + i * delay; for example, with
                                // delay 100, start delay 200 and three holders, posts land at 200,
                                // 300 and 400, and only the last carries the completion runnable.
                                if (isLast) {
                                    val onComplete = DeferredViewTaskRunnable(crystalTopFragmentV2, 15)
                                    handler.postDelayed(TargetArgumentRunnable(11, viewHolder, onComplete), delay * index + startDelay)
                                }
                                else {
                                    handler.postDelayed(TargetArgumentRunnable(11, viewHolder, null), delay * index + startDelay)
                                }
                            }
                        }
                        // The callback is set on every null-offer emission once the map is ready.
                        crystalTopFragmentV2.mapView?.setMapCallback(
                            CrystalTopMapCallback(crystalTopFragmentV2)
                        )
                    }
                }
            }
            27 -> {
                // Casting and handling go to handleSearchAction; a null billboard state is passed
                // on as it is.
                val fragment = target as DiningSearchV14Fragment
                DiningSearchV14Fragment.handleSearchAction(
                    fragment, any as DiningSearchViewModel.BillboardState?
                )
            }
            28 -> {
                val addressFieldViewHolder = target as AddressFieldViewHolder
                val addressTag = any as AddressTag?
                val selectionIndicator = addressFieldViewHolder.selectionIndicator
                val selectedTag = addressFieldViewHolder.tagWithSelection?.addressTag
                // The indicator shows only when the holder's selected tag is non-null and equals
                // the emitted tag; a null emission or a different tag hides it.
                val isSelected = selectedTag != null && selectedTag == addressTag
                selectionIndicator.visibility = if (isSelected) 0 else 8
            }
            else -> {
                // Every kind not matched above, not one single value, lands here and must carry a
                // LocationMapFragment.
                val locationMapFragment = target as LocationMapFragment
                val snappingConfig = any as ZomatoLocation.SnappingConfig?
                LocationMapFragment.onSnappingConfigChanged(
                    locationMapFragment,
                    snappingConfig
                )
            }
        }
    }
}
