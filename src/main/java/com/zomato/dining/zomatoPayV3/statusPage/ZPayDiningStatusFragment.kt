package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import kotlin.math.abs

/**
 * The status page of a bill paid at a restaurant: an app bar whose expanded header (title,
 * subtitle) fades into the collapsed one as the page scrolls, the page's snippets, and an overlay
 * while it loads or when it failed. Actions run through the dining click action handler.
 */
class ZPayDiningStatusFragment : Fragment() {

    var viewModel: ZPayDiningStatusViewModel? = null
        private set

    lateinit var adapter: UniversalAdapter
        private set

    var appBarLayout: AppBarLayout? = null
        private set
    var contentView: View? = null
        private set
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
        private set
    private var collapsedHeaderView: TextView? = null
    private var expandedHeaderContainer: View? = null

    /** Fades the collapsed header in as the expanded one scrolls away. */
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { bar, verticalOffset ->
        val range = bar.totalScrollRange
        val fraction = if (range == 0) 1f else abs(verticalOffset).toFloat() / range
        collapsedHeaderView?.alpha = fraction
        expandedHeaderContainer?.alpha = 1f - fraction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val params = (arguments?.getSerializable(ARG_PARAMS) as? HashMap<String, String>).orEmpty()
        viewModel = ViewModelProvider(this, ZPayDiningStatusViewModel.Factory(params))[ZPayDiningStatusViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zpay_dining_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.zpay_status_app_bar)
        contentView = view.findViewById(R.id.zpay_status_content)
        @Suppress("UNCHECKED_CAST")
        nitroOverlay = view.findViewById<BaseNitroOverlay<*>>(R.id.zpay_status_overlay) as BaseNitroOverlay<NitroOverlayData>
        collapsedHeaderView = view.findViewById(R.id.zpay_status_collapsed_title)
        expandedHeaderContainer = view.findViewById(R.id.zpay_status_expanded_header)
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        view.findViewById<RecyclerView>(R.id.zpay_status_content).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZPayDiningStatusFragment.adapter
        }
        appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)
        val vm = viewModel ?: return
        vm.getOverlay().observe(viewLifecycleOwner) {
            nitroOverlay?.setItem(it)
            contentView?.visibility = if (it.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.VISIBLE else View.GONE
        }
        vm.getPageHeader().observe(viewLifecycleOwner) { showHeader(view, it) }
        vm.getResults().observe(viewLifecycleOwner) { results ->
            // Snippets of types this build has no renderer for are left out of the list.
            adapter.setData(
                BaseGenericBottomSheetVMImpl.toRvItems(results)
                    .filter { adapter.getRendererFactory().getViewType(it.javaClass) >= 0 }
            )
        }
        if (savedInstanceState == null || vm.getPageHeader().value == null) vm.refreshPage()
    }

    private fun showHeader(view: View, header: ZPayDiningStatusPageHeader?) {
        AtomicViewUtils.setTextData(collapsedHeaderView, header?.collapsedHeader?.title)
        AtomicViewUtils.setTextData(view.findViewById(R.id.zpay_status_expanded_title), header?.expandedHeader?.title)
        AtomicViewUtils.setTextData(view.findViewById(R.id.zpay_status_expanded_subtitle), header?.expandedHeader?.subtitle)
        setCollapsedHeaderColor(header?.collapsedHeader?.bgColor)
        view.findViewById<View>(R.id.zpay_status_back).setOnClickListener {
            header?.actionItemData?.let { handleActionItem(it) } ?: activity?.onBackPressed()
        }
    }

    /** Paints the collapsed header with [color]; without one it keeps its colour. */
    fun setCollapsedHeaderColor(color: ColorData?) {
        val header = collapsedHeaderView ?: return
        AtomicViewUtils.getColorFromData(header.context, color)?.let { header.setBackgroundColor(it) }
    }

    /** Runs [actionItemData] through the dining handler while the page is shown. */
    fun handleActionItem(actionItemData: ActionItemData?) {
        val act = activity ?: return
        if (!isAdded || act.isFinishing || act.isDestroyed) return
        DiningClickActionHandler.handleActionItem(actionItemData, act)
    }

    override fun onDestroyView() {
        appBarLayout?.removeOnOffsetChangedListener(offsetChangedListener)
        appBarLayout = null
        contentView = null
        nitroOverlay = null
        collapsedHeaderView = null
        expandedHeaderContainer = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PARAMS = "params"

        /** The status page of the payment that [params] name (e.g. order_id). */
        @JvmStatic
        fun newInstance(params: HashMap<String, String>): ZPayDiningStatusFragment = ZPayDiningStatusFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
        }
    }
}
