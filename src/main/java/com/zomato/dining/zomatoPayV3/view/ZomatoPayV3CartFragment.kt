package com.zomato.dining.zomatoPayV3.view

import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.application.zomato.bookmarks.views.actionsheets.CallbackObserver
import com.zomato.android.zcommons.anim.DineActionProgressAnimator
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.viewmodel.SwitchingViewModelObserver
import com.application.zomato.zomatoPayV3.ZomatoPayV3SpacingConfigurationLambda
import com.application.zomato.zomatoPayV3.view.ParentInterceptTouchListener
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.databinding.FragmentZomatoPayV3CartBinding
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl
import com.zomato.dining.zomatoPayV3.ZomatoPayV3ViewModel
import com.zomato.dining.zomatoPayV3.ZomatoPayV3ViewModelImpl
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.HorizontalSpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType13
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * The pay-at-restaurant cart page: the header, the ribbon, the page's snippets and the cart button
 * that pays the bill (through [payViewModel]). Page actions run through the dining click action
 * handler; a failed payment shows its title and message with a retry, a paid one opens its status
 * page. The app's pay-at-restaurant cart (com.application.zomato.zomatoPayV3.view) is this same page.
 */
class ZomatoPayV3CartFragment : androidx.fragment.app.Fragment() {

    lateinit var binding: FragmentZomatoPayV3CartBinding
        private set

    @get:JvmName("viewModelRef")
    lateinit var viewModel: ZomatoPayV3ViewModel
        private set

    fun getViewModel(): ZomatoPayV3ViewModel = viewModel

    lateinit var adapter: UniversalAdapter
        private set

    /** The bill's cart is the same page model. */
    fun getCartViewModel(): ZomatoPayV3ViewModel = viewModel

    /** The bill and its payment. */
    lateinit var payViewModel: ZomatoPayV3CartViewModelImpl
        private set

    fun getCartAdapter(): UniversalAdapter = adapter

    /** The page's handler for delayed work; made by the first observer that needs one. */
    var handler: Handler? = null

    /** The corner radius of the ribbon and of the content below it. */
    val heightRatio: Int
        get() = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /** Rounds the content's corners to [radius], matching the ribbon above it. */
    fun updateHeight(radius: Int) {
        AtomicViewUtils.setRoundedCorners(radius, 0, binding.contentContainer)
    }

    fun handleActionItem(action: ActionItemData?) = onActionItemChanged(this, action)

    /** Closes a failed payment's view, leaving the bill to be paid again from the cart button. */
    fun resetPaymentProviderAndState() = viewModel.resetPaymentState()

    fun refreshCart() = viewModel.loadPage()

    /** Pays again after a failed payment; the retry hides until the payment's answer. */
    fun retryPayment() {
        binding.retryContainer.visibility = View.GONE
        getCartViewModel().retryPayment()
    }

