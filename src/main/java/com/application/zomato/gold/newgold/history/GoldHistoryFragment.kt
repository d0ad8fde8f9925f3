/*
 * Shows one history tab's entries in a RecyclerView. onViewCreated reads the tab id from the
 * arguments, gets a GoldHistoryViewModel scoped to this fragment, observes its tabLD for the
 * view's lifetime and loads the tab unless a value is already held. Because the view model belongs
 * to the fragment, each tab keeps its own tabLD. onHistoryData maps one Resource onto the overlay
 * and adapter. While the tab is empty it uses the full-screen overlay; once entries show, later
 * states use the adapter's load-more footer instead.
 */
package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.subscription.view.SubscriptionImageTextRenderer
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.nocontentview.NoContentImages
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** One tab of the membership history ("tab_id"): its entries, loaded when the tab is made. */
class GoldHistoryFragment : Fragment() {

    companion object {
        /**
         * Argument key under which newInstance stores the tab id and onViewCreated reads it back.
         */
        const val TAB_ID = "tab_id"

        @JvmStatic
        fun newInstance(tabId: String?): GoldHistoryFragment =
            GoldHistoryFragment().apply { arguments = Bundle().apply { putString(TAB_ID, tabId) } }

        /**
         * Shows a tab's load state: the loader overlay, or a footer loader once entries show; on
         * success the entries are added; an error shows the no-content overlay (no network, or the
         * error) unless entries already show.
         */
        @JvmStatic
        fun onHistoryData(fragment: GoldHistoryFragment, value: Any?) {
            // A null value does nothing.
            val resource = value as Resource<*>? ?: return
            val overlay = fragment.overlay
            val adapter = fragment.adapter
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The overlay's existing data is edited in place and set again, so it must
                    // have been set in onViewCreated first.
                    overlay.setItem(overlay.data?.apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NONE })
                    adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    // The snippets become list items, and any item whose class the renderer
                    // factory maps to a negative view type is dropped. Only kinds this list can
                    // draw are appended, after the entries already shown.
                    val response = resource.data as GenericTabResponse?
                    response?.result?.let { result ->
                        adapter.appendItems(BaseGenericBottomSheetVMImpl.toRvItems(result)
                            .filter { adapter.getRendererFactory().getViewType(it.javaClass) >= 0 })
                    }
                    // Only a response body is tracked; a success without one is not.
                    if (response != null) UiKitTracker.trackingProvider.trackEvent(response, "page_success")
                }
                // Example: a retry on a tab that failed before any entries arrived has itemCount
                // 0, so the full loader shows rather than the footer.
                Resource.Status.LOADING -> if (adapter.itemCount > 0) {
                    adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                } else {
                    overlay.setItem(overlay.data?.apply { overlayType = NitroOverlayData.OVERLAY_TYPE_LOADER })
                }
                // An error after entries show keeps them visible and only marks the footer.
                Resource.Status.ERROR -> if (adapter.itemCount > 0) {
                    adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                } else {
                    val overlayData = overlay.data
                    overlayData?.overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                    // No network wins over any server message; with network, an empty message
                    // gives the generic error, and otherwise the message loadTab took from the
                    // body is shown.
                    overlayData?.noContentViewData = NoContentViewData().apply {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            type = NoContentViewData.TYPE_NO_NETWORK
                        } else if (TextUtils.isEmpty(resource.message)) {
                            type = NoContentViewData.TYPE_ERROR
                        } else {
                            type = NoContentViewData.TYPE_CUSTOM
                            imageType = NoContentImages.errorImage
                            message = resource.message ?: ""
                        }
                    }
                    overlay.setItem(overlayData)
                }
            }
        }
    }

    /**
     * Set in onViewCreated; onHistoryData reads it, so it must not run before the view exists.
     */
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetRendererUtils.getRenderers(null, listOf(SubscriptionImageTextRenderer(null), ZTextVR()))
                as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
    }

    /**
     * Null until onViewCreated runs.
     */
    var viewModel: GoldHistoryViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gold_history, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        overlay.setItem(NitroOverlayData())
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoldHistoryFragment.adapter
        }
        // A missing tab id becomes an empty string and is still requested.
        val tabId = arguments?.getString(TAB_ID) ?: ""
        val vm = ViewModelProvider(this).get(GoldHistoryViewModel::class.java)
        viewModel = vm
        overlay.setOverlayClickInterface { vm.loadTab(tabId) }
        // Tied to the view's lifecycle, so updates stop when the view is destroyed, and a
        // recreated view observes again.
        vm.tabLD.observe(viewLifecycleOwner, ActionSheetObserver(this, 2))
        // A held value is redelivered to the new observer, so only the first view triggers a
        // request.
        if (vm.tabLD.value == null) vm.loadTab(tabId)
    }
}
