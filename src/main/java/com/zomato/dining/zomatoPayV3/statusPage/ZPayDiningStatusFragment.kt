package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.instructions.view.AppBarOffsetListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.feedingindia.cartPage.view.ViewHolderOwner
import com.zomato.crystal.view.ObserverRouter
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.SnippetRendererUtils
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3

/**
 * The status page of a bill paid at a restaurant: an app bar whose expanded header (title,
 * subtitle, bottom row) gives way to the collapsed one (title, icons) as the page scrolls
 * ([AppBarOffsetListener] blends the two headers' colours), the page's snippets, and an overlay
 * while it loads or when it failed. Actions run through the dining click action handler.
 */
class ZPayDiningStatusFragment : BaseFragment() {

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

    /** 0 while the app bar is expanded, 1 once it is fully collapsed (-1 before the first offset). */
    var toolbarState = -1
    var headerContainer: View? = null
    var headerIconView: ZIconFontTextView? = null
    var collapsedHeaderView: View? = null
    var collapsedHeaderBgView: View? = null
    var expandedHeaderView: View? = null
    var expandedHeaderBgView: View? = null
    var bottomContainerView: View? = null
    var bottomContainerBgView: View? = null
    val collapsedHeaderIcons = ArrayList<ZIconFontTextView?>()
    var bottomButton: ZButton? = null
    var snackbarView: SnackbarSnippetType3? = null

    /**
     * The view floating over the page's bottom, [snackbarView]; it rises into place when shown. No
     * file assigns [snackbarView] yet (the page's layout holds no snackbar), so until then it is null.
     */
    val floatingView: View?
        get() = snackbarView

    val appBarOffsetListener = AppBarOffsetListener(this, 2)