    /** The countdown shown before an action of the page runs. */
    val progressAnimatorLazy: Lazy<DineActionProgressAnimator> = lazy {
        binding.progressContainer.visibility = View.VISIBLE
        DineActionProgressAnimator(binding.progressTitle, binding.progressBar, binding.progressCancel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? ZomatoPayV3InitModel
        payViewModel = ViewModelProvider(this, ZomatoPayV3CartViewModelImpl.Factory(initModel))[ZomatoPayV3CartViewModelImpl::class.java]
        viewModel = ViewModelProvider(this, ZomatoPayV3ViewModelImpl.Factory(initModel, payViewModel))[ZomatoPayV3ViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZomatoPayV3CartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(
            SnippetRendererUtils.getRenderers(this, listOf(ZSnippetHeaderType4V2ViewRenderer(null), ImageTextViewRendererType13(null))) as MutableList<Any>
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(ZomatoPayV3SpacingProvider(this)))
        // The rows the pay page's rules pick get the base spacing above them; the rest follow the
        // home spacing, which has no rule of its own.
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val topSpacingRule = ZomatoPayV3SpacingConfigurationLambda(adapter, HomeSpacingConfigurationProvider(spacing))
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(HomeSpacingConfigurationProvider(spacing, topSpacingRule)))
        // The section header and image text 13 rows have no side padding of their own: the page insets
        // them by the base spacing, as the table's row insets itself.
        binding.recyclerView.addItemDecoration(HorizontalSpacingItemDecoration(object : HorizontalSpacingItemDecoration.SpacingProvider {
            override fun getHorizontalSpacing(position: Int): Int =
                when (adapter.items.getOrNull(position)) { is SnippetHeaderType4DataV2, is ImageTextSnippetDataType13 -> spacing else -> 0 }
        }))
        binding.cartButton.setCartButtonListener(ZomatoPayV3CartButtonListener(this))
        // The retry is hidden first: the payment's answer shows it again when it fails again.
        binding.retryButton.setOnClickListener(ClickDispatcher2(this, 21))
        // The loader covers the page: while it shows, the page under it takes no touch.
        binding.loadingView.setOnTouchListener(ParentInterceptTouchListener(0))
        viewModel.loadingLD.observe(viewLifecycleOwner, CallbackObserver(this, 9))
        // The same loader shows while the bill's payment runs.
        payViewModel.loadingLD.observe(viewLifecycleOwner, CallbackObserver(this, 9))
        // Its loader event went to the page before a turn: a payment still running shows the loader again.
        if (payViewModel.isPaymentInProgress) payViewModel.setLoading(true)
        // The amount typed in the box is the bill's; a blank box leaves the link's amount.
        binding.inputSnippet.inputField.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        payViewModel.amount?.let { binding.inputSnippet.inputField.editText.setText(it) }
        binding.inputSnippet.inputField.editText.doAfterTextChanged { payViewModel.amount = it?.toString()?.trim()?.ifEmpty { null } }
        // A failed load shows the overlay's error view over the page, whose retry loads the page again.
        binding.overlay.setOverlayClickInterface { viewModel.onRetryClicked() }
        viewModel.errorLD.observe(viewLifecycleOwner) {
            binding.errorText.text = it
            binding.errorText.visibility = if (it == null) View.GONE else View.VISIBLE
            @Suppress("UNCHECKED_CAST")
            (binding.overlay as BaseNitroOverlay<NitroOverlayData>).setItem(
                NitroOverlayData().apply { overlayType = if (it == null) NitroOverlayData.OVERLAY_TYPE_NONE else NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
            )
        }
        viewModel.pageLD.observe(viewLifecycleOwner) { showPage(it) }
        viewModel.pageLD.map { it.ribbonData }.observe(viewLifecycleOwner, ZomatoPayV3Observer(this, 0))
        // The loaded page asks for the device position.
        viewModel.pageLD.observe(viewLifecycleOwner, ZomatoPayV3SecondaryObserver(this, 0))
        viewModel.actionLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 6))
        viewModel.paymentFailureLD.observe(viewLifecycleOwner) { showPaymentFailure(it) }
        payViewModel.paymentStatusLD.observe(viewLifecycleOwner) { if (it != null) showPaymentFailure(null) }
        payViewModel.resultBundleLD.observe(viewLifecycleOwner) { openStatusPage(it.getString(ZomatoPayV3CartViewModelImpl.ORDER_ID)) }
        // The cart's refresh event (its refreshCart) loads the page again.
        payViewModel.refreshLD.observe(viewLifecycleOwner, SwitchingViewModelObserver(this, 2))
        if (savedInstanceState == null || viewModel.pageLD.value == null) viewModel.loadPage()
    }

    private fun showPage(page: ZomatoPayV3CartPageResponse) {
        AtomicViewUtils.setTextData(binding.headerTitle, page.header?.titleData)
        AtomicViewUtils.setTextData(binding.headerSubtitle, page.header?.subtitleData)
        // Snippets of types this build has no renderer for are left out of the list.
        adapter.setData(
            BaseGenericBottomSheetVMImpl.toRvItems(page.results)
                .filter { adapter.getRendererFactory().getViewType(it.javaClass) >= 0 }
        )
        binding.cartButton.visibility = if (page.cartButton == null || viewModel.shouldHideCartButton()) View.GONE else View.VISIBLE
        binding.cartButton.setCartButtonData(page.cartButton)
    }

    /** A paid bill: its status page takes the cart's place. */
    private fun openStatusPage(orderId: String?) {
        orderId ?: return
        parentFragmentManager.beginTransaction()
            .replace(id, ZPayDiningStatusFragment.newInstance(hashMapOf(ZomatoPayV3CartViewModelImpl.ORDER_ID to orderId)), STATUS_FRAGMENT_TAG)
            .commit()
    }

