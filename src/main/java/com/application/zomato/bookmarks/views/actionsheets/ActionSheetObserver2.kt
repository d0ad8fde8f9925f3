/*
 * Reacts to LiveData emissions for many unrelated screens by casting the untyped target and value
 * to what the branch for the fixed type expects. The target is cast with an unchecked `as`, so a
 * target of the wrong class throws ClassCastException on the first emission. Most branches push
 * the new value straight into views, adapters or view models. The location branch uses the Wi-Fi
 * SSID to find a cached position for the first tab request. The cart branch chooses between
 * refetching and replaying cached cart data. The fallback branch launches a wallet app or an
 * Amazon Pay charge flow for a result.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCheckChangeListener
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeAnalyticsTracker
import com.zomato.reviewsFeed.init.ReviewsKit
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.selectedItems
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationEntity
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper
import com.zomato.android.locationkit.utils.LocationKitConfig
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType37
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentKitConfig
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.nativeotp.utils.NativeOtpUiModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsZomatoUtils
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils
import java.lang.ref.WeakReference

/**
 * Shared observer; [type] selects which screen's reaction runs for [target].
 */
class ActionSheetObserver2(@JvmField val target: Any?, @JvmField val type: Int) : Observer<Any?> {

    /**
     * Runs on every emission of the observed LiveData. Each branch treats obj by its own null
     * rule: some skip null, some pass it on to views, and some force it with !!, which throws
     * NullPointerException when null is emitted.
     */
    override fun onChanged(obj: Any?) {
        when (type) {
            0 -> {
                val action = target as BottomSheetBookmarkCollectionAction
                // Non-null data shows and fills the private-collection row; null hides it.
                val data = obj as BookmarkCollectionPrivateSnippetData?
                if (data != null) {
                    // 0 is View.VISIBLE; the container is shown before the holder's views are
                    // filled.
                    action.privateSnippetViewHolder?.container?.visibility = 0
                    val viewHolder = action.privateSnippetViewHolder
                    if (viewHolder != null) {
                        AtomicViewUtils.setTextData(viewHolder.titleView, data.title)
                        AtomicViewUtils.setTextData(viewHolder.subtitleView, data.subtitle)
                        val checkButton = viewHolder.checkButton
                        checkButton?.isChecked = data.isSelected
                        // The listener is attached after isChecked is set, so setting the initial
                        // state never reaches the listener created here; any listener from an
                        // earlier emission is still attached at that moment.
                        checkButton?.setOnCheckedChangeListener(BookmarkCheckChangeListener(0, data, viewHolder))
                    }
                } else {
                    // 8 is View.GONE, so a null value removes the row from layout rather than
                    // leaving blank space.
                    action.privateSnippetViewHolder?.container?.visibility = 8
                }
            }
            1 -> {
                val activity = target as GenericFormActivityV2
                // Any non-null value triggers a reload. If the value is not an Intent, null is
                // stored under FORM_DATA_KEY and fetchData still runs.
                if (obj != null) {
                    val extraParams = activity.getViewModel().extraParams
                    val intent = obj as? Intent
                    extraParams.put(
                        GenericFormActivityV2.FORM_DATA_KEY,
                        intent?.getStringExtra(GenericFormActivityV2.RESULT_EXTRA_KEY)
                    )
                    // fetchData runs only after extraParams is updated, so the request carries the
                    // returned form data.
                    activity.getViewModel().fetchData()
                }
            }
            2 -> {
                val fragment = target as PhoneVerificationFragment
                val message = obj as String?
                if (!TextUtils.isEmpty(message)) {
                    // The isEmpty check skips null and empty messages; 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(fragment.context, message, 0).show()
                }
            }
            3 -> {
                val activity = target as HomeActivity
                // The location refresh runs on every emission, whether or not a cached Wi-Fi
                // location is found later.
                activity.refreshLocationAfterPermission()
                LocationKitUtils.getInstance().wifiHelper
                // A null SSID is folded into the same "<unknown ssid>" string, so both cases take
                // the no-Wi-Fi path and skip the cache lookup.
                val ssid = LocationKitUtils.getWifiInfo().ssid ?: "<unknown ssid>"
                val locationData: SSIDLocationEntity.LocationData?
                if (ssid != "<unknown ssid>") {
                    // Events are recorded only when LocationKitConfig.tracker is set, but they are
                    // sent through Jumbo rather than through that tracker.
                    if (LocationKitConfig.tracker != null) {
                        val event = TableEventTracker.Builder()
                        event.eventName = "user_wifi_status"
                        event.eventValue = true.toString()
                        Jumbo.recordEvent(event.build())
                    }
                    // The cache is keyed by SSID. A miss gives null and leads to the
                    // cached_lat_lng_not_used event below.
                    locationData = SSIDLocationWrapper.getCachedLocation(ssid)
                    if (LocationKitConfig.tracker != null) {
                        val exists = locationData != null
                        val event = TableEventTracker.Builder()
                        event.eventName = "ssid_cached_location_exists"
                        event.eventValue = exists.toString()
                        Jumbo.recordEvent(event.build())
                    }
                } else {
                    if (LocationKitConfig.tracker != null) {
                        val event = TableEventTracker.Builder()
                        event.eventName = "user_wifi_status"
                        event.eventValue = false.toString()
                        Jumbo.recordEvent(event.build())
                    }
                    locationData = null
                }
                var zLatLng: ZLatLng? = null
                if (locationData != null) {
                    val latitude = locationData.latitude
                    val longitude = locationData.longitude
                    // Both coordinates must be present; a cached entry with only one of them is
                    // treated like a miss.
                    if (latitude != null && longitude != null) {
                        zLatLng = ZLatLng(latitude.toDouble(), longitude.toDouble())
                    }
                }
                if (zLatLng != null) {
                    // The flag and the cached coordinates are stored even when tabs were already
                    // fetched; only the tab request itself is skipped in that case.
                    HomeAnalyticsTracker.isCachedLocationUsed = true
                    val latitude = zLatLng.latitude
                    val longitude = zLatLng.longitude
                    HomeAnalyticsTracker.trackEvent("cached_lat_lng_used", "true", latitude.toString(), longitude.toString())
                    val homeViewModel = activity.getHomeViewModel()
                    homeViewModel.cachedLatitude = latitude
                    homeViewModel.cachedLongitude = longitude
                    val viewModel = activity.getHomeViewModel()
                    // isTabsFetched stops a second tab request once tabs have been loaded by
                    // another path.
                    if (!viewModel.isTabsFetched) {
                        viewModel.isCachedLocationRequested = true
                        val source = LocationSearchSource.APP_LAUNCH_CACHE.source
                        // 1 when permission is granted and location services are on, otherwise -1;
                        // the value goes to fetchTabs as the permission status.
                        val permissionStatus: Int? =
                            if (LocationKitUtils.hasLocationPermission() && LocationKitUtils.isLocationEnabled()) 1 else -1
                        val homeRepo = viewModel.repository
                        // Both perf traces start before the loading state and the request, so the
                        // measured span covers the whole fetch.
                        PerfTracker.start("TAB_REQUEST")
                        JumboPerfTrace.start("TAB_REQUEST")
                        // Loading is published before fetchTabs so observers of the tabs resource
                        // can show progress right away.
                        homeRepo.setTabsResource(Resource.loading())
                        homeRepo.tabsFetcher.fetchTabs(
                            zLatLng, permissionStatus, null, null, null, 0L,
                            homeRepo.queryParams, source, homeRepo.tabsScope, homeRepo.tabsCallback
                        )
                        // Observation of the tabs is attached only after the fetch has been
                        // issued, and isFromCache is reset last.
                        homeRepo.observeTabs()
                        homeRepo.isFromCache = false
                    }
                } else {
                    HomeAnalyticsTracker.trackEvent("cached_lat_lng_not_used", "true")
                }
            }
            4 -> {
                val fragment = target as DineSuborderCartFragment
                val message = obj as String?
                if (fragment.isAdded) {
                    // The toast is shown only while the fragment is attached and its activity is
                    // neither finishing nor destroyed, so emissions that arrive after the screen
                    // closes are dropped.
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, message, 0).show()
                    }
                }
            }
            5 -> {
                val fragment = target as FullScreenVideoPlayer0Fragment
                // A null value is passed straight to setData; nothing happens while the sticky CTA
                // view holder does not exist.
                val stickyCtaData = obj as ZStickyCtaData?
                fragment.stickyCtaButtonVH?.setData(stickyCtaData)
            }
            6 -> {
                val fragment = target as HomeListFragment
                // The emitted value is ignored; every change rebinds the whole list.
                fragment.getAdapter().notifyDataSetChanged()
            }
            7 -> {
                val viewModel = target as CartFragmentViewModel
                // Cart mode is posted asynchronously, while isCartOpenLiveData below is set
                // synchronously, so observers of the two may see the change at different times.
                viewModel.cartModeLiveData.postValue(viewModel.isCartVisible())
                val isCartMode = viewModel.isCartVisible()
                val isCartOpen = viewModel.isCartOpenLiveData
                if (isCartMode) {
                    val cartRepo = viewModel.cartRepo
                    cartRepo.isCartScreenVisible = true
                    isCartOpen.value = true
                    // Example: a last fetch 10,000 ms ago with a ttl of 30,000 keeps the cache.
                    // With no cache config the ttl is 0, so any elapsed time of zero or more
                    // forces an EXPIRED fetch.
                    val elapsed = System.currentTimeMillis() - cartRepo.lastCartFetchTime
                    val ttl = cartRepo.cartCacheConfig?.ttl ?: 0L
                    if (elapsed >= ttl) {
                        cartRepo.fetchCart(callType = CartPageLoadCallType.EXPIRED)
                    } else {
                        val cartData = cartRepo.cartDataLiveData.value
                        // Cached data is replayed only when it exists and viewCartClickTimestamp
                        // is non-zero; otherwise nothing is loaded in this branch.
                        if (cartData != null && cartRepo.viewCartClickTimestamp != 0L) {
                            val fetchJob = cartRepo.job
                            // CONCURRENT is passed while an earlier fetch job is still active, and
                            // NOT_EXPIRED otherwise.
                            cartRepo.onCachedCartLoaded(
                                cartData,
                                if (fetchJob != null && fetchJob.isActive) CartPageLoadCallType.CONCURRENT
                                else CartPageLoadCallType.NOT_EXPIRED,
                                viewModel.initModel
                            )
                            // Resetting the timestamp to 0 means a later emission within the ttl
                            // does not replay the cached cart again until the timestamp is set
                            // anew.
                            cartRepo.viewCartClickTimestamp = 0L
                        }
                    }
                    // Runs after either the fetch or the cache replay has been started.
                    viewModel.onCartModeEnabled()
                } else {
                    isCartOpen.value = false
                    // Leaving cart mode hides the loader and clears the cart and bottom data, so
                    // stale content does not remain in those LiveData.
                    viewModel.loaderEvent.postValue(SingleEvent(Pair(false, null)))
                    viewModel.cartDataLiveData.value = null
                    viewModel.bottomDataLiveData.value = null
                }
            }
            8 -> {
                val menuViewModel = target as MenuViewModel
                // Only true or false are handled; a null emission throws at the !! on the next
                // line.
                val isSearchMode = obj as Boolean?
                menuViewModel.setSearchModeWithDefaults(isSearchMode!!)
            }
            9 -> {
                val fragment = target as MenuTabFragment
                val addedModel = obj as AddedLinkedDishInfoModel?
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // The model is forced non-null only after a view model is found; a missing
                    // view model skips the whole branch.
                    val model = addedModel!!
                    // Nothing is removed unless at least one linked dish has been added.
                    if (viewModel.getMenuData().linkedDishHelper.addedLinkedDishes.size > 0) {
                        val menuRepository = viewModel.getMenuRepository()
                        // Linked dishes are removed only when the dish they are linked to has a
                        // cart count of zero among the repository's selected items.
                        if (menuRepository.getTotalItemCountInCart(model.addedLinkedDishId, menuRepository.selectedItems) == 0) {
                            val linkedDishHelper = viewModel.getMenuData().linkedDishHelper
                            val menuItems = viewModel.rvData.value
                            // The view model is passed to removeLinkedDish through a weak
                            // reference.
                            val reference = WeakReference(viewModel)
                            val addedLinkedDishId = model.addedLinkedDishId
                            // Matches are copied first, so the loop over addedLinkedDishes ends
                            // before any removal runs. For example, two entries that share the id
                            // are both removed, each by its own actualItemId and categoryId.
                            val matching = ArrayList<AddedLinkedDishInfoModel>()
                            for (item in linkedDishHelper.addedLinkedDishes) {
                                if (addedLinkedDishId == item.addedLinkedDishId) {
                                    matching.add(item)
                                }
                            }
                            for (item in matching) {
                                linkedDishHelper.removeLinkedDish(menuItems, reference, item.actualItemId, item.categoryId)
                            }
                        }
                    }
                }
            }
            10 -> {
                val fragment = target as OrderForSomeOneFragment
                val data = obj as UniversalRvData?
                if (data != null) {
                    // Null values are ignored; each non-null value is handed to the adapter's
                    // addItem.
                    fragment.adapter?.addItem(data)
                }
            }
            11 -> {
                val fragment = target as SearchV14Fragment
                val toggleData = obj as ToggleData?
                if (toggleData?.clickAction != null) {
                    // Toggle data without a click action is treated as absent and clears the
                    // toggle, the same as a null value.
                    fragment.setGoldToggle(toggleData)
                } else {
                    fragment.setGoldToggle(null)
                }
            }
            12 -> {
                val activity = target as TvShowDetailActivity
                val textData = obj as ZTextData?
                AtomicViewUtils.setTextData(activity.toolbarTitle, textData)
                AtomicViewUtils.setTextData(activity.bottomSheetTitle, textData)
                // The same text goes to both titles, and the bottom sheet title plays the
                // fall-down animation again on every emission.
                activity.bottomSheetTitle.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down))
            }
            13 -> {
                val fragment = target as ZomatoAwardsFragment
                val selectedType = obj as String?
                var selectedIndex: Int? = null
                // When the adapter or its items are null, selectedIndex stays null and nothing is
                // notified.
                val items = fragment.adapter?.items
                if (items != null) {
                    // Position of the first type-37 snippet whose toggle post body carries the selected type
                    var position = -1
                    var index = 0
                    for (data in items) {
                        var matches = false
                        // Items of other types never match but still advance the index, so
                        // position counts every adapter item.
                        if (data is ImageTextSnippetDataType37) {
                            val actionData = data.toggleButton?.clickAction?.actionData
                            val apiCallActionData = actionData as? ApiCallActionData
                            // The toggle's post body JSON is parsed into a map, and the value
                            // under selectedTypeKey is compared as text. For example, a body of
                            // {"type":"x"} with key "type" matches a selected type of "x". A
                            // missing key turns into the string "null".
                            val postBody = apiCallActionData?.postBody
                            @Suppress("UNCHECKED_CAST")
                            val map = CommonsKitHelper.fromJson(LinkedHashMap<Any?, Any?>().javaClass, postBody) as Map<Any?, Any?>?
                            matches = map?.get(fragment.selectedTypeKey).toString() == selectedType
                        }
                        if (matches) {
                            position = index
                            break
                        }
                        index++
                    }
                    selectedIndex = position
                }
                if (selectedIndex != null && selectedIndex != -1) {
                    // Only the first matching row is notified, with a ToggleState(true) payload,
                    // so the renderer gets a partial update instead of a full rebind.
                    fragment.adapter?.notifyItemChanged(selectedIndex, ImageTextViewRendererType37.Payload.ToggleState(true))
                }
            }
            14 -> {
                val fragment = target as ZomatoPayV3CartFragment
                @Suppress("UNCHECKED_CAST")
                val set = obj as Set<String>?
                val cartHelper = fragment.itemsMapper.value
                val items = fragment.getCartAdapter().items
                // getUpdatedItems yields pairs whose first value is an adapter position, cast
                // through Number, and whose second value is the new item. A null set throws at the
                // !!.
                for (pair in cartHelper.getUpdatedItems(items, set!!)) {
                    fragment.getCartAdapter().updateItem((pair.first as Number).toInt(), pair.second)
                }
                // The top sticky snippet is rebuilt from the same set only when the view model's
                // cart response carries one.
                val response = fragment.getViewModel().getCartResponse()
                if (response != null) {
                    val topStickySnippetData = response.topStickySnippetData
                    if (topStickySnippetData != null) {
                        fragment.setTopStickySnippet(fragment.itemsMapper.value.getTopStickySnippetData(topStickySnippetData, set))
                    }
                }
            }
            15 -> {
                val fragment = target as SaveAddressFragment
                val searchText = obj as String?
                if (fragment.isViewAlive()) {
                    // Search text is pushed only while the fragment's view is alive, so emissions
                    // after the view is torn down are dropped.
                    fragment.viewmodel.getSearchText().value = searchText
                }
            }
            16 -> {
                val activity = target as SaveSharedAddressActivity
                // A null button text is passed on to setText; nothing is set when the binding or
                // the button is null.
                val buttonText = obj as String?
                activity.binding?.saveButton?.setText(buttonText)
            }
            17 -> {
                val fragment = target as FeedPostFragment
                // The possibly null action item is handed to the reviews communicator together
                // with the fragment's activity, which is null once the fragment is detached.
                val actionItemData = obj as ActionItemData?
                val reviewDataContract = ReviewsKit.communicator
                // The action is skipped when ReviewsKit.communicator is null.
                if (reviewDataContract != null) {
                    reviewDataContract.handleActionItem(fragment.activity, actionItemData)
                }
            }
            18 -> {
                val fragment = target as FeedbackFragment
                val message = obj as String?
                if (fragment.isAdded) {
                    // Same guard as the suborder cart branch: the fragment must be attached and
                    // its activity neither finishing nor destroyed. 0 is Toast.LENGTH_SHORT.
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, message, 0).show()
                    }
                }
            }
            19 -> {
                val fragment = target as ReviewDisplayFragment
                val shouldReset = obj as Boolean?
                if (shouldReset != null && shouldReset) {
                    // Only true resets; null and false leave the child list untouched. The child
                    // is looked up by tag and skipped if it is missing or of another class.
                    val childFragment = fragment.childFragmentManager.findFragmentByTag("ReviewListFragment")
                    val reviewListFragment = childFragment as? ReviewListFragment
                    reviewListFragment?.getRequestParams()?.requestType = RequestType.NORMAL
                }
            }
            20 -> {
                val fragment = target as CardCVVFragment
                val isMagicChecked = obj as Boolean?
                val binding = fragment.binding
                // The emitted boolean is forced non-null and mirrored into the magic checkbox.
                binding.magicCheckView.setChecked(isMagicChecked!!)
            }
            21 -> {
                val activity = target as NativeOTPActivity
                val uiModel = obj as NativeOtpUiModel?
                if (uiModel != null) {
                    // A null model is ignored. Each non-null model rewrites the title, button,
                    // subtitle, resend text, logo and resend data together.
                    PaymentsUiUtils.setTextData(activity.titleView, uiModel.title)
                    activity.verifyButton?.setText(uiModel.buttonText)
                    activity.subtitleView?.setText(uiModel.subtitle)
                    activity.resendTextView?.setText(uiModel.resendText)
                    ZImageLoader.loadImage(activity.logoImageView, null, uiModel.logoUrl, null)
                    activity.setResendData(uiModel.resendData)
                }
            }
            22 -> {
                val fragment = target as PaymentOptionsFragment
                // The value is forced non-null. True shows the loader (View.VISIBLE) and false
                // removes it (View.GONE).
                val isVisible = obj as Boolean?
                fragment.loaderView?.visibility = if (isVisible!!) 0 else 8
            }
            else -> {
                // Handles every type outside 0 to 22, so any unlisted type casts its target to
                // PaymentsActivity.
                val paymentsActivity = target as PaymentsActivity
                val walletData = obj as WalletInvokeFlowData?
                val activity = if (!paymentsActivity.isFinishing && !paymentsActivity.isDestroyed) paymentsActivity else null
                if (activity != null) {
                    val data = walletData!!
                    // Wallet types other than paytm and amazon_pay fall through with no action.
                    val isPaytm = data.walletType == "paytm"
                    val requestCode = paymentsActivity.walletRequestCode
                    if (isPaytm) {
                        // A null version name leaves intent null, which leads to
                        // onWalletInvokeFailed without a stack trace.
                        val version = PaymentsZomatoUtils.getPaytmVersionName(activity)
                        val intent: Intent?
                        if (version == null) {
                            intent = null
                        } else {
                            // Sign of the comparison between the installed Paytm version and 8.6.0
                            val signum: Int
                            if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty("8.6.0")) {
                                // Both versions are split on dots and compared segment by segment
                                // from the left; the first unequal segment decides the result as
                                // integers.
                                val parts = Regex("\\.").split(version, 0)
                                val minParts = Regex("\\.").split("8.6.0", 0)
                                var i = 0
                                while (i < parts.size && i < minParts.size && parts[i].equals(minParts[i], ignoreCase = true)) {
                                    i++
                                }
                                signum = if (i < parts.size && i < minParts.size) {
                                    Integer.signum(Integer.valueOf(parts[i]).compareTo(Integer.valueOf(minParts[i])))
                                } else {
                                    Integer.signum(parts.size - minParts.size)
                                }
                            } else {
                                // An empty version name counts as not older and takes the second
                                // intent layout.
                                signum = 1
                            }
                            // Versions below 8.6.0 get a bundle under "bill" that holds the amount
                            // as a double. 8.6.0 and above get flat extras with price and invoke
                            // flags. The two layouts target different activities of the same
                            // package.
                            if (signum < 0) {
                                intent = Intent()
                                val bundle = Bundle()
                                val amount = data.amount
                                // The amount key is left out of the bundle when amount is null.
                                if (amount != null) {
                                    bundle.putDouble("nativeSdkForMerchantAmount", amount.toDouble())
                                }
                                bundle.putString("orderid", data.orderId)
                                bundle.putString("txnToken", data.txnToken)
                                bundle.putString("mid", data.mid)
                                intent.putExtra("paymentmode", 2)
                                intent.putExtra("bill", bundle)
                                intent.setComponent(ComponentName("net.one97.paytm", "net.one97.paytm.AJRJarvisSplash"))
                            } else {
                                intent = Intent()
                                intent.putExtra("paymentmode", 2)
                                intent.putExtra("enable_paytm_invoke", true)
                                intent.putExtra("paytm_invoke", true)
                                intent.putExtra("price", data.price)
                                intent.putExtra("nativeSdkEnabled", true)
                                intent.putExtra("orderid", data.orderId)
                                intent.putExtra("txnToken", data.txnToken)
                                intent.putExtra("mid", data.mid)
                                intent.setComponent(ComponentName("net.one97.paytm", "net.one97.paytm.AJRRechargePaymentActivity"))
                            }
                        }
                        if (intent != null) {
                            // Launch failures, such as ActivityNotFoundException when no matching
                            // app is installed, are reported with their stack trace instead of
                            // propagating.
                            try {
                                activity.startActivityForResult(intent, requestCode)
                            } catch (e: Exception) {
                                PaymentsZomatoUtils.onWalletInvokeFailed(data, activity, Log.getStackTraceString(e))
                            }
                        } else {
                            PaymentsZomatoUtils.onWalletInvokeFailed(data, activity, null)
                        }
                    } else if (data.walletType == "amazon_pay") {
                        var payUrl = data.payUrl
                        var started = false
                        if (payUrl != null) {
                            // Both a non-empty pay URL and a configured merchant id are required;
                            // otherwise payUrl is cleared and the failure path below runs.
                            val canInvoke = payUrl.isNotEmpty() && !PaymentKitConfig.amazonPayMerchantId.isNullOrEmpty()
                            if (!canInvoke) {
                                payUrl = null
                            }
                            if (payUrl != null) {
                                PaymentTracker.trackPaymentFlow("AmazonPaySDKPaymentFlowStarted", reason = "insufficient_balance")
                                // The !! cannot fail here because canInvoke already checked that
                                // the merchant id is neither null nor empty.
                                val merchantId = PaymentKitConfig.amazonPayMerchantId!!
                                val builder = CustomTabsIntent.Builder()
                                // The custom tab gets a white toolbar, slides in from the bottom
                                // on open and uses no animation on exit.
                                builder.setToolbarColor(ResourceUtils.getColor(R.color.sushi_white))
                                builder.setStartAnimations(activity, R.anim.slide_in_bottom_fast, R.anim.no_anim)
                                builder.setExitAnimations(activity, R.anim.no_anim, R.anim.no_anim)
                                val customTabsIntent = builder.build()
                                // The charge intent is started with the same walletRequestCode as
                                // the other wallet flow, so both flows report back under one
                                // request code.
                                activity.startActivityForResult(
                                    AmazonPayManager.getChargeIntent(APayRequestContext.create(activity, merchantId, customTabsIntent), payUrl),
                                    requestCode
                                )
                                started = true
                            }
                        }
                        // A missing or unusable pay URL is tracked as an invoke failure and closes
                        // the payments activity instead of leaving it waiting for a result.
                        if (!started) {
                            PaymentTracker.trackInvokeEvent(
                                "SDKAmazonPayInvokeFlowIntentFailed",
                                data.packageName, data.walletType, data.orderId, null
                            )
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                activity.finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
