/*
 * Shows the referral rewards page and routes taps on its rows back to the page. onCreate reads the
 * request params and builds the API service and a fragment-scoped ViewModel. onViewCreated then
 * builds the adapter, list and overlay, and only after that subscribes to the ViewModel, because
 * onPageResource touches the overlay. Each page resource is drawn according to the ViewModel's
 * networkRequestType: a normal load replaces the rows and drives the overlay, while any other load
 * appends rows and drives the adapter's load-more state. Row taps pass through
 * ReferralScratchCardInteraction into handleActionItem.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.SwitchRunnable2
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsKitInitHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.GenericSeparatorVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingInteraction

/** Runs the taps of the rewards page's rows on the page. */
class ReferralScratchCardInteraction(private val fragment: ReferralScratchCardFragment) : ListingInteraction() {
    /**
     * Every row tap uses the action item resolver flow type and passes no callback.
     */
    override fun handleClickAction(actionItemData: ActionItemData?) =
        fragment.handleActionItem(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
}

/**
 * The referral rewards page: the scratch cards a user won and their sections, loaded with
 * [requestParams]. A normal load clears the list behind the shimmer; a failed one shows the
 * no-content view, whose retry loads the page again.
 */
class ReferralScratchCardFragment : BaseCommonsKitFragment() {

    /**
     * Null until onCreate; without it onViewCreated returns before registering any observer or
     * starting a load.
     */
    var viewModel: ReferralScratchCardViewModel? = null
    /**
     * Read once in onCreate and reused by both the first load and the overlay's retry, so a retry
     * repeats the same query.
     */
    var requestParams: String? = null
    /**
     * Built in onViewCreated, which is why onPageResource reaches it only through safe calls.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Assigned in onViewCreated before the observers are added, because onPageResource uses it
     * without a null check.
     */
    lateinit var referralFragmentNitroOverlay: BaseNitroOverlay<NitroOverlayData>

    /** The position of the page's first sticky row, -1 when it has none. */
    var stickySnippetPositionLiveData: MutableLiveData<Int>? = MutableLiveData()

    /** Set once the page's list has been laid out. */
    var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filled by newInstance under the same key; null when the fragment was created without
        // arguments.
        requestParams = arguments?.getString(KEY_REQUEST_PARAMS)
        val api = RetrofitHelper.createService(ReferralScratchCardApi::class.java, CommonsKitInitHelper.getBaseUrl(null))
        // Scoped to this fragment, so a recreated fragment gets the existing ViewModel back; the
        // Factory is called only when none exists, since the ViewModel needs the api.
        viewModel = ViewModelProvider(this, ReferralScratchCardViewModel.Factory(api))[ReferralScratchCardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_referral_scratch_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val interaction = ReferralScratchCardInteraction(this)
        // Only the first three renderers receive the interaction, so only their rows' taps reach
        // handleActionItem.
        adapter = UniversalAdapter(
            mutableListOf<ViewRenderer<*, *>>(
                ZSnippetHeaderType4V2ViewRenderer(interaction),
                ImageTextViewRendererType13(interaction),
                TitleVR(interaction),
                TextSnippetType3VR(),
                GenericSeparatorVR(),
                EmptySnippetVR()
            )
        )
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ReferralScratchCardFragment.adapter
            post(SwitchRunnable2(this@ReferralScratchCardFragment, 15))
        }
        referralFragmentNitroOverlay = view.findViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.overlay).apply {
            setItem(NitroOverlayData())
            // A retry reloads with the same request params and no post body.
            setOverlayClickInterface { viewModel?.hitInitialData(requestParams, null) }
        }
        val vm = viewModel ?: return
        // Tied to the view's lifecycle, so the observers go away with the view and a new view adds
        // fresh ones without duplicates.
        vm.pageLD.observe(viewLifecycleOwner) { onPageResource(it) }
        // scratchCardLD only changes on a successful load, so the background only follows a loaded
        // page.
        vm.scratchCardLD.observe(viewLifecycleOwner) { onScratchCardData(this, it) }
        // After recreation the retained ViewModel already holds a value and LiveData replays it to
        // the new observer, so no second request is made.
        if (vm.pageLD.value == null) vm.hitInitialData(requestParams, null)
    }

    /** Runs [actionItemData] on this page; nothing happens once the page is detached. */
    fun handleActionItem(actionItemData: ActionItemData?, flowType: FLOW_TYPE, callback: ActionItemCallback?) =
        handleFlowAction(actionItemData, flowType, callback)

    private fun onPageResource(resource: Resource<List<UniversalRvData>>) {
        // hitInitialData sets NORMAL; any other type counts as a load-more, whose results append
        // to the list instead of replacing it.
        val normal = viewModel?.networkRequestType == RequestType.NORMAL
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A success with no data returns early, leaving the overlay and the list
                // unchanged.
                val items = resource.data ?: return
                referralFragmentNitroOverlay.setOverlayType(NitroOverlayData.OVERLAY_TYPE_NONE)
                adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                if (normal) {
                    adapter?.setItems(items)
                    // For example, rows [header, sticky, title] give 1; with no
                    // StickySnippetType1Data row the result is -1.
                    stickySnippetPositionLiveData?.value = items.indexOfFirst { it is StickySnippetType1Data }
                } else {
                    adapter?.appendItems(items)
                }
            }
            Resource.Status.LOADING -> if (normal) {
                // The old rows are cleared first so they don't show under the shimmer.
                adapter?.clearData()
                referralFragmentNitroOverlay.setOverlayType(NitroOverlayData.OVERLAY_TYPE_SHIMMER)
            } else {
                adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            }
            Resource.Status.ERROR -> if (normal) {
                // The list was already cleared on LOADING, so only the no-content view remains,
                // and its click retries.
                referralFragmentNitroOverlay.setOverlayType(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT)
            } else {
                adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
            }
        }
    }

    companion object {
        private const val KEY_REQUEST_PARAMS = "request_params"

        /** The page takes the colour the loaded page asks for. */
        @JvmStatic
        fun onScratchCardData(fragment: ReferralScratchCardFragment, data: ReferralScratchCardData?) {
            // Returns when the fragment has no view.
            val view = fragment.view ?: return
            // When the data or its bgColor yields no colour, the background is left unchanged.
            AtomicViewUtils.getColorFromData(view.context, data?.bgColor)?.let { view.setBackgroundColor(it) }
        }

        @JvmStatic
        fun newInstance(requestParams: String?) = ReferralScratchCardFragment().apply {
            arguments = bundleOf(KEY_REQUEST_PARAMS to requestParams)
        }
    }

    /** The common tracking payload of the page's last tapped button. */
    var trackingCommonPayload: String? = null
}