    private fun showPaymentFailure(failure: PaymentFailureData?) {
        binding.paymentFailedView.visibility = if (failure == null) View.GONE else View.VISIBLE
        binding.paymentFailedTitle.text = failure?.title
        binding.paymentFailedMessage.text = failure?.message
        binding.retryButton.text = failure?.buttonText
        binding.retryContainer.visibility = if (failure == null) View.GONE else View.VISIBLE
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
        const val STATUS_FRAGMENT_TAG = "ZPayDiningStatusFragment"

        /** Runs an action the page asks for, while the fragment is added and its activity alive. */
        @JvmStatic
        fun onActionItemChanged(fragment: ZomatoPayV3CartFragment, action: ActionItemData?) {
            val act = fragment.activity ?: return
            if (action != null && fragment.isAdded && !act.isFinishing && !act.isDestroyed) {
                DiningClickActionHandler.handleActionItem(action, act)
            }
        }

        @JvmStatic
        fun newInstance(initModel: ZomatoPayV3InitModel?): ZomatoPayV3CartFragment = ZomatoPayV3CartFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }
    }

    /** Drops the failed payment, so the bill is paid again with another method from the cart button. */
    fun changePaymentMethod() = resetPaymentProviderAndState()

    @get:JvmName("cartViewModelRef")
    val cartViewModel: ZomatoPayV3ViewModel
        get() = viewModel

    /** The page's close button: the user leaves the page. */
    fun onCloseClicked() {
        activity?.onBackPressed()
    }

    /** The page's host, told when an action of the page has been handled. */
    interface Interaction {
        fun onActionHandled()
    }

    val interaction: Interaction?
        get() = activity as? Interaction

    /** The V4 page loads behind a loader, the V3 page behind its shimmer: both while the page is loading. */
    val shouldShowLoading: Boolean
        get() = viewModel.loadingLD.value == true

    val shouldShowShimmerLoading: Boolean
        get() = viewModel.loadingLD.value == true

    /** The V4 header stays in place: the collapsing toolbar no longer scrolls away. */
    fun setupV4Header() {
        val toolbarLayoutParams = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        toolbarLayoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        binding.collapsingToolbar.layoutParams = toolbarLayoutParams
    }

    /** Shows the page's shimmer (in the layout of the current theme) while [showLoading], else hides it. */
    fun setupPageTheme(showLoading: Boolean) {
        if (showLoading) {
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
        } else {
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
        }
    }

    val itemsMapper: Lazy<ZomatoPayV3ItemsMapper> = lazy { ZomatoPayV3ItemsMapper() }

    @Suppress("UNCHECKED_CAST")
    private val topStickyAdapter: UniversalAdapter by lazy {
        UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
    }

    /** Shows [snippet] pinned above the page's list; hidden when null. */
    fun setTopStickySnippet(snippet: SnippetResponseData?) {
        val list = view?.findViewById<RecyclerView>(R.id.zpay_top_sticky_snippet) ?: return
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = topStickyAdapter
        }
        topStickyAdapter.setData(BaseGenericBottomSheetVMImpl.toRvItems(listOfNotNull(snippet)))
        list.visibility = if (snippet == null) View.GONE else View.VISIBLE
    }


    /** Shows the snippet of [response] (the page's footer) in the footer container; without one the footer hides. */
    fun handleSnippetResponse(response: SnippetResponseData?) {
        val container = binding.footerContainer
        container.removeAllViews()
        val factory = adapter.getRendererFactory()
        val item = BaseGenericBottomSheetVMImpl.toRvItems(listOfNotNull(response)).firstOrNull { factory.getViewType(it.javaClass) >= 0 }
        val renderer = item?.let { factory.getRenderer(factory.getViewType(it.javaClass)) }
        if (item == null || renderer == null) {
            container.visibility = View.GONE
            return
        }
        val holder = renderer.createViewHolder(container)
        renderer.bindView(item, holder)
        container.addView(holder.itemView)
        container.visibility = View.VISIBLE
    }

    /** Same as [interaction]. */
    val actionListener: Interaction?
        get() = interaction

    /** The V4 look keeps its toolbar fixed: the collapsing toolbar no longer scrolls. */
    fun setupV4Toolbar() {
        val layoutParams = binding.collapsingToolbar.layoutParams as com.google.android.material.appbar.AppBarLayout.LayoutParams
        layoutParams.scrollFlags = com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        binding.collapsingToolbar.layoutParams = layoutParams
    }

    fun updateStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    /** The status bar colour of the V4 look, and the one the page opened with. */
    val v4StatusBarColor: Int
        get() = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.sushi_white)

    val defaultStatusBarColor: Int by lazy { requireActivity().window.statusBarColor }

    /** The ribbon's corner radius, as [heightRatio]. */
    val cornerRadius: Int
        get() = heightRatio

    /** Same as [updateHeight]. */
    fun updateCornerRadius(radius: Int) = updateHeight(radius)
}
