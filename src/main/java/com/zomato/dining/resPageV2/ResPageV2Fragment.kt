package com.zomato.dining.resPageV2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.application.zomato.notification.ViewClickHandler
import com.application.zomato.tabbed.fragment.ClickDispatchListener
import com.application.zomato.tabbed.home.TypedClickListener
import com.application.zomato.newRestaurant.view.SnippetClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.SnippetActionClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.SwitchedClickListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/**
 * The dining restaurant page: the header title, the restaurant's info row (with its icon) and tag, the page's
 * snippets and two bottom buttons, loaded from the server for the restaurant of the init model.
 * Taps on the info row, its icon, the tag and the buttons run their click actions through the dining
 * click action handler; the close button goes to [interaction], else back.
 */
class ResPageV2Fragment : BaseCommonsKitFragment() {

    /** The host of the page; closing the page is its call, and going back by default. */
    interface Listener {
        fun onCloseClicked() {
            (this as? Activity)?.onBackPressed()
        }
    }

    override val commonsTag: String = "DiningSdk"

    var interaction: Listener? = null
        private set

    private var viewModel: ResPageV2ViewModel? = null
    private var pageAdapter: UniversalAdapter? = null

    fun getPageViewModel(): ResPageV2ViewModel = viewModel!!

    fun getPageAdapter(): UniversalAdapter? = pageAdapter

    /** Runs [clickAction] on [activity] through the dining handler. */
    fun actionHandler(clickAction: ActionItemData?, activity: Activity?) {
        ClickActionHandlerRegistry.getHandler(commonsTag)?.handleClickAction(clickAction, activity)
    }

    /** Same as [actionHandler]. */
    fun resolveClickAction(clickAction: ActionItemData?, activity: Activity?) = actionHandler(clickAction, activity)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interaction = (parentFragment as? Listener) ?: (context as? Listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? ResPageV2InitModel
        viewModel = ViewModelProvider(this, ResPageV2ViewModel.Factory(initModel))[ResPageV2ViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_res_page_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        pageAdapter = adapter
        view.findViewById<RecyclerView>(R.id.res_page_rv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.res_page_close).setOnClickListener(ClickDispatcher2(this, 18))
        // ResPageV2Activity draws the page under the status bar: the header keeps clear of it.
        val header = view.findViewById<View>(R.id.res_page_header)
        val headerTop = header.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(header) { block, insets ->
            block.updatePadding(top = headerTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        val vm = getPageViewModel()
        vm.loadingLD.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.res_page_progress).visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // On the restaurant page (RestaurantActivity) a tap on the error loads the page again.
        (activity as? RestaurantActivity)?.let { view.findViewById<View>(R.id.res_page_error).setOnClickListener(SwitchedClickListener(it, 2)) }
        vm.errorLD.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.res_page_error).apply {
                text = it
                visibility = if (it == null) View.GONE else View.VISIBLE
            }
        }
        vm.pageLD.observe(viewLifecycleOwner) { showPage(view, it) }
        if (savedInstanceState == null || vm.pageLD.value == null) vm.loadPage()
    }

    private fun showPage(view: View, page: ResPageV2Response) {
        AtomicViewUtils.setTextData(view.findViewById(R.id.res_page_title), page.header?.collapsedState?.title)
        val top = page.topContainer
        view.findViewById<TextView>(R.id.res_page_info_title).apply {
            AtomicViewUtils.setTextData(this, top?.infoContainer?.title)
            // The first commit's listener of the info container's tap (kind 8).
            setOnClickListener(top?.let { SnippetClickListener(8, this@ResPageV2Fragment, it) })
        }
        view.findViewById<TextView>(R.id.res_page_info_icon).apply {
            AtomicViewUtils.setIconData(this, top?.infoContainer?.icon)
            // The first commit's listener of the info container's icon tap (kind 9).
            setOnClickListener(top?.infoContainer?.icon?.let { SnippetActionClickListener(9, it, this@ResPageV2Fragment) })
        }
        view.findViewById<TextView>(R.id.res_page_bottom_tag).apply {
            AtomicViewUtils.setTextData(this, top?.bottomTag?.title)
            setOnClickListener(ViewClickHandler(10, this@ResPageV2Fragment, top))
        }
        val bottom = page.bottomContainer
        AtomicViewUtils.setupButton(view.findViewById(R.id.res_page_button1), bottom?.button1, ClickDispatchListener(9, this, bottom))
        AtomicViewUtils.setupButton(view.findViewById(R.id.res_page_button2), bottom?.button2, TypedClickListener(8, this, bottom))
        val adapter = pageAdapter ?: return
        // Snippets of types this build has no renderer for are left out of the list.
        adapter.setData(
            BaseGenericBottomSheetVMImpl.toRvItems(page.results)
                .filter { adapter.getRendererFactory().getViewType(it.javaClass) >= 0 }
        )
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: ResPageV2InitModel?): ResPageV2Fragment = ResPageV2Fragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }

        /** Runs [clickAction] for [fragment] on [activity], once the page is still shown. */
        @JvmStatic
        fun handleClickAction(fragment: ResPageV2Fragment, clickAction: ActionItemData?, activity: Activity?) {
            if (!fragment.isAdded || activity == null || activity.isFinishing) return
            fragment.actionHandler(clickAction, activity)
        }
    }

    /** The row of the page's tabs. */
    @Suppress("UNCHECKED_CAST")
    val tabSnippetView: BaseTabSnippetView<BaseTabSnippet>?
        get() = view?.findViewById<View>(R.id.res_page_tab_snippet) as? BaseTabSnippetView<BaseTabSnippet>

    /** The bar that holds the tabs; shown only while the page has tabs. */
    val appBarLayout: View?
        get() = view?.findViewById(R.id.res_page_app_bar)

    /** The page's header, which gives way to the tabs. */
    val collapsingToolbarLayout: View?
        get() = view?.findViewById(R.id.res_page_header)
}
