/*
 * Shows the subscriptions page and wires it to SubscriptionViewModel: onViewCreated binds the
 * views, builds separate header and body UniversalAdapters with their spacing providers, then
 * observes the view model's LiveData and loads the page when nothing is loaded yet. Loaded items
 * are filtered to the types the adapters can draw, and the page colour paints four background
 * views and becomes startColor. The footer appears at once or after its delay through a
 * main-thread handler that onDestroyView cancels. Snippet, button and alert clicks all go to
 * viewModel.resolveAction, and the fragment runs the resulting actions with ActionClickHelper.
 */
package com.application.zomato.subscription.view

import com.application.zomato.loginConsent.ClickActionListener
import android.animation.ArgbEvaluator
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.repo.SubscriptionRepository
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.application.zomato.subscription.viewmodel.SubscriptionViewModel
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarHelper
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The subscriptions page: header snippets over the page colour, the plan's snippets, and a footer
 * whose button runs its action. Opened by SubscriptionActivity and as a home sub tab
 * ("init_model": [SubscriptionsInitModel]).
 */
class SubscriptionFragment : BaseFragment(), ZImageTextSnippetType13.Interaction {

    /**
     * INIT_MODEL is the argument key initModel reads; FLOW_TYPE_TAB is the flowType for which
     * hasBottomNavigation is true.
     */
    companion object {
        const val INIT_MODEL = "init_model"
        const val FLOW_TYPE_TAB = "tab"

        /** A colour is dark when its luminance is below one half. */
        fun isDarkColor(color: Int): Boolean = ViewUtils.isColorDark(color)
    }

    /**
     * Public so SubscriptionAlertListener can reach it; it is null until onViewCreated, so calls
     * made through it before then do nothing.
     */
    var viewModel: SubscriptionViewModel? = null
    var rootView: View? = null
    var contentContainer: View? = null
    var recyclerView: RecyclerView? = null
    var headerRecyclerView: RecyclerView? = null
    var rvAdapter: UniversalAdapter? = null
    var headerAdapter: UniversalAdapter? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var headerBackground: View? = null
    var bodyBackground: View? = null
    var footerBackground: View? = null
    var bottomBackground: View? = null
    var footer: View? = null
    var top: ZTextView? = null
    var button: ZButton? = null

    /** Seconds after which the footer shows; -1 when it shows at once. */
    var visibleAfterTime: Int = -1

    /**
     * Bound to the main looper so showFooter changes the footer on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so that removeCallbacks in setUpFooter and onDestroyView can cancel a
     * pending show.
     */
    private val showFooter = Runnable { footer?.visibility = View.VISIBLE }

