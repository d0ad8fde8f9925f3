/*
 * Routes each LiveData change to one of many screens, view models or views, chosen by the integer
 * dispatchId fixed at construction. onChanged casts target to the class expected for that id and
 * casts the incoming value to that branch's payload type, then updates views, starts activities or
 * forwards data. Because target and dispatchId never change, each instance serves one branch; a
 * target or value of the wrong type throws ClassCastException at the cast. Any id outside 0 to 24
 * falls to the last branch, which expects a VPAVerificationActivity.
 */
package androidx.camera.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fullScreenVideoType1.domain.VideoPageAction
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeSnippetActionHelper
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesItemFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.locationkit.utils.LocationFlow
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.models.FeedModelUpdate
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.zdatakit.utils.Utils

import kotlin.Pair

import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * target is held as Any and only cast inside onChanged, so a wrong pairing of target and
 * dispatchId shows up on the first emission rather than at construction.
 */
class DispatchingObserver(val target: Any, val dispatchId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        when(dispatchId) {

            24 -> (target as PaymentOptionsFragment).apply {
                // The value must be a non-null Bundle; its extras are copied onto the launch
                // intent.
                val bundle = value as Bundle
                (this.takeIf { it.isAdded })?.activity?.run {
                    // A finishing or destroyed activity skips the launch silently.
                    if (!isFinishing && !isDestroyed) startActivityForResult(Intent(this, WalletActivity::class.java).apply {
                        putExtras(bundle)
                    }, 13)
                }
            }
            23 -> (target as NativeOTPActivity).apply {
                (value as Boolean).run {
                    // false uses INVISIBLE rather than GONE, so the progress text keeps its space
                    // in the layout.
                    if (this) {
                        progressText?.visibility = View.VISIBLE
                    } else {
                        progressText?.visibility = View.INVISIBLE
                    }
                }
            }
            22 -> (target as ReviewDisplayFragment).apply {
                value as Pair<*, *>
                // Only the first element of the Pair is read; the second is ignored. ERROR hides
                // the dim view, and every other status shows it.
                if((value.first as Resource<*>).status == Resource.Status.ERROR) {
                    dimView?.visibility = View.INVISIBLE
                } else {
                    dimView?.visibility = View.VISIBLE
                }
            }
            // Only FeedModelUpdate payloads are re-emitted; any other payload is dropped.
            // postValue schedules the set on the main thread instead of applying it at once.
            21 -> (target as BaseFeedViewModel).run {
                (value as Event<*>).payload.let {
                    if(it is FeedModelUpdate) {
                        feedUpdateLiveData.postValue(it)
                    }
                }
            }
            20 -> (target as SaveSharedAddressActivity).apply {
                // A null value clears the address text.
                binding?.addressValue?.text = value as String?
            }
            19 -> (target as LocationSearchFragment).run {
                // The argument after the safe-call chain is evaluated only if every link is
                // non-null, so a null flow throws only when a search listener exists.
                val flow = value as LocationFlow?
                callbackRef?.get()?.getSearchListener()?.onLocationFlowUpdated(flow!!)
            }
            18 -> (target as SaveAddressFragment).apply {
                val isKeyboardVisible = value as Boolean?
                if (isChildFragment()) {
                    if (isKeyboardVisible!!) {
                        ViewUtils.setHeight(binding.root, ViewUtils.getScreenHeight())
                    } else {
                        view?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                // resetBottomSheet runs on every emission, including repeats of the same value.
                resetBottomSheet()
                // Padding changes run only when the value differs from the stored keyboardVisible,
                // so repeated emissions do not post again.
                if (keyboardVisible != isKeyboardVisible) {
                    keyboardVisible = isKeyboardVisible!!
                    if (isKeyboardVisible == true) {
                        // The visible frame is measured now and its bottom reused 50 ms later;
                        // with a root height of 2000 and a frame bottom of 1200, the content gets
                        // 800 px of bottom padding.
                        val rect = Rect()
                        binding.root.getWindowVisibleDisplayFrame(rect)
                        // Clearing pending callbacks leaves only the latest delayed padding update
                        // to run.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed({
                            // Lifts the content above the keyboard once the window has settled
                            binding.contentContainer.setPadding(0, 0, 0, binding.root.rootView.height - rect.bottom)
                        }, 50L)
                    } else {
                        // On hide the save button gets its standard bottom spacing back and the
                        // content padding is cleared.
                        binding.saveAddress.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
                        binding.contentContainer.setPadding(0, 0, 0, 0)
                    }
                }
            }
            17 -> (target as LocationMapFragment).apply {
                val latLng = value as ZLatLng?
                if (latLng != null) {
                    binding.addShatteringRefreshButton.visibility = View.GONE
                    // Before committing the location, the refresh button is hidden, the timer
                    // value cleared, fetching on map idle re-enabled and the source reset to the
                    // default, then snapping mode is left.
                    viewmodel.consumeTimerLiveData.value = null
                    canFetchAPIOnMapIdle = true
                    locationSource = LocationMapFragment.DEFAULT_LOCATION_SOURCE
                    hideSnappingAddressMode(false)
                    doneWithCurrentLatLng(latLng)
                }
            }
            // The overlay is set through a safe cast, so an overlay of another class skips setItem
            // but the visibility logic still runs.
            16 -> (target as ZomatoPayV3CartFragment).apply {
                (value as NitroOverlayData).let {
                    (binding.overlay as? BaseNitroOverlay<NitroOverlayData>)?.setItem(it)
                    // Overlay type 1 sends the overlay's retry to the view model's no-internet
                    // handler and hides the scroll content; any other type shows it.
                    if (it.overlayType == 1) {
                        it.setNcvRefreshClickListener { viewModel.onNoInternetClicked() }
                        binding.zomatoPayScrollView.visibility = View.GONE
                    } else {
                        binding.zomatoPayScrollView.visibility = View.VISIBLE
                    }
                }
            }
            15 -> (target as TvShowDetailActivity).apply {
                // A null text is passed through to setTextData, and the fall-down animation
                // restarts on every emission.
                AtomicViewUtils.setTextData(bottomSheetSubtitle1, value as ZTextData?)
                bottomSheetSubtitle1.startAnimation(
                    AnimationUtils.loadAnimation(
                        this,
                        R.anim.item_animation_fall_down
                    )
                )
            }
            14 -> (target as MenuTabFragment).apply {
                // The list held by the view model is edited in place and then handed to the
                // adapter. With 10 rows and the filter row at index 3, removedCount is 6: rows 4
                // to 9 are cleared and six entries of the same shimmer object are inserted at 4 to
                // 9. With no filter row, indexOfFirst gives -1 and the whole list becomes shimmer.
                val viewData = viewModel?.rvData?.value as ArrayList<UniversalRvData>?
                val segmentPosition = viewData?.indexOfFirst { it is MenuFilterSearchData || it is HorizontalPillRvData }
                val menuVersion = viewModel?.getRepo()?.initModel?.getMenuVersion()
                val shimmerData = if (menuVersion == "v2") RefreshMenuShimmerData() else RefreshMenuShimmerData()
                if (viewData != null && segmentPosition != null) {
                    // Replace everything after the filter row with the same number of shimmer items
                    val removedCount = viewData.size - segmentPosition - 1
                    viewData.subList(segmentPosition + 1, viewData.size).clear()
                    for (index in 1..removedCount) {
                        viewData.add(segmentPosition + index, shimmerData)
                    }
                    adapter?.setData(viewData)
                }
            }
            13 -> (target as MenuStoriesItemFragment).apply {
                // A null value does nothing, including no listener call.
                if (value != null) {
                    // With no selected items the update uses only the item id and 0; if the value
                    // is not a MenuItemPayload that id is null. Otherwise the value is passed on
                    // unchanged.
                    if (repo?.selectedItems?.isEmpty() == true) updateMenuItem(
                        MenuItemPayload((value as? MenuItemPayload)?.id, 0)
                    )
                    else updateMenuItem(value)
                    // The stories listener is told after either update.
                    storiesListener?.onItemUpdated()
                }
            }
            // The value becomes the pager's current page; a null value throws at the non-null
            // assertion.
            12 -> (target as MenuFragment).apply {
                (value as Int?).let { binding.viewPager.currentItem = it!! }
            }
            11 -> (target as HomeListFragment).apply {
                (((value as Event<*>).payload as? AddOrUpdateTabSnippetItemActionData)).let { resultData ->
                    HomeSnippetActionHelper.addOrUpdateTabSnippet(
                        getAdapter(),
                        resultData
                    )
                }
            }
            10 -> (target as FullScreenVideoPlayer0Fragment).apply {
                (value as VideoPageAction?)?.let {
                    // end and pause are matched by equality, the other actions by type; any other
                    // action does nothing.
                    when (it) {
                        VideoPageAction.end -> {
                            timerProgressBar?.start()
                        }
                        VideoPageAction.pause -> {
                            // Pause only rebinds every adapter row.
                            adapter.notifyDataSetChanged()
                        }
                        is VideoPageAction.share -> {
                            // Share collapses the app bar with animation before appending the
                            // action's items.
                            appBarLayout?.setExpanded(false, true)
                            HelperAdapter.appendItems(this.adapter, it.items)
                        }
                        is VideoPageAction.clearAll -> {
                            appBarLayout?.setExpanded(true, true)
                            recyclerView?.scrollToPosition(0)
                            // After scrolling to the top, the refresh starts at position 1 and
                            // covers as many rows as the action carries.
                            this.adapter.refreshItemRange(1, it.items.size)
                        }
                        is VideoPageAction.call -> {
                            // A detached fragment has no context, so the call is skipped.
                            context?.let { context ->
                                Utils.makeCall(context, it.phoneNumber, null)
                            }
                        }
                        else -> {}
                    }
                }
            }
            9 -> (target as DineSuborderCartFragment).apply {
                // A null alert is passed through to handleAlertAction.
                handleAlertAction(value as AlertActionData?)
            }
            8 -> (target as DineTimelineFragment).apply {
                (value as DineTimelinePageModel).let {
                    // Each update flag gates its own field, so one model can update any subset of
                    // overlay, rows, header, request type and load-more state.
                    if (it.updateNitroOverlayData) (overlay as NitroOverlay<NitroOverlayData>).setItem(it.nitroOverlayData)
                    if (it.updateRvItems) adapter.setData(it.rvItems)
                    if (it.updatePageHeader) app?.setHeaderData(it.headerData)
                    // requestType keeps its old value when the model's type is null.
                    if (it.updateRequestType) it.requestType?.let { type -> requestType = type }
                    // LOADING and ERROR only set the adapter's load-more state; any other state is
                    // left alone.
                    if (it.updateLoadMoreRequestStatus) when (it.loadMoreRequestState) {
                        UniversalAdapter.LoadMoreRequestState.LOADING -> {
                            adapter.updateLoadMoreRequestState(it.loadMoreRequestState)
                        }
                        UniversalAdapter.LoadMoreRequestState.ERROR -> {
                            adapter.updateLoadMoreRequestState(it.loadMoreRequestState)
                        }
                        UniversalAdapter.LoadMoreRequestState.IDLE -> {
                            adapter.updateLoadMoreRequestState(it.loadMoreRequestState)
                            // Once a load-more is done the state is updated first and then the
                            // page's items are appended to the list.
                            HelperAdapter.appendItems(adapter, it.rvItems)
                        }
                        else -> {
                            // Not handled.
                        }
                    }
                }
            }
            // A null title is passed straight to the toolbar.
            7 -> (target as ZToolBar).setTitleString(value as String?)

            6 -> {
                (target as HomeActivity).apply {
                    // The emitted value is ignored; every emission opens the preference sheet.
                    showPreferenceBottomSheet()
                }
            }
            5 -> {
                (target as QrCaptureActivity).apply {
                    (value as NitroOverlayData?)?.let { data ->
                        (overlay as? NitroOverlay<NitroOverlayData>)?.setItem(data)
                        // Type 0 hides the dim view, types 1 and 2 show it, and any other type
                        // leaves it as it was.
                        when (data.overlayType) {
                            0 -> {
                                dimView?.visibility = View.GONE
                            }
                            1 -> {
                                dimView?.visibility = View.VISIBLE
                            }
                            2 -> {
                                dimView?.visibility = View.VISIBLE
                            }
                            else -> {
                                // Not handling for other overlay types.
                            }
                        }
                    }
                }
            }
            4 -> {
                (target as PhoneVerificationFragment).apply {
                    // The source comes from the fragment's own sourceLiveData, not from the
                    // emitted value, and falls back to 3 when that is null.
                    val source = (sourceLiveData.value as Int?) ?: 3
                    ZTracker.trackEvent(
                        "country_selector_tapped",
                        PhoneVerificationActivity.getSourceName(source),
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                    // Launched from the fragment, so the result for request code 1037 arrives in
                    // the fragment's onActivityResult.
                    startActivityForResult(Intent(activity, CountryChooserActivity::class.java), 1037)
                }
            }
            3 -> (target as ResMenuCartActivity).apply {
                // The payload is cast with as?, so a null or non-Boolean payload hides the
                // shimmer; only true shows it.
                val showShimmer = (value as Event<*>).payload as? Boolean
                if (showShimmer == true) binding?.fullPageCartShimmer?.root?.visibility =
                    View.VISIBLE else binding?.fullPageCartShimmer?.root?.visibility =
                    View.GONE
            }
            2 -> (target as GenericFormActivityV2).apply {
                // Any non-null value shows the toast; the text comes from
                // GenericFormActivityV2.toastMessage, not from the value, and uses the application
                // context.
                if (value != null) {
                    Toast.makeText(ResourceUtils.appContext, GenericFormActivityV2.toastMessage, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> (target as BottomSheetBookmarkCollectionAction).apply {
                val snippetData = value as BookmarkCollectionTextInputSnippetData?
                if (snippetData != null) {
                    snippetViewHolder?.containerView?.visibility = View.VISIBLE
                    snippetViewHolder?.bindData(snippetData)
                } else {
                    snippetViewHolder?.containerView?.visibility = View.GONE
                }
            }
            // Id 0 copies the value straight into the ForwardingLiveData; LiveData's value setter
            // must be called on the main thread.
            0 -> {
                (target as ForwardingLiveData<Any?>).value = value
            }
            else -> (target as VPAVerificationActivity).apply {
                // A null value leaves the VPA text unchanged rather than clearing it.
                if (value != null) (value as String?).also { vpaTextView?.text = it }
            }
        }
    }
}
