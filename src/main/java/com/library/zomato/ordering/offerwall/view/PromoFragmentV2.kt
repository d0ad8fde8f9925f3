/*
 * Shows a screen of promo and voucher offers where the user can type a code and apply it, with
 * PromoFlowViewModel making the decisions. onViewCreated reads the init model from the arguments,
 * binds the views, observes the view model's LiveData streams, starts reading an action channel
 * and then asks for the promo data. The view model pushes the header, list items, loaders, errors
 * and navigation events, and the fragment draws them, finishing the activity once a code is
 * picked. The view model is built lazily from initModel, so the "init_model" argument has to be in
 * place before anything first touches viewModel or adapter.
 */
package com.library.zomato.ordering.offerwall.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.SearchAdapterFactory
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.utils.PromoTextUtils
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.newpromos.view.PromoViewInteraction
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.library.zomato.ordering.utils.OrderingTrackingHelper
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.legacyViews.editText.PromoEditText
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.VoucherCardData
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The view model is handed this fragment and is also given it as its interaction while the view
 * exists. The promo details sheet reports actions back through the listener methods, and
 * coroutines launched here run on the main thread.
 */
class PromoFragmentV2 :
    BaseFragment(),
    PromoViewInteraction,
    PromoDetailsFragment.PromoDetailsListener,
    CoroutineScope {

    /**
     * Each view reference stays null until onViewCreated sets it, which is why every use below
     * goes through a safe call.
     */
    private var root: ConstraintLayout? = null
    private var toolbarArrowBack: ZIconFontTextView? = null
    private var headerTitle: ZTextView? = null
    private var appBarLayout: AppBarLayout? = null
    private var editTextContainer: FrameLayout? = null
    private var editText: PromoEditText? = null
    private var promoSubtitle: ZTextView? = null
    private var shadow: View? = null
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Assigned only from the arguments in onViewCreated. It is read once, inside the viewModel
     * lazy block.
     */
    private lateinit var initModel: PromoActivityIntentModel
    /**
     * ViewModelProvider is scoped to this fragment, so the factory runs only when the fragment's
     * store holds no PromoFlowViewModel yet. Later accesses, including after a configuration
     * change, get back the stored instance.
     */
    internal val viewModel: PromoFlowViewModel by lazy {
        val model = initModel
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because the only class ever requested is
                // PromoFlowViewModel.
                return PromoFlowViewModel(model, this@PromoFragmentV2) as T
            }
        }
        ViewModelProvider(this, factory).get(PromoFlowViewModel::class.java)
    }
    /**
     * Building the renderers reads viewModel, so the first use of the adapter also creates the
     * view model.
     */
    private val adapter: UniversalAdapter by lazy {
        val renderers = SearchAdapterFactory.createRenderers(viewModel)
        UniversalAdapter(renderers)
    }
    /**
     * SupervisorJob keeps one failed child from cancelling the rest; its children are cancelled
     * in onDestroyView, so launched work is tied to the view lifecycle.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * Reused for every startTransitionLD emission: bounds changes animate over 300 ms with a
     * fast-out-slow-in curve.
     */
    private val transformSet = TransitionSet().apply {
        addTransition(ChangeBounds())
        setInterpolator(FastOutSlowInInterpolator())
        setDuration(300L)
    }
    private val appBarOffsetListener: AppBarOffsetListener = AppBarOffsetListener(this, 0)

    /**
     * Code 980 matches the startActivityForResult call in the triggerIntentFlow observer. Those
     * results are wrapped and sent to the view model, and every other code goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 980) {
            val globalActivityResult = ActivityResultData(requestCode, resultCode, intent)
            viewModel.onActivityResult(globalActivityResult)
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_promos_fragment_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        root = view.findViewById(R.id.root)
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        editTextContainer = view.findViewById(R.id.edit_text_container)
        editText = view.findViewById(R.id.edit_text)
        promoSubtitle = view.findViewById(R.id.promo_subtitle)
        shadow = view.findViewById(R.id.shadow)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlay = view.findViewById(R.id.overlay)

        this.view?.setOnApplyWindowInsetsListener(InsetsListener(this))

        // The safe cast gives null when the key is missing or holds another type, and in that case
        // only an error is logged.
        val model = arguments?.getSerializable("init_model") as? PromoActivityIntentModel
        if (model != null) {
            initModel = model
        } else {
            get(OrderingTrackingHelper::class.java)?.logError("Init model is missing")
        }

        activity?.window?.statusBarColor = resources.getColor(R.color.sushi_white)
        toolbarArrowBack?.setOnClickListener { activity?.onBackPressed() }
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)

        // PromoTextUtils chooses between the promo-code and coupon-code hint strings.
        editText?.setEditTextHint(PromoTextUtils.getPromoOrCouponText(R.string.payment_enter_promo_code, R.string.payment_enter_coupon_code))
        editText?.setRightActionText(ResourceUtils.getString(R.string.apply).uppercase(Locale.getDefault()))
        editText?.setLeftIconVisibilty(false)
        editText?.setSubtextViewVisibility(false)
        editText?.setRightButtonSize(2)
        editText?.setRightButtonColor(false)

        // The inner padding is set to zero because the container below draws the rounded, bordered
        // background around the field.
        editText?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.dimen_0),
            resources.getDimensionPixelOffset(R.dimen.dimen_0),
            resources.getDimensionPixelOffset(R.dimen.dimen_0),
            resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )

        editTextContainer?.let {
            AtomicViewUtils.setRoundedRectBackground(
                it,
                resources.getColor(R.color.sushi_indigo_050),
                resources.getDimension(R.dimen.sushi_spacing_base),
                resources.getColor(R.color.sushi_indigo_100),
                resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        }

        // Tapping the right-hand action defers to the view model, while the keyboard action and
        // text changes are handled by helpers that are given this fragment.
        editText?.setOnRightActionClickListener { viewModel.onApplyPromoClicked() }
        editText?.setOnEditorActionListener(PromoEditorActionListener(this))
        editText?.setTextWatcher(PromoTextWatcher(this))

        recyclerView?.setAdapter(adapter)
        val layoutManagerDataProvider = object : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
            // getOrNull returns null for a position outside the current items instead of throwing.
            override fun getItemAtPosition(position: Int): UniversalRvData? = adapter.items.getOrNull(position)
        }
        recyclerView?.let {
            // Change animations are turned off so that item updates do not flicker
            it.itemAnimator = AnimatorNoChange().apply { supportsChangeAnimations = false }
        }
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context, dataProvider = layoutManagerDataProvider)
        recyclerView?.setHasFixedSize(true)
        // Two decorations stack: base spacing worked out with the adapter's items, then the
        // promo-specific spacing from PromoDecorationProvider.
        recyclerView?.addItemDecoration(SpacingItemDecoration(HomeSpacingConfigV2(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter)))
        recyclerView?.addItemDecoration(SpacingItemDecoration(PromoDecorationProvider(this)))

        activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_white)
        // The light status bar is applied only while the activity is neither finishing nor
        // destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { StatusBarUtils.setLightStatusBar(it) }

        // The view model outlives a turned page, so it reaches the page only while this view is up.
        viewModel.interaction = this
        // Each emission starts a delayed transition on root, so the layout changes that follow
        // animate with transformSet.
        viewModel.startTransitionLD.observe(viewLifecycleOwner, {
            root?.let { sceneRoot -> TransitionManager.beginDelayedTransition(sceneRoot, transformSet) }
        })
        viewModel.headerLD.observe(viewLifecycleOwner, { header ->
            headerTitle?.text = header?.title
            promoSubtitle?.text = header?.subtitle
        })
        // A null value hides the search box.
        viewModel.searchBarLD.observe(viewLifecycleOwner, { editText?.isVisible = it ?: false })
        viewModel.updateInputEditTextLD.observe(viewLifecycleOwner, { editText?.setText(it ?: "") })
        viewModel.rvItemsLD.observe(viewLifecycleOwner, { adapter.setData(it) })
        viewModel.nitroOverlayLD.observe(viewLifecycleOwner, { overlay?.setItem(it) })
        // Picking a code closes the activity here without setting a result, unlike the
        // auto-payment path below, which sets RESULT_OK first.
        viewModel.onPromoCodeSelected.observe(viewLifecycleOwner, { activity?.finish() })
        viewModel.showPromoErrorMessageLD.observe(viewLifecycleOwner, { editText?.setErrorText(it) })
        // The loader overlay shows only for true; false and null both hide it.
        viewModel.showLoaderLD.observe(viewLifecycleOwner, { overlay?.isVisible = it == true })
        // A full rebind redraws each item so its loading state updates.
        viewModel.showLoaderOnPromoLD.observe(viewLifecycleOwner, { adapter.notifyDataSetChanged() })
        viewModel.openBottomSheet.observe(viewLifecycleOwner, {
            // Null emissions are ignored, so no sheet opens without data.
            val openBottomSheet = it ?: return@observe
            PromoDetailsFragment.newInstance(openBottomSheet).show(childFragmentManager, "PromoDetailsFragment")
        })
        viewModel.promoCodeTapped.observe(viewLifecycleOwner, {
            val promoCode = it ?: return@observe
            editText?.setText(promoCode)
        })
        viewModel.triggerAutoPaymentFlowLD.observe(viewLifecycleOwner, {
            activity?.let { act ->
                act.setResult(Activity.RESULT_OK)
                act.finish()
            }
        })
        // Request code 980 sends the result back through onActivityResult to the view model.
        viewModel.triggerIntentFlow.observe(viewLifecycleOwner, { intent ->
            intent?.let { startActivityForResult(it, 980) }
        })
        viewModel.showAlertLiveEvent.observe(viewLifecycleOwner, { alert ->
            context?.let { ctx -> AlertDialog.Builder(ctx).setMessage(alert?.toString()).show() }
        })
        viewModel.updateAccordionAdditionalInfoV2.observe(viewLifecycleOwner, { adapter.notifyDataSetChanged() })
        // This starts the channel reader after the LiveData observers are attached.
        observeAccordionSnippetActionDataChannel()

        // Loading is requested last, once every observer and the channel reader are already in
        // place.
        viewModel.getPromosV2Data()
    }

    override fun onDestroyView() {
        // Only the children are cancelled, so the scope's SupervisorJob stays active and a
        // recreated view can launch again.
        coroutineContext.cancelChildren()
        viewModel.interaction = null
        super.onDestroyView()
    }

    private fun observeAccordionSnippetActionDataChannel() {
        // The handler drops any exception from this loop, and the SupervisorJob keeps such a
        // failure from cancelling sibling coroutines.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            // Iterating the channel suspends until the next item arrives and ends when the channel
            // closes or the coroutine is cancelled.
            for (actionData in viewModel.accordionSnippetActionDataChannel) {
                viewModel.onAccordionSnippetAction(actionData)
            }
        }
    }

    /** The code box's EditText has no id, so a turned page gets back the code its view model still applies. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewModel.typedCode?.let { editText?.setText(it) }
    }

    /**
     * Called from the promo details sheet. The action is resolved with null as the first argument
     * and the sheet's promo code.
     */
    override fun onPromoActionClicked(item: ActionItemData?, promoCode: String) {
        viewModel.resolveAction(null, item, promoCode)
    }

    override fun onVoucherCodeApply(voucherCode: String) {
        // A code that matches no voucher card in the current list is dropped silently, and a
        // matching one is applied only when the view model allows applying a promo.
        val voucherCard = findVoucherCardData(voucherCode) ?: return
        if (viewModel.isPromoApplyAllowed()) {
            viewModel.onVoucherCodeSelected(voucherCard)
        }
    }

    override fun findVoucherCardData(voucherCode: String): VoucherCardData? {
        // A linear scan where the first match wins. Items that are not VoucherCardData cast to
        // null and never match. For example, with items [header, voucher "ABC", voucher "ABC"],
        // the search for "ABC" returns the first voucher.
        adapter.items.forEach {
            if (voucherCode == (it as? VoucherCardData)?.voucher?.voucherCode) {
                return it as? VoucherCardData
            }
        }
        return null
    }

    companion object

    /**
     * Gives outside callers the same lazily built view model, so calling it before the init model
     * is set triggers the lazy initializer too early.
     */
    fun promoViewModel(): PromoFlowViewModel = viewModel

    /**
     * Null before onViewCreated runs.
     */
    val promoCodeEditText: PromoEditText? get() = editText
}