    /**
     * Read from the arguments on each access; when it is absent or of another type it is null, the
     * repository falls back to its default url and hasBottomNavigation is false.
     */
    private val initModel: SubscriptionsInitModel?
        get() = arguments?.getSerializable(INIT_MODEL) as? SubscriptionsInitModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscription, container, false)

    /**
     * Views are bound and adapters attached before any observer is registered, because the
     * observers write straight into those adapters and views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        contentContainer = view.findViewById(R.id.content_container)
        recyclerView = view.findViewById(R.id.recycler_view)
        headerRecyclerView = view.findViewById(R.id.header_recycler_view)
        overlay = view.findViewById(R.id.overlay)
        headerBackground = view.findViewById(R.id.header_background)
        bodyBackground = view.findViewById(R.id.body_background)
        footerBackground = view.findViewById(R.id.footer_background)
        bottomBackground = view.findViewById(R.id.bottom_background)
        footer = view.findViewById(R.id.footer)
        top = view.findViewById(R.id.footer_top_title)
        button = view.findViewById(R.id.footer_button)
        gradientButton = view.findViewById(R.id.footer_gradient_button)
        gradientButtonTitle = view.findViewById(R.id.footer_gradient_button_title)
        bottomContainerButton = view.findViewById(R.id.footer_bottom_button)
        bottomContainerTitle = view.findViewById(R.id.footer_bottom_title)
        bgImage = view.findViewById(R.id.footer_bg_image)

        // Header and body each get their own adapter and renderer list, and each spacing provider
        // reads the adapter it decorates.
        val body = UniversalAdapter(renderers())
        rvAdapter = body
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = body
        recyclerView?.addItemDecoration(SpacingConfigItemDecoration(BodySpacing(body)))
        val header = UniversalAdapter(renderers())
        headerAdapter = header
        headerRecyclerView?.layoutManager = LinearLayoutManager(context)
        headerRecyclerView?.adapter = header
        headerRecyclerView?.addItemDecoration(SpacingConfigItemDecoration(HeaderSpacing(header)))
        // In the tab flow the content gets bottom padding of sushi_spacing_base.
        if (hasBottomNavigation()) {
            contentContainer?.setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
        }

        // The factory is used only when this fragment has no view model yet; on a re-created view
        // the existing one, with its loaded data, is returned and the repository built here goes
        // unused.
        val vm = ViewModelProvider(this, SubscriptionViewModel.Factory(SubscriptionRepository(initModel)))
            .get(SubscriptionViewModel::class.java)
        viewModel = vm
        overlay?.setOverlayClickInterface(FragmentOverlayListener(this, 0))
        button?.setOnClickListener(ClickActionListener(this, 2))
        vm.overlayLD.observe(viewLifecycleOwner) { data ->
            overlay?.setItem(data)
            // The content shows only while the overlay type is OVERLAY_TYPE_NONE, so the loader
            // and error overlays hide it.
            contentContainer?.visibility = if (data.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.VISIBLE else View.GONE
        }
        vm.headerItemsLD.observe(viewLifecycleOwner) { headerAdapter?.setData(renderable(header, it)) }
        // pair.second is true when the page had already loaded once, so a refresh starts the list
        // from the top; null items are dropped first, then types the adapter cannot draw.
        vm.pageItemsLD.observe(viewLifecycleOwner) { pair ->
            rvAdapter?.clearData()
            recyclerView?.visibility = View.VISIBLE
            if (pair.second) recyclerView?.scrollToPosition(0)
            rvAdapter?.setData(renderable(body, pair.first.filterNotNull()))
        }
        vm.footerContentLD.observe(viewLifecycleOwner) { setUpFooter(it) }
        vm.bgColorLD.observe(viewLifecycleOwner) { colorData ->
            val color = AtomicViewUtils.getColorIntFromData(requireContext(), colorData)
                ?: ContextCompat.getColor(requireContext(), R.color.sushi_indigo_050)
            startColor = color
            headerBackground?.setBackgroundColor(color)
            bodyBackground?.setBackgroundColor(color)
            footerBackground?.setBackgroundColor(color)
            bottomBackground?.setBackgroundColor(color)
        }
        // The title is set only when the host is a ZToolBarActivity; a null title leaves the
        // toolbar as it was.
        vm.pageTitleLD.observe(viewLifecycleOwner) { title ->
            if (title != null) (activity as? ZToolBarActivity)?.setToolbarTitle(title)
        }
        // getContentIfNotHandled hands out the action only while the event is unhandled;
        // ActionClickHelper then runs it with the activity and this fragment.
        vm.actionLD.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { ActionClickHelper.resolveActionItem(it, activity, fragment = this) }
        }
        // pageItemsLD gets a value only on a successful load, so the fetch runs on the first view
        // and again after a failed load, but not when a re-created view finds the page already
        // loaded.
        if (vm.pageItemsLD.value == null) vm.fetchPage()
    }

    override fun onDestroyView() {
        // Cancels a delayed footer show so it cannot run once the view is gone.
        handler.removeCallbacks(showFooter)
        super.onDestroyView()
    }

    /** Inside the home tabs the page sits above the bottom navigation bar. */
    fun hasBottomNavigation(): Boolean = initModel?.flowType == FLOW_TYPE_TAB

    /** A refresh action for this page loads it again. */
    fun refreshPage(page: RefreshSubscriptionPage?) {
        // After a successful earlier load, the new items arrive flagged as a refresh and the list
        // scrolls back to the top.
        viewModel?.fetchPage()
    }

    fun refreshSubscriptionPage(page: RefreshSubscriptionPage?) = refreshPage(page)

    /**
     * Both snippet interactions only forward the click action to the view model; resolveAction
     * ignores a null action.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        viewModel?.resolveAction(data.clickAction)
    }

    override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) {
        viewModel?.resolveAction(clickAction)
    }

    /**
     * visibleAfter is in seconds: 3 hides the footer and shows it 3000 ms later, while null, 0 or
     * -1 shows it at once. A pending show left by an earlier footer is cancelled first, so a
     * refresh never reveals the new footer early; a null footer hides it.
     */
    private fun setUpFooter(item: SubscriptionFooterData?) {
        visibleAfterTime = item?.visibleAfter ?: -1
        handler.removeCallbacks(showFooter)
        if (item == null) {
            footer?.visibility = View.GONE
            return
        }
        // The top title uses sushi_grey_700 when the data gives no colour of its own.
        AtomicViewUtils.setTextData(top, ZTextData.create(22, item.topTitle, defaultTextColor = R.color.sushi_grey_700))
        button?.setButtonData(item.buttonData)
        if (visibleAfterTime > 0) {
            footer?.visibility = View.GONE
            handler.postDelayed(showFooter, visibleAfterTime * 1000L)
        } else {
            footer?.visibility = View.VISIBLE
        }
    }

    /**
     * Called once per adapter so header and body do not share renderer instances; the type-13 and
     * text renderers and a button renderer are added to the shared snippet renderers, and button
     * clicks read viewModel at click time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun renderers(): MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        SnippetRendererUtils.getRenderers(
            this,
            listOf(SubscriptionImageTextRenderer(this), ZTextVR(), ZButtonItemVR { viewModel?.resolveAction(it) })
        ) as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /** The snippets this page can draw; those of other types are left out. */
    private fun renderable(adapter: UniversalAdapter, items: List<UniversalRvData>): List<UniversalRvData> =
        items.filter { adapter.getRendererFactory().getViewType(it.javaClass) >= 0 }

    /**
     * Fixed margins handed to the item decoration; each getter returns its constructor value
     * unchanged.
     */
    private class Spacing(private val left: Int, private val right: Int, private val topSpace: Int, private val bottom: Int) : SpacingConfiguration {
        override fun getLeftSpacing() = left
        override fun getRightSpacing() = right
        override fun getTopSpacing() = topSpace
        override fun getBottomSpacing() = bottom
    }

    /** The body rows: page-side margins where they apply, spacing below each row by its type, on every row. */
    private class BodySpacing(private val adapter: UniversalAdapter) : SpacingHelper.SpacingProvider {
        /**
         * Rows for which SubscriptionSpacingLambda3 is false get no configuration; otherwise both
         * sides are sushi_spacing_page_side when SubscriptionSpacingLambda2 holds, top is always 0
         * and bottom is what SubscriptionSpacingLambda6 gives for the row.
         */
        override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
            if (!SubscriptionSpacingLambda3.invoke(position)) return null
            val side = if (SubscriptionSpacingLambda2(adapter).invoke(position)) parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) else 0
            return Spacing(side, side, 0, SubscriptionSpacingLambda6(adapter).invoke(position))
        }
    }

    /** The header rows: page-side margins where they apply, spacing above and below by type. */
    private class HeaderSpacing(private val adapter: UniversalAdapter) : SpacingHelper.SpacingProvider {
        /**
         * Same gate and side rule as the body, using the header lambdas, but the side width comes
         * from SubscriptionHeaderSnippetSpacingLambda5 rather than a fixed dimension.
         */
        override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
            if (!SubscriptionHeaderSnippetSpacingLambda3.invoke(position)) return null
            val side = if (SubscriptionHeaderSnippetSpacingLambda2(adapter).invoke(position)) {
                SubscriptionHeaderSnippetSpacingLambda5(adapter).invoke(position)
            } else 0
            // The first row never gets top space; later rows take
            // SubscriptionHeaderSnippetSpacingLambda1's value floored at zero, so -8 becomes 0 and
            // 12 stays 12.
            val topSpace = if (position == 0) 0 else SubscriptionHeaderSnippetSpacingLambda1(adapter, 0).invoke(position).coerceAtLeast(0)
            return Spacing(side, side, topSpace, SubscriptionHeaderSnippetSpacingLambda6(adapter).invoke(position))
        }
    }

    /**
     * Bound in onViewCreated from the footer layout; null before that, or when the layout has no
     * view with that id.
     */
    var gradientButton: View? = null
    var gradientButtonTitle: ZTextView? = null
    var bottomContainerButton: ZButton? = null
    var bottomContainerTitle: ZTextView? = null
    var bgImage: ZRoundedImageView? = null

    /** The footer, under the name its observer uses. */
    val container: View?
        get() = footer

    /** The footer, under the name the padding pass reads it by. */
    val footerContainer: View?
        get() = footer

    /** The body's adapter, under the name the header's offset listener reads. */
    val adapter: UniversalAdapter?
        get() = rvAdapter

    /** The header's background, under the name the header's offset listener reads. */
    val headerView: View?
        get() = headerBackground

    /** The header blends from [startColor] (the page colour) at rest to [endColor] when collapsed. */
    val argbEvaluator = lazy { ArgbEvaluator() }
    /**
     * Starts white and is replaced by the resolved page colour each time bgColorLD changes;
     * endColor is not changed by this class.
     */
    var startColor: Int = Color.WHITE
    var endColor: Int = Color.WHITE
    var appBarState: AppBarStateChangeListener.State? = null
    var titleView: View? = null

    /**
     * The night bits of uiMode are masked out, so only UI_MODE_NIGHT_YES counts; NO and UNDEFINED
     * give false.
     */
    val isNightMode: Boolean
        get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The page has no night colours of its own, so night mode never recolours its status bar. */
    fun shouldApplyNightMode(): Boolean = false

    /** LIGHT: dark icons on a light status bar; DARK: light icons on a dark one. */
    fun setStatusBar(status: CurrentStatusBar) {
        // Does nothing while the fragment has no activity, before it is attached or after it is
        // detached.
        val activity = activity ?: return
        if (status == CurrentStatusBar.LIGHT) StatusBarHelper.setLightStatusBar(activity) else StatusBarHelper.setDarkStatusBar(activity)
    }
}