    val offsetChangedListener: AppBarOffsetListener
        get() = appBarOffsetListener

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
        headerContainer = appBarLayout
        headerIconView = view.findViewById(R.id.zpay_status_back)
        collapsedHeaderView = view.findViewById(R.id.zpay_status_collapsed_header)
        collapsedHeaderBgView = view.findViewById(R.id.zpay_status_collapsed_bg)
        expandedHeaderView = view.findViewById(R.id.zpay_status_expanded_header)
        expandedHeaderBgView = view.findViewById(R.id.zpay_status_expanded_bg)
        bottomContainerView = view.findViewById(R.id.zpay_status_bottom_container)
        bottomContainerBgView = view.findViewById(R.id.zpay_status_bottom_container_bg)
        bottomButton = view.findViewById(R.id.zpay_status_bottom_button)
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        view.findViewById<RecyclerView>(R.id.zpay_status_content).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ZPayDiningStatusFragment.adapter
        }
        val vm = viewModel ?: return
        nitroOverlay?.setOverlayClickInterface { vm.refreshPage() }
        vm.getOverlay().observe(viewLifecycleOwner) {
            nitroOverlay?.setItem(it)
            contentView?.visibility = if (it.overlayType == NitroOverlayData.OVERLAY_TYPE_NONE) View.VISIBLE else View.GONE
        }
        vm.getHeaderLiveData().observe(viewLifecycleOwner) { showHeader(view, it) }
        vm.getClickAction().observe(viewLifecycleOwner, ObserverRouter(this, 2))
        vm.getResults().observe(viewLifecycleOwner) { results ->
            // Snippets of types this build has no renderer for are left out of the list.
            adapter.setData(
                BaseGenericBottomSheetVMImpl.toRvItems(results)
                    .filter { adapter.getRendererFactory().getViewType(it.javaClass) >= 0 }
            )
        }
        if (savedInstanceState == null || vm.getHeaderLiveData().value == null) vm.refreshPage()
    }

    private fun showHeader(view: View, header: ZPayDiningStatusPageHeader?) {
        AtomicViewUtils.setTextData(view.findViewById(R.id.zpay_status_collapsed_title), header?.collapsedHeader?.titleData)
        AtomicViewUtils.setTextData(view.findViewById(R.id.zpay_status_expanded_title), header?.expandedHeader?.titleData)
        AtomicViewUtils.setTextData(view.findViewById(R.id.zpay_status_expanded_subtitle), header?.expandedHeader?.subtitleData)
        val bottomButton = header?.expandedHeader?.bottomContainer?.bottomButtonContainer
        view.findViewById<ZButton>(R.id.zpay_status_bottom_button).apply {
            visibility = if (bottomButton == null) View.GONE else View.VISIBLE
            text = bottomButton?.title?.text
            setOnClickListener { handleActionItem(bottomButton?.clickAction) }
        }
        val icons = view.findViewById<LinearLayout>(R.id.zpay_status_collapsed_icons)
        icons.removeAllViews()
        collapsedHeaderIcons.clear()
        header?.collapsedHeader?.icons?.forEach { icon ->
            val iconView = ZIconFontTextView(view.context).apply {
                text = icon.code
                setOnClickListener { handleActionItem(icon.clickAction) }
            }
            icons.addView(iconView)
            collapsedHeaderIcons.add(iconView)
        }
        // Attached once a header is there, so the offsets it is given next read that header.
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        headerIconView?.setOnClickListener(ViewHolderOwner(this, 26))
    }

    /** Paints the collapsed header's background with [color]; without one it keeps its colour. */
    fun setCollapsedHeaderColor(color: ColorData?) {
        AtomicViewUtils.getColorFromData(context, color)?.let { collapsedHeaderBgView?.setBackgroundColor(it) }
    }

    /** Paints the status bar with [color]; without one it keeps its colour. */
    fun updateStatusBarColor(color: ColorData?) {
        AtomicViewUtils.getColorFromData(context, color)?.let { ViewUtils.setStatusBarColor(activity, it) }
    }

    /** Runs [actionItemData] through the dining handler while the page is shown. */
    fun handleActionItem(actionItemData: ActionItemData?) {
        val act = activity ?: return
        if (!isAdded || act.isFinishing || act.isDestroyed) return
        DiningClickActionHandler.handleActionItem(actionItemData, act)
    }

    override fun onDestroyView() {
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout = null
        contentView = null
        nitroOverlay = null
        headerContainer = null
        headerIconView = null
        collapsedHeaderView = null
        collapsedHeaderBgView = null
        expandedHeaderView = null
        expandedHeaderBgView = null
        bottomContainerView = null
        bottomContainerBgView = null
        collapsedHeaderIcons.clear()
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

    /**
     * The header's parts as the header observer (SwitchingObserver case 1) fills them: the back
     * icon, the expanded header (its image, background image, titles and tag), its bottom row (card,
     * titles, image, separator, tag, button) or the animated row in its place, the collapsed
     * header's titles and icons, and the shimmer. Parts this page's layout does not have stay null.
     */
    val backIcon: ZIconFontTextView?
        get() = headerIconView
    var collapsingToolbar: CollapsingToolbarLayout? = null
    val recyclerView: RecyclerView?
        get() = contentView as? RecyclerView
    val expandedHeaderContainer: View?
        get() = expandedHeaderView
    var headerImageView: ZLottieImageTextView.LottieImageView? = null
    val defaultImageSize: Int
        get() = resources.getDimensionPixelSize(R.dimen.size_64)
    var headerBgImage: ZRoundedImageView? = null
    val headerTitle: TextView?
        get() = view?.findViewById(R.id.zpay_status_expanded_title)
    val headerSubtitle: TextView?
        get() = view?.findViewById(R.id.zpay_status_expanded_subtitle)
    var headerSubtitle2: TextView? = null
    var headerSubtitle3: TextView? = null
    var headerSubtitle4: TextView? = null
    var headerTag: ZTag? = null
    val bottomContainerLayout: View?
        get() = bottomContainerView
    var bottomContainerCard: View? = null
    var bottomContainerTitle: TextView? = null
    var bottomContainerSubtitle: TextView? = null
    var bottomContainerImage: ZRoundedImageView? = null
    var bottomButtonImage: ZRoundedImageView? = null
    var bottomContainerSeparator: ZSeparator? = null
    var bottomButtonTitle: TextView? = null
    var bottomContainerTag: ZTag? = null
    var animatedContainer: View? = null
    var animatedContainerTag: ZTag? = null
    var animatedContainerTitle: TextView? = null
    var animatedContainerSubtitle: TextView? = null
    var animatedContainerSubtitle2: TextView? = null
    var animatedContainerButtonTitle: TextView? = null
    /** The animated row fades once per page. */
    var isAnimatedContainerShown = false
    val collapsedTitle: TextView?
        get() = view?.findViewById(R.id.zpay_status_collapsed_title)
    var collapsedSubtitle: TextView? = null
    val collapsedIconsContainer: LinearLayout?
        get() = view?.findViewById(R.id.zpay_status_collapsed_icons)
    val collapsedIconViews: MutableList<ZIconFontTextView?>
        get() = collapsedHeaderIcons
    var shimmerView: View? = null

    /** Paints the expanded header's background with [color]; without one it keeps its colour. */
    fun setHeaderBackgroundColor(color: ColorData?) {
        AtomicViewUtils.getColorFromData(context, color)?.let { expandedHeaderBgView?.setBackgroundColor(it) }
    }

    fun handleClickAction(actionItemData: ActionItemData?) = handleActionItem(actionItemData)

    /** The page's host, asked to close the page; by default the activity finishes. */
    interface Interaction {
        fun closePage()
    }

    var interaction: Interaction? = object : Interaction {
        override fun closePage() {
            activity?.finish()
        }
    }

    /** The container of the animation shown over the status page, and its snippet. */
    val animationContainer: FrameLayout?
        get() = view?.findViewById(R.id.zpay_status_animation_container)
    val animatedSnippet: ZAnimatedSnippetType1?
        get() = view?.findViewById(R.id.zpay_status_animated_snippet)
}
