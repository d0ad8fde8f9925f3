/*
 * Observes the repository's page LiveData for its whole life and turns each Resource into the base
 * class's LiveData: LOADING shows the loader overlay, SUCCESS runs show, and ERROR shows the
 * no-content overlay. fetchData and pollData differ only in the showLoader flag they pass. The
 * first successful page sets itemsLD whole, and later ones go to diffItemsLD. Each successful page
 * cancels any pending poll tick and may post a new one. onCleared undoes the observer, the pending
 * tick and the repository's work.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import com.zomato.ui.lib.utils.rv.viewrenderer.ListingSnippetTypes
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Loads a listing page through [repository]: a loader first, then the curated list, the page's
 * colour, bottom button and pull-to-refresh view; an error overlay with retry when the load fails.
 * A page with polling data is fetched again after its interval, and the new list is diffed in.
 */
class GenericListingVMImpl(private val repository: GenericListingRepositoryImpl) : GenericListingViewModel() {

    class GenericListingViewModelFactory(private val repository: GenericListingRepositoryImpl) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so the factory builds this class whatever is asked for and the
         * cast is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericListingVMImpl(repository) as T
    }

    companion object {
        /**
         * Runs once per process, when the class is first initialized, before any instance observes
         * a page.
         */
        init {
            // The page's snippet types parse into their rows from the first page on.
            ListingSnippetTypes.register()
        }
    }

    /**
     * Bound to the main looper so the delayed tick sets pollingLD.value on the main thread, where
     * setValue must run.
     */
    private val pollHandler = Handler(Looper.getMainLooper())

    /** Whether the list is already shown, so a new page is diffed in instead of set. */
    private var hasShownList = false

    /**
     * Kept in a field so the same instance can be removed in onCleared.
     */
    private val pageObserver = Observer<Resource<GenericListingResponse>> { onPage(it) }

    init {
        // observeForever has no lifecycle owner, so the observer stays until it is removed at
        // clearing.
        repository.pageLiveData.observeForever(pageObserver)
    }

    override fun fetchData() {
        repository.fetchData(showLoader = true)
    }

    override fun pollData() {
        repository.fetchData(showLoader = false)
    }

    private fun onPage(resource: Resource<GenericListingResponse>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                loadingLD.value = true
                overlayLD.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER
                    sizeType = 1
                    progressBarType = 1
                }
            }
            Resource.Status.SUCCESS -> resource.data?.let { show(it) }
            Resource.Status.ERROR -> {
                loadingLD.value = false
                networkErrorLD.value = true
                overlayLD.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                    sizeType = 5
                    // The no-content type depends on whether the network is reachable at the time
                    // of the error.
                    ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                    // Retry runs fetchData, so the loader overlay comes back while the page
                    // reloads.
                    ncvRefreshClickListener = ClickableListener { fetchData() }
                }
            }
        }
    }

    private fun show(response: GenericListingResponse) {
        loadingLD.value = false
        results = response.results
        useStaggered = response.useStaggered
        bgColorLD?.value = response.bgColor
        // An empty overlay replaces the loader or error overlay that came before.
        overlayLD.value = NitroOverlayData()
        // Falls back to the nested response data's header when the top-level one is null.
        headerLD.value = response.headerTitle ?: response.genericListingResponseData?.headerTitle
        bottomButtonLD.value = response.bottomButton
        pullToRefreshLD.value = response.genericListingResponseData?.pullToRefreshModel
        blockerItemsLD.value = response.blockerItems
        // A null useStaggered curates as non-staggered.
        val items = GenericListingCurator(useStaggered ?: false).curate(response, null)
        if (hasShownList) {
            (diffItemsLD as MutableLiveData<List<UniversalRvData>?>).value = items
        } else {
            // Flipped only on success, so an error before the first page still leaves the next
            // page set whole.
            hasShownList = true
            (itemsLD as MutableLiveData<MutableList<UniversalRvData>?>).value = items.toMutableList()
        }
        schedulePoll(response)
        AtomicLibInit.initProvider?.getTrackingProvider()?.trackResponse(response)
    }

    private fun schedulePoll(response: GenericListingResponse) {
        // Clears any pending tick first, so at most one tick is ever pending and a page without
        // polling stops the cycle.
        pollHandler.removeCallbacksAndMessages(null)
        val polling = response.genericListingResponseData?.pollingData ?: return
        // The interval is in seconds: 30 posts the tick after 30000 ms, while 0, a negative value
        // or null posts nothing.
        val interval = polling.interval?.takeIf { it > 0 } ?: return
        // Reset to null first, so the later tick is a fresh value change even when the polling
        // data is unchanged.
        pollingLD.value = null
        pollHandler.postDelayed({ pollingLD.value = polling }, interval * 1000L)
    }

    override fun onCleared() {
        // Removes the tick first so it cannot set pollingLD after the model is cleared.
        pollHandler.removeCallbacksAndMessages(null)
        repository.pageLiveData.removeObserver(pageObserver)
        repository.cancel()
        super.onCleared()
    }
}

/** The name some callers give the listing page's view model. */
typealias GenericListingViewModelImpl = GenericListingVMImpl
