/*
 * Shows a plan page from a ProPlanPageV2ViewModel that is scoped to this fragment and built from
 * the init model's params. The view model's LiveData drive the views: the overlay decides whether
 * content shows, items are filtered to renderable types, the bottom container becomes full-width
 * buttons, and the assisted-buying pill is set up at most once per view. A button tap either posts
 * a plan result, when the page was started for a result with a gold cart link, or goes to the
 * interaction.
 */
package com.application.zomato.pro.planPage.v2.view

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher4
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ResultDispatcher
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingController
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.subscription.view.SubscriptionImageTextRenderer
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The membership plan page (a home tab, or a page the ordering flow opens for a plan): a head of
 * two images, the plan details, and a foot with a ribbon over the buttons. A button's action runs
 * through the host's [Interaction], or on its own when the host has none.
 */
class ProPlanPageV2Fragment : Fragment() {

    /** The host that hears the buttons tapped and runs their actions. */
    interface Interaction {
        /**
         * Called just before resolveClickAction, with the same button, for each tap that is not
         * turned into a plan result.
         */
        fun onButtonClicked(buttonData: ButtonData)
        fun resolveClickAction(clickAction: ActionItemData?)
    }

    /** The host that opens the membership home page a plan page leads to. */
    interface Listener {
        fun openHomePage(initModel: ProHomePageInitModel)
    }

    /** The host told of the page's events. */
    interface PageListener {
        fun onPageEventTriggered()
    }

