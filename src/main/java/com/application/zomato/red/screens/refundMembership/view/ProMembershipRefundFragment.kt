/*
 * Builds the refund page from ProMembershipRefundViewModel. onViewCreated binds the views, gets
 * the view model scoped to this fragment and observes each of its LiveData, then loads the page
 * only if nothing was loaded yet. The overlay state decides whether the content shows. The title
 * goes to the host, the items go to the adapter, and the bottom container fills the disclaimer and
 * the first button. That button's tap returns to the view model through RefundButtonClickListener,
 * and actions and toasts come back as SingleEvents.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.application.zomato.subscription.view.SubscriptionImageTextRenderer
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The page that cancels the membership held: the refund details, a disclaimer and the cancel
 * button. Once cancelled, the action the answer names runs and the page closes.
 */
class ProMembershipRefundFragment : Fragment() {

    /** The host, which shows the page's title. */
    interface Interaction {
        /**
         * Called on every titleLD value.
         */
        fun setTitleData(data: ZTextData)
    }

    /**
     * These view fields are set in onViewCreated and are null until then.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var contentContainer: View? = null
    var disclaimerTextView: ZTextView? = null
    var actionButton: ZButton? = null
    /**
     * Resolved on every access. If a parent fragment exists it is the only candidate: when it does
     * not implement Interaction the result is null, the activity is not tried, and the title is
     * dropped.
     */
    val interaction: Interaction? get() = (parentFragment ?: activity) as? Interaction

    /**
     * Set in onViewCreated; reading it earlier, for example through getViewModel, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProMembershipRefundViewModel

    /**
     * Built on first access and kept for the fragment's life, so a recreated view reuses the same
     * adapter. The annotation covers the cast of the renderer list.
     */
    @Suppress("UNCHECKED_CAST")
    private val rvAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetRendererUtils.getRenderers(null, listOf(SubscriptionImageTextRenderer(null), ZTextVR()))
                as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
    }

    /**
     * RefundButtonClickListener reaches the view model through this.
     */
    fun getViewModel(): ProMembershipRefundViewModel = viewModel

    fun getAdapter(): UniversalAdapter = rvAdapter

    /**
     * attachToRoot is false because the fragment manager attaches the view.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pro_membership_refund, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        contentContainer = view.findViewById(R.id.content)
        disclaimerTextView = view.findViewById(R.id.disclaimer)
        actionButton = view.findViewById(R.id.button)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes and view recreation.
        val vm = ViewModelProvider(this).get(ProMembershipRefundViewModel::class.java)
        viewModel = vm
        // A tap on the overlay, such as its retry, loads the page again.
        overlay?.setOverlayClickInterface { vm.loadData() }

        // Observers use viewLifecycleOwner, so they are removed with the view and re-added once
        // per new view without piling up.
        vm.overlayLD.observe(viewLifecycleOwner) { data ->
            overlay?.setItem(data)
            // Content shows only for the no-overlay type; the loader and the no-content view both
            // hide it.
            contentContainer?.visibility = if (data.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.VISIBLE else View.GONE
        }
        vm.titleLD.observe(viewLifecycleOwner) { interaction?.setTitleData(it) }
        // Items whose class has no view type (a negative result) are dropped, so the adapter only
        // receives rows it has a renderer for.
        vm.itemsLD.observe(viewLifecycleOwner) { items ->
            rvAdapter.setData(items.filter { rvAdapter.getRendererFactory().getViewType(it.javaClass) >= 0 })
        }
        // The container is null when the page has no bottom_container; the disclaimer is then set
        // from null and the button is hidden.
        vm.bottomContainerLD.observe(viewLifecycleOwner) { container ->
            AtomicViewUtils.setTextData(disclaimerTextView, ZTextData.create(21, container?.disclaimer))
            // Only the first button of the list is shown and wired.
            val button = ListUtils2.safeGet(0, container?.buttons)
            if (button != null) {
                actionButton?.setButtonData(button)
                actionButton?.setOnClickListener(RefundButtonClickListener(0, button, this))
            }
            actionButton?.visibility = if (button != null) View.VISIBLE else View.GONE
        }
        // cancelLD holds a plain value, so a newly created view's observer receives the last
        // cancellation answer again.
        vm.cancelLD.observe(viewLifecycleOwner, DispatchingObserver(this, 2))
        // The action runs only when getContentIfNotHandled returns non-null.
        vm.actionLD.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { handleActionData(it) } }
        // Empty messages never toast, and the view model posts an empty string on cancel failures,
        // so those show nothing.
        vm.toastLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        }
        // overlayLD is null only before the first loadData, so a recreated view reuses the
        // retained state instead of fetching again.
        if (vm.overlayLD.value == null) vm.loadData()
    }

    /** Runs an action of the page (the one a cancellation answers with, or a button's own). */
    fun handleActionData(actionData: ActionItemData) {
        // A detached fragment ignores the action.
        val activity = activity ?: return
        ActionClickHelper.resolveActionItem(actionData, activity)
    }
}