    companion object {
        /**
         * Key shared by newInstance and initModel.
         */
        const val INIT_MODEL = "initModel"

        @JvmStatic
        fun newInstance(initModel: ProHomePageInitModel): ProPlanPageV2Fragment = ProPlanPageV2Fragment().apply {
            // Without these arguments initModel is null: params are empty, no bottom padding is
            // added, and no tap counts as started for a result.
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }

    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var llBottomContainer: LinearLayout
    lateinit var label: ZTextView
    var headerImageView: ImageView? = null
    var headerBgImageView: ImageView? = null
    var contentView: View? = null
    var contentLayout: RecyclerView? = null
    var footerView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var assistedBuyingContainer: ViewGroup? = null
    var assistedBuyingController: AssistedBuyingController? = null
    var adapter: UniversalAdapter? = null
    /**
     * Set in onViewCreated; while null, onButtonClicked skips posting a plan.
     */
    var planPageActions: ProPlanPageV2ViewModel? = null

    /**
     * Reset for each view and set once the first passing value arrives, so later values for the
     * same view are ignored.
     */
    var isAssistedBuyingShown = false
    var assistedBuyingAnimationStarted = false
    var isPillExpanded = false
    var animationStartTime: Long? = null
    /**
     * Bound to the main looper, so its posts run on the UI thread.
     */
    val pillHandler = Handler(Looper.getMainLooper())

    /**
     * Casts the parent fragment, else the context; a parent that lacks the interface gives null
     * without the activity being tried.
     */
    val listener: Listener? get() = (parentFragment ?: context) as? Listener
    val pageListener: PageListener? get() = (parentFragment ?: context) as? PageListener

    /** The host's, else the page runs a button's action itself (an activation code action opens its sheet). */
    val interaction: Interaction?
        get() = (parentFragment ?: context) as? Interaction ?: object : Interaction {
            // The fallback ignores the tap itself; only resolveClickAction acts.
            override fun onButtonClicked(buttonData: ButtonData) = Unit

            override fun resolveClickAction(clickAction: ActionItemData?) {
                val data = clickAction?.actionData
                if (data is ProApplyActivationCodeActionData) {
                    // Shown in the child fragment manager, tagged with the sheet's simple class
                    // name.
                    ProActivationCodeBottomSheet().apply { actionData = data }.show(childFragmentManager, ProActivationCodeBottomSheet::class.java.simpleName)
                } else {
                    // Dropped while no activity is attached.
                    activity?.let { ActionClickHelper.resolveActionItem(clickAction, it) }
                }
            }
        }

    /**
     * Read on each access; missing arguments or another type give null.
     */
    val initModel: ProHomePageInitModel?
        get() = arguments?.getSerializable(INIT_MODEL) as? ProHomePageInitModel

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pro_plan_page_v2, parent, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.overlay)
        llBottomContainer = view.findViewById(R.id.bottom_container)
        label = view.findViewById(R.id.label)
        headerImageView = view.findViewById(R.id.header_image)
        headerBgImageView = view.findViewById(R.id.header_bg_image)
        contentView = view.findViewById(R.id.content)
        footerView = view.findViewById(R.id.footer)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh)
        assistedBuyingContainer = view.findViewById(R.id.assisted_buying_container)
        isAssistedBuyingShown = false
        // This call also sets the other three paddings to zero.
        if (initModel?.shouldHaveBottomSpacing == true) {
            view.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.size_60))
        }
        // These renderers decide which item types can be shown; the items filter below asks this
        // same factory.
        val rvAdapter = UniversalAdapter(
            SnippetRendererUtils.getRenderers(null, listOf(SubscriptionImageTextRenderer(null), ZTextVR()))
                as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
        adapter = rvAdapter
        contentLayout = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = rvAdapter
        }

        val params = initModel?.params.orEmpty()
        // The factory runs only when this fragment has no instance yet, so a recreated view keeps
        // the view model and its first params.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProPlanPageV2ViewModel(params) as T
        }).get(ProPlanPageV2ViewModel::class.java)
        planPageActions = vm
        // The overlay retries with the loader; a pull to refresh reloads without it, which keeps
        // the rows visible.
        overlay.setOverlayClickInterface { vm.refresh(true) }
        swipeRefreshLayout?.setOnRefreshListener { vm.refresh(false) }

        vm.overlayLD.observe(viewLifecycleOwner) { data ->
            overlay.setItem(data)
            // Content shows only for OVERLAY_TYPE_NONE.
            contentView?.visibility = if (data.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.VISIBLE else View.GONE
        }
        vm.headerLD.observe(viewLifecycleOwner, ObserverDispatcher4(this, 3))
        vm.itemsLD.observe(viewLifecycleOwner) { items ->
            val shown = items.orEmpty().filter { rvAdapter.getRendererFactory().getViewType(it.javaClass) >= 0 }
            if (shown.isEmpty()) rvAdapter.clearData() else rvAdapter.setData(shown)
            contentLayout?.scheduleLayoutAnimation()
            // Every list delivery ends the pull-to-refresh spinner.
            swipeRefreshLayout?.isRefreshing = false
        }
        vm.bottomContainerLD.observe(viewLifecycleOwner) { bindBottomContainer(it) }
        vm.assistedBuyingLD.observe(viewLifecycleOwner) { showAssistedBuying(it) }
        vm.goldPlanResultLD.observe(viewLifecycleOwner, ResultDispatcher(this, 3))
        // Loads only when the view model has no overlay value yet, as happens after a view is
        // rebuilt over a retained view model.
        if (vm.overlayLD.value == null) vm.refresh(true)
    }

    private fun bindBottomContainer(container: ProPlanPageBottomContainer?) {
        // A null container hides the foot and returns, leaving the old label and buttons in place
        // for the next bind.
        llBottomContainer.visibility = if (container != null) View.VISIBLE else View.GONE
        container ?: return
        val ribbon = container.ribbonData
        AtomicViewUtils.setTextData(label, ZTextData.create(21, ribbon?.title, textColorResId = R.color.sushi_blue_500))
        label.gravity = ribbon?.title?.alignment?.let { AtomicViewUtils.getGravity(it) } ?: Gravity.CENTER
        // Without a resolved background colour the label's background is removed.
        AtomicViewUtils.getColorFromData(label.context, ribbon?.bgColor)?.let { label.setBackgroundColor(it) }
            ?: run { label.background = null }
        // Keeps the first child and drops the previous buttons: with one child and two buttons,
        // childCount is 3, so the two views from index 1 are removed.
        llBottomContainer.removeViews(1, llBottomContainer.childCount - 1)
        container.buttons?.forEach { item ->
            val button = ZButton(llBottomContainer.context)
            button.setButtonData(item, R.dimen.dimen_0)
            button.setOnClickListener { onButtonClicked(item) }
            llBottomContainer.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** As bookmarks ObserverDispatcher case 3 (its margin and pill-expansion posts wait for their holders). */
    private fun showAssistedBuying(assistedBuyingData: AssistedBuyingData?) {
        // A null shouldShow still shows the pill; only an explicit false, null data or an earlier
        // pill for this view stops it.
        if (assistedBuyingData == null || assistedBuyingData.shouldShow == false || isAssistedBuyingShown) return
        val container = assistedBuyingContainer
        // Without a container nothing is built, but the flag below is still set.
        if (container != null) {
            val controller = AssistedBuyingController(container)
            assistedBuyingController = controller
            controller.assistedBuyingData = assistedBuyingData
            val pill = assistedBuyingData.floatingPillWidget
            val iconView = controller.iconView
            AtomicViewUtils.setIconData(iconView, ZIconData.create(pill?.icon))
            // The icon gets the border colour and the first expanded colour, and the background
            // view gets no border and the second colour, each falling back to the controller's
            // default colour.
            controller.applyBackground(iconView, pill?.borderColor,
                ZColorData.create(pill?.expandedConfig?.bgColor1).getColor(iconView.context, controller.defaultColor))
            val backgroundView = controller.backgroundView
            controller.applyBackground(backgroundView, null,
                ZColorData.create(pill?.expandedConfig?.bgColor2).getColor(backgroundView.context, controller.defaultColor))
            AtomicViewUtils.setTextData(controller.titleTextView, ZTextData.create(34, pill?.title, textColorRes = R.color.sushi_grey_900))
            AtomicViewUtils.setTextData(controller.subtitleTextView, ZTextData.create(23, pill?.subtitle, textColorRes = R.color.sushi_grey_600))
            // Shown collapsed, with the animation start time taken from the data.
            controller.rootView.visibility = View.VISIBLE
            isPillExpanded = false
            animationStartTime = assistedBuyingData.animationStartTime
        }
        isAssistedBuyingShown = true
    }

    fun onButtonClicked(buttonData: ButtonData) {
        // Opened for a result, the page hands the plan its button's gold cart link names to its caller instead.
        val plan = if (initModel?.isStartedForResult() == true) goldPlanResultOf(buttonData.clickAction) else null
        if (plan != null) {
            // Delivered to the goldPlanResultLD observer set in onViewCreated; the button's own
            // action is not run.
            planPageActions?.goldPlanResultLD?.value = plan
            return
        }
        // The interaction getter is evaluated for each call, so without a host the two calls reach
        // separate fallback objects.
        interaction?.onButtonClicked(buttonData)
        interaction?.resolveClickAction(buttonData.clickAction)
    }

    /** The plan (plan_id, plan_amount) of a gold cart link ("zomato://gold_cart?..."), null for another action. */
    private fun goldPlanResultOf(clickAction: ActionItemData?): GoldPlanResult? {
        // Null unless the action is a deeplink with a URL.
        val link = (clickAction?.actionData as? DeeplinkActionData)?.url?.let { Uri.parse(it) } ?: return null
        if (link.host != "gold_cart") return null
        // A missing or non-integer plan_id gives null, so the normal action runs;
        // plan_id=12&plan_amount=99.5 gives plan 12 at 99.5.
        val planId = link.getQueryParameter("plan_id")?.toIntOrNull() ?: return null
        // A missing or unparsable plan_amount becomes 0.0; source is null when the params lack it.
        return GoldPlanResult(planId, link.getQueryParameter("plan_amount")?.toDoubleOrNull() ?: 0.0, source = initModel?.params?.get("source"))
    }

    /** The pill's controller, which its animation task drives. */
    val assistedBuyingHelper: AssistedBuyingController?
        get() = assistedBuyingController
}
