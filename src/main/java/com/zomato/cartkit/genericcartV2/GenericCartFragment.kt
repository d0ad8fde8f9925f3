/*
 * Hosts a cart page that runs either full screen or as a bottom sheet, depending on the init
 * model's page type. onCreateView builds the view binding by looking up each required child view,
 * reads the init model from the arguments, subscribes to the cart event bus, wires a recycler
 * adapter with snippet renderers and decorations, then observes the view model's LiveData and
 * starts the first cart fetch. The data fetcher, repository, payment helper and view model are
 * created lazily and all read pageId, so initModel has to be set before any of them is first
 * touched. Snippet taps and stepper changes go through the companion's handleAction, which
 * dispatches on the action type. Results from the offer wall, the location picker and payments
 * come back through onActivityResult and feed the repository, the view model or the payment
 * helper.
 */
package com.zomato.cartkit.genericcartV2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.application.zomato.R
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.CommonsFragmentContract
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsViewModel
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.databinding.CartLocationSnippetBinding
import com.zomato.android.zcommons.databinding.CloseButtonContainerBinding
import com.zomato.android.zcommons.databinding.PayBillAnimContainerBinding
import com.zomato.android.zcommons.init.Communicator
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.FragmentUtils
import com.zomato.android.zcommons.utils.GenericCartEvent
import com.zomato.android.zcommons.utils.PriceFormatUtils
import com.zomato.cartkit.databinding.V2FragmentGenericCartBinding
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.cartkit.genericOfferWall.view.GenericOfferWallActivity
import com.zomato.cartkit.promos.ManageOpenOfferWallActionItemData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.StepperPayload
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.organisms.separator.resseparator.SeperatorItemVR
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CrystalGenericSnippetVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.BottomSheetStyleUtils
import com.zomato.ui.lib.utils.LayoutAnimationUtils
import com.zomato.ui.lib.utils.ViewRendererProvider
import com.zomato.ui.lib.utils.rv.viewrenderer.CartItemSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractiveSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * Exposes the view model as the contract's interaction model. The fragment instance is passed to
 * the callback and observer classes wired in onCreateView, which act on its public fields such as
 * binding, adapter and viewModel.
 */
class GenericCartFragment :
    CommonsKitBottomSheetProviderFragment(),
    CommonsFragmentContract {

    /**
     * Read from the arguments under the init_model key in onCreateView. It is null when that key
     * is missing or holds another type; pageId is then null and the page counts as full screen.
     */
    var initModel: GenericCartInitModel? = null
    var isPageLoaded: Boolean = false
    var locationVH: CartLocationVH? = null
    var lastItemCount: Int = 0
    /**
     * Its pending callbacks are cleared and the reference dropped in onDestroyView, so work posted
     * to it does not run after the view is gone.
     */
    var handler: Handler? = null
    var bottomOffset: Int = 0
    /** Paddings (px) of the page's main container: on every side, and two more at its bottom; none set. */
    var containerPadding: Int = 0
    var bottomPadding: Int = 0
    var extraBottomPadding: Int = 0
    var snackbar: SnackbarSnippetType3? = null
    /**
     * When false, the scroll listener keeps the toolbar title visible at every position. When
     * true, it switches the header style and title visibility around headerIndex.
     */
    var isHeaderScrollEnabled: Boolean = false
    /**
     * Restored on the header while the first fully visible item is at or above headerIndex, or
     * when no position can be found.
     */
    var headerBackground: GradientDrawable? = null
    var unlockButton: ZUnlockButton? = null
    /**
     * Built by hand in onCreateView and null before that, so every access uses safe calls.
     */
    var binding: V2FragmentGenericCartBinding? = null
    /**
     * Created in onCreateView and shared with the item decorations and the stepper handler, which
     * looks up snippets by id in its items.
     */
    var adapter: UniversalAdapter? = null

    /**
     * These pixel values are resolved once, when the fragment object is constructed, through
     * ResourceUtils rather than the fragment's own context.
     */
    val spacingBase = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val spacingFemto = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    val size100 = ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)
    /**
     * Adapter position of the header item. -1 equals RecyclerView.NO_POSITION, which the scroll
     * listener treats as having no header, so the original header background stays.
     */
    var headerIndex = -1

    companion object {
        @JvmStatic
        fun handleAction(
            fragment: GenericCartFragment,
            item: ActionItemData?,
            defaultFormValue: String = "",
            clickSource: Int = 0,
            snippetId: String = ""
        ) {
            item?.let { action ->
                val actionData = action.actionData
                when {
                    action.actionType == "refresh_pages" -> {
                        // The refresh goes to the communicator. Its callback gets the fragment
                        // together with the caller's form value, click source and snippet id.
                        val callback = RefreshPagesCallback(
                            fragment,
                            defaultFormValue,
                            clickSource,
                            snippetId
                        )
                        Communicator.communicator.refreshPages(action, callback)
                    }
                    // Matches only when the payload is an ActionData. With any other payload this
                    // case is skipped and the later cases are tried.
                    action.actionType == "verify_primary_number" && actionData is ActionData -> {
                        Communicator.communicator.verifyPrimaryNumber(
                            actionData,
                            fragment.activity
                        )
                    }
                    action.actionType == "place_order" -> fragment.viewModel.onPlaceOrderButtonClicked()
                    // The fragment is dismissed first. A nested ActionItemData in the payload, if
                    // present, is then handled recursively with default arguments.
                    action.actionType == "dismiss_page" -> {
                        FragmentUtils.dismissFragment(fragment)
                        (actionData as? ActionItemData)?.let { actionItem ->
                            handleAction(fragment, actionItem)
                        }
                    }
                    action.actionType == "open_offer_wall" -> {
                        // A payload of another type gives null data, so the post body sent to the
                        // offer wall is null.
                        val data = action.actionData as? ManageOpenOfferWallActionItemData
                        // The offer wall opens only while the fragment is attached and its
                        // activity is neither finishing nor destroyed; otherwise the action is
                        // dropped without notice.
                        if (fragment.isAdded) {
                            val activity = fragment.activity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                val intent = Intent(fragment.context, GenericOfferWallActivity::class.java)
                                val pageSource = fragment.viewModel.pageSource
                                val postBody = data?.postBody
                                // The promo init model carries the action's post body, the payment
                                // instrument selected now, the payment SDK data from the last cart
                                // response, and the view model's page source as page id.
                                intent.putExtra(
                                    "dining_promo_init_model",
                                    GenericPromoInitModel(
                                        postBody = postBody,
                                        paymentInstrument = fragment.viewModel.paymentHelper.getSelectedPaymentInstrument(),
                                        paymentSdkData = fragment.viewModel.cartPageResponse?.paymentSdkData,
                                        pageId = pageSource
                                    )
                                )
                                // 8768 is the request code that onActivityResult checks to read
                                // back the selected promo.
                                fragment.startActivityForResult(intent, 8768)
                            }
                        }
                    }
                    action.actionData is AlertData -> {
                        val alertData = action.actionData as? AlertData
                        if (fragment.isAdded) {
                            val activity = fragment.activity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                val overlayAnimation = alertData?.overlayAnimation
                                // Alerts with a non-empty overlay animation URL are shown through
                                // BaseAlertPopupUtils on the page's lottie view, and the whole
                                // method returns. Other alerts go to the generic action resolver.
                                // Both paths need the fragment attached to a live activity.
                                if (alertData != null && overlayAnimation != null && !overlayAnimation.url.isNullOrEmpty()) {
                                    BaseAlertPopupUtils.showAlert(
                                        Communicator.communicator.getRootLayout(),
                                        fragment.context,
                                        fragment.requireActivity(),
                                        alertData,
                                        fragment.binding?.lottieAnimationView
                                    )
                                    return
                                }
                                Communicator.communicator.resolveActionItem(
                                    action,
                                    fragment.activity,
                                    context = fragment.context,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                    action.actionType == "api_call_on_tap" -> {
                        // The API call is tagged with the page id, and a payload that is not
                        // ApiCallActionData is passed as null. requireContext throws
                        // IllegalStateException if the fragment is not attached.
                        ClickActionApiOnTapExecutionHelper.executeApi(
                            tag = fragment.pageId,
                            apiCallActionData = actionData as? ApiCallActionData,
                            context = fragment.requireContext(),
                            activityRef = WeakReference(fragment.activity),
                            callback = ApiOnTapCallback(fragment)
                        )
                    }
                    else -> Communicator.communicator.resolveActionItem(
                        action,
                        fragment.activity,
                        context = fragment.context,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }

        @JvmStatic
        fun onStepperChanged(
            fragment: GenericCartFragment,
            data: Any?,
            isIncrement: Boolean
        ) {
            if (data is StepperDataProvider && data is IdProvider) {
                val stepperData = data.snippetStepperData
                val clickAction = stepperData?.clickAction?.actionData
                var count = stepperData?.count ?: 0
                if (isIncrement) {
                    count += 1
                } else {
                    count -= 1
                }

                // The price is updated locally when the stepper carries a unit price,
                // otherwise the stepper's click action is run
                var animText = " "
                var unitPrice = 0.0
                val noCount: Boolean
                // The local price path needs a positive new count. A count of 0 or less, or any
                // other kind of click action, sets noCount so that the click action is dispatched
                // instead.
                if (clickAction is UpdatePriceActionData && count > 0) {
                    // A missing unit price becomes 0.0. The item then gets the new count with no
                    // animation text, and because noCount is false no click action runs either.
                    unitPrice = clickAction.unitPrice ?: 0.0
                    animText = clickAction.prefixText + PriceFormatUtils.formatPrice(count * unitPrice)
                    noCount = false
                } else {
                    noCount = true
                }

                // The snippet is matched by id among the adapter items. If it is not found (-1),
                // nothing below runs, including the click and secondary actions.
                val index =
                    fragment.adapter?.items?.indexOfFirst { it is IdProvider && it.id == data.id } ?: -1
                index.takeIf { it > -1 }?.let { i ->
                    if (unitPrice <= 0.0) {
                        // Notifying with a payload requests a partial rebind that carries the new
                        // count. The animation text is null when there is no positive unit price.
                        fragment.adapter?.notifyItemChanged(i, StepperPayload(null, count))
                    } else {
                        fragment.adapter?.notifyItemChanged(i, StepperPayload(animText, count))
                    }

                    // The click is tracked before dispatch. The new count travels as clickSource
                    // together with the snippet id, and handleAction uses both only for
                    // refresh_pages.
                    if (noCount && stepperData != null) {
                        stepperData.clickAction?.let { stepperClickAction ->
                            data.id?.let { id ->
                                AtomicUiKit.provider?.getTrackingHelper()?.trackClick(stepperData)
                                handleAction(
                                    fragment,
                                    stepperClickAction,
                                    clickSource = count,
                                    snippetId = id
                                )
                            }
                        }
                    }

                    // Secondary actions run on every change whose item is found, whether or not
                    // the local price path was taken. They are skipped when the data has no id.
                    stepperData?.secondaryClickActions?.forEach { action ->
                        data.id?.let { id ->
                            handleAction(
                                fragment,
                                action,
                                clickSource = count,
                                snippetId = id
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * Scoped to this fragment. The factory receives the lazy repository and payment helper, so the
     * first access builds the data fetcher, repository, payment helper and view model in turn.
     * Factory arguments count only when the view model is first created; a retained instance keeps
     * the ones it was built with.
     */
    val viewModel: GenericCartViewModel by lazy {
        ViewModelProvider(this, GenericCartViewModel.Factory(repository, paymentHelper, initModel)).get(GenericCartViewModel::class.java)
    }

    /**
     * Captures pageId and initModel when first accessed.
     */
    val dataFetcher: GenericCartDataFetcher by lazy {
        GenericCartDataFetcher(pageId, initModel)
    }

    /**
     * Takes weak references to the pay-bill animation views and the cart button at first access.
     * The delegate is evaluated only once, so if binding is null at that moment the references
     * stay empty for good.
     */
    val dineActionAnimationHelper: DineActionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference(binding?.payBillAnimContainer?.titleText),
            WeakReference(binding?.payBillAnimContainer?.progressBar),
            WeakReference(binding?.payBillAnimContainer?.actionButton),
            WeakReference(binding?.genericCartButton),
            WeakReference(binding?.payBillAnimContainer?.root)
        )
    }

    /**
     * Shared by the data flow and the payment helper. onActivityResult writes a picked location
     * into it before asking for a refetch.
     */
    val repository: GenericCartRepository by lazy {
        GenericCartRepository(pageId, dataFetcher)
    }

    /**
     * Holds the context weakly, so the helper does not keep the activity reachable. It captures
     * whatever context the fragment has at first access.
     */
    val paymentHelper: GenericCartPaymentHelper by lazy {
        GenericCartPaymentHelperImpl(
            pageId,
            WeakReference(this.context),
            repository
        )
    }

    /**
     * Runs when the scroll state changes, not on every scrolled pixel, so the header style updates
     * when a scroll starts, settles or flings.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val layoutManager = binding?.recyclerView?.layoutManager
            val linearLayoutManager: LinearLayoutManager? = layoutManager as? LinearLayoutManager
            // A layout manager that is not a LinearLayoutManager yields NO_POSITION, which puts
            // the header back in its unscrolled style.
            val index =
                linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION
            // Once the list is past the header item, the header gets a plain background and shows the title
            if (isHeaderScrollEnabled) {
                // Example: with headerIndex 0 and first fully visible position 2, the header turns
                // white and the title shows. Position 0, or no fully visible item, restores
                // headerBackground and hides the title.
                if (index > headerIndex && headerIndex != RecyclerView.NO_POSITION && index != RecyclerView.NO_POSITION) {
                    binding?.header?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                    binding?.toolbarTitle?.visibility = View.VISIBLE
                } else {
                    binding?.header?.background = headerBackground
                    binding?.toolbarTitle?.visibility = View.GONE
                }
            } else {
                binding?.toolbarTitle?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Subscribed in onCreateView but released only in onDestroy, so it lives across view
     * recreations rather than with a single view.
     */
    val eventSubscriber = CartEventListener(this)

    /**
     * Any page type other than bottomSheet, including a null init model, counts as full screen.
     */
    override fun isFullScreenPage(): Boolean {
        return initModel?.pageType != "bottomSheet"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A successful result with code 17011 that carries a location extra updates the location.
        // Results that fail any of these checks fall to the else branch, where code 8768 reads the
        // promo and every other result goes to the payment helper.
        if (requestCode == 17011 && resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("extra_zomato_location")) {
            val serializableObject: Serializable? =
                if (intent.extras != null) intent.extras?.getSerializable("extra_zomato_location") else null
            // A payload that is not a ZomatoLocation leaves location null, and the result is then
            // ignored.
            val location: ZomatoLocation? =
                if (serializableObject is ZomatoLocation) serializableObject else null
            if (location != null) {
                repository.location = location
                // The fetch uses true, the same flag as the initial fetch in onCreateView.
                viewModel.fetchCartData(true)
            }
        } else {
            if (requestCode == 8768) {
                val selectedPromoModel =
                    intent?.getSerializableExtra("selected_promo_init_model") as? CommonSelectedPromoModel
                // A missing or empty promo code, including a result with no intent, changes
                // nothing. Otherwise the payment instrument is stored on the shared promo
                // singleton, and the view model's source data paired with the code is posted to
                // offerWallLD, which OfferWallCallback observes.
                if (!selectedPromoModel?.promoCode.isNullOrEmpty()) {
                    CartPromoSingletonPaymentModel.instance?.paymentInstrument = selectedPromoModel?.paymentInstrument
                    viewModel.offerWallLD.postValue(
                        Pair(viewModel.offerWallSourceData, selectedPromoModel?.promoCode)
                    )
                }
                // Returning here keeps offer wall results away from the payment helper.
                return
            }
            viewModel.paymentHelper.handleActivityResult(requestCode, resultCode, intent)
        }
    }

    /**
     * Each required child view is looked up by id. A missing view throws NullPointerException
     * naming the resource, so the layout must keep every id used here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's context instead of the passed inflater, and not attached to
        // the container.
        val root =
            LayoutInflater.from(context)
                .inflate(R.layout.v2_fragment_generic_cart, container, false)
        val bgShadow = ViewBindings.findChildViewById<View>(root, R.id.bg_shadow)
        if (bgShadow == null) {
            val resName = root.getResources().getResourceName(R.id.bg_shadow)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        // The cast runs before the null check, so a view of the wrong type throws
        // ClassCastException rather than the NullPointerException below.
        val bottomContainer = ViewBindings.findChildViewById<View>(root, R.id.bottomContainer) as LinearLayout?
        if (bottomContainer == null) {
            val resName = root.getResources().getResourceName(R.id.bottomContainer)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val bottomInputContainer = ViewBindings.findChildViewById<View>(root, R.id.bottom_input_container) as LinearLayout?
        if (bottomInputContainer == null) {
            val resName = root.getResources().getResourceName(R.id.bottom_input_container)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val bottomInputContainerTitle =
            ViewBindings.findChildViewById<View>(root, R.id.bottom_input_container_title) as ZTextView?
        if (bottomInputContainerTitle == null) {
            val resName = root.getResources().getResourceName(R.id.bottom_input_container_title)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val bottomInputContainerToggle =
            ViewBindings.findChildViewById<View>(root, R.id.bottom_input_container_toggle) as ZSwitch?
        if (bottomInputContainerToggle == null) {
            val resName = root.getResources().getResourceName(R.id.bottom_input_container_toggle)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val bottomLL = ViewBindings.findChildViewById<View>(root, R.id.bottomLL) as LinearLayout?
        if (bottomLL == null) {
            val resName = root.getResources().getResourceName(R.id.bottomLL)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        // The sticky snippet, the close button container and the pay-bill container are kept as
        // plain views here and wrapped by their own binding classes further down.
        val bottomStickySnippet = ViewBindings.findChildViewById<View>(root, R.id.bottom_sticky_snippet)
        if (bottomStickySnippet == null) {
            val resName = root.getResources().getResourceName(R.id.bottom_sticky_snippet)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val closeButtonContainer = ViewBindings.findChildViewById<View>(root, R.id.closeButtonContainer)
        if (closeButtonContainer == null) {
            val resName = root.getResources().getResourceName(R.id.closeButtonContainer)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val coordinatorLayout = ViewBindings.findChildViewById<View>(root, R.id.coordinator_layout) as LinearLayout?
        if (coordinatorLayout == null) {
            val resName = root.getResources().getResourceName(R.id.coordinator_layout)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val customCartButton = ViewBindings.findChildViewById<View>(root, R.id.customCartButton) as ZButtonWithLoader?
        if (customCartButton == null) {
            val resName = root.getResources().getResourceName(R.id.customCartButton)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val dataContainer = ViewBindings.findChildViewById<View>(root, R.id.dataContainer) as FrameLayout?
        if (dataContainer == null) {
            val resName = root.getResources().getResourceName(R.id.dataContainer)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val genericButtonContainer = ViewBindings.findChildViewById<View>(root, R.id.genericButtonContainer) as FrameLayout?
        if (genericButtonContainer == null) {
            val resName = root.getResources().getResourceName(R.id.genericButtonContainer)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val genericCartButton = ViewBindings.findChildViewById<View>(root, R.id.genericCartButton) as GenericCartButton?
        if (genericCartButton == null) {
            val resName = root.getResources().getResourceName(R.id.genericCartButton)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val header = ViewBindings.findChildViewById<View>(root, R.id.header) as Toolbar?
        if (header == null) {
            val resName = root.getResources().getResourceName(R.id.header)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val llIcons = ViewBindings.findChildViewById<View>(root, R.id.ll_icons) as LinearLayout?
        if (llIcons == null) {
            val resName = root.getResources().getResourceName(R.id.ll_icons)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val lottieAnimationView =
            ViewBindings.findChildViewById<View>(root, R.id.lottie_animation_view) as ZLottieAnimationView?
        if (lottieAnimationView == null) {
            val resName = root.getResources().getResourceName(R.id.lottie_animation_view)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val nitroOverlay = ViewBindings.findChildViewById<View>(root, R.id.nitroOverlay) as BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>?
        if (nitroOverlay == null) {
            val resName = root.getResources().getResourceName(R.id.nitroOverlay)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val noCvvFlowContainer = ViewBindings.findChildViewById<View>(root, R.id.noCvvFlowContainer) as FrameLayout?
        if (noCvvFlowContainer == null) {
            val resName = root.getResources().getResourceName(R.id.noCvvFlowContainer)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val payBillAnimContainer = ViewBindings.findChildViewById<View>(root, R.id.payBillAnimContainer)
        if (payBillAnimContainer == null) {
            val resName = root.getResources().getResourceName(R.id.payBillAnimContainer)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val recyclerView = ViewBindings.findChildViewById<View>(root, R.id.recyclerView) as ZTouchInterceptRecyclerView?
        if (recyclerView == null) {
            val resName = root.getResources().getResourceName(R.id.recyclerView)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val shimmerView = ViewBindings.findChildViewById<View>(root, R.id.shimmerView) as ShimmerView?
        if (shimmerView == null) {
            val resName = root.getResources().getResourceName(R.id.shimmerView)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val toolbarArrowBack = ViewBindings.findChildViewById<View>(root, R.id.toolbar_arrow_back) as ZIconFontTextView?
        if (toolbarArrowBack == null) {
            val resName = root.getResources().getResourceName(R.id.toolbar_arrow_back)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val toolbarSubTitle = ViewBindings.findChildViewById<View>(root, R.id.toolbarSubTitle) as ZTextView?
        if (toolbarSubTitle == null) {
            val resName = root.getResources().getResourceName(R.id.toolbarSubTitle)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        val toolbarTitle = ViewBindings.findChildViewById<View>(root, R.id.toolbarTitle) as ZTextView?
        if (toolbarTitle == null) {
            val resName = root.getResources().getResourceName(R.id.toolbarTitle)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        // The arguments must follow the binding constructor's parameter order. The root must be a
        // LinearLayout or the cast throws.
        binding =
            V2FragmentGenericCartBinding(
                root as LinearLayout,
                bgShadow,
                bottomContainer,
                bottomInputContainer,
                bottomInputContainerTitle,
                bottomInputContainerToggle,
                CartLocationSnippetBinding.bind(
                    bottomStickySnippet
                ),
                CloseButtonContainerBinding.bind(
                    closeButtonContainer
                ),
                customCartButton,
                dataContainer,
                genericButtonContainer,
                genericCartButton,
                header,
                llIcons,
                lottieAnimationView,
                nitroOverlay,
                noCvvFlowContainer,
                PayBillAnimContainerBinding.bind(
                    payBillAnimContainer
                ),
                recyclerView,
                shimmerView,
                toolbarArrowBack,
                toolbarSubTitle,
                toolbarTitle
            )

        val bundle = arguments
        // Assigned before anything touches the lazy view model, data fetcher or repository, which
        // capture pageId and initModel on first use.
        initModel = bundle?.getSerializable("init_model") as? GenericCartInitModel

        // The subscription is made each time a view is created, while the unsubscribe happens in
        // onDestroy.
        EventBus.subscribe(GenericCartEvent, eventSubscriber)

        // One interaction provider is shared by the crystal, interactive and provider-supplied
        // renderers.
        val interactionProvider = SetupAdapterCallback(this, pageId, requireActivity())
        // These renderers have their own callbacks and are handed to ViewRendererProvider as
        // extras next to its default set.
        val extraRenderers = arrayListOf(
            CartItemSnippetVR(SnippetCallback(this)),
            EmptySnippetVR(),
            ZV2ResCardViewRendererType12(ItemCallback(this))
        )
        // The crystal, interactive and separator renderers go in first, followed by the ones
        // returned by the provider.
        val renderers = arrayListOf(
            CrystalGenericSnippetVR(interactionProvider),
            InteractiveSnippetVR(interactionProvider),
            SeperatorItemVR()
        )
        renderers.addAll(
            ViewRendererProvider.getViewRenderers(
                interactionProvider,
                extraRenderers,
                ArrayList(),
                null,
                null,
                false,
                false,
                null
            )
        )
        adapter = UniversalAdapter(renderers)

        binding?.recyclerView?.run {
            // The span size of each item comes from SpanConfigProvider, which receives this
            // fragment.
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    context,
                    spanLayoutConfigGetter = SpanConfigProvider(this@GenericCartFragment)
                )
            adapter = this@GenericCartFragment.adapter
            LayoutAnimationUtils.runLayoutAnimation(
                R.anim.layout_animation_slide_from_bottom,
                binding?.recyclerView
            )
            this@GenericCartFragment.adapter?.let {
                // Three decorations are added in order: page-side spacing, the snippet decoration,
                // then grey dividers with loose spacing. Each one reads the adapter created above.
                addItemDecoration(
                    SpacingItemDecoration(
                        GenericCartSpacingConfig(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                            it
                        )
                    )
                )
                addItemDecoration(
                    SnippetItemDecoration(
                        ScrollCallback(this, it)
                    )
                )
                addItemDecoration(
                    SnippetDividerDecoration(
                        SpacingCallback(this, it),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                        ResourceUtils.getColor(R.color.sushi_grey_100),
                        this.context
                    )
                )
            }
        }

        binding?.bottomStickySnippet?.let {
            // The location snippet's view holder is built once per view, and its callbacks go back
            // to this fragment.
            locationVH = CartLocationVH(it.root, CartLocationCallback(this))
        }

        binding?.toolbarArrowBack?.setOnClickListener {
            // The back arrow uses the activity's back handling instead of dismissing the fragment
            // directly.
            activity?.onBackPressed()
        }

        // Each observer is bound to viewLifecycleOwner, so it is removed with the view and added
        // again when the view is recreated. The fetch runs last, once every observer is
        // registered.
        with(viewModel) {
            closePageLD.observe(viewLifecycleOwner, Observer(CloseAC(this@GenericCartFragment)))
            snackbarDismissEvent.observe(
                viewLifecycleOwner,
                Observer(OnSnackbarDismissEventAC(this@GenericCartFragment))
            )
            overlayLD.observe(
                viewLifecycleOwner,
                Observer(
                    OverlayAC(this@GenericCartFragment)
                )
            )
            actionItemEvent.observe(
                viewLifecycleOwner,
                Observer(ActionItemAC(this@GenericCartFragment))
            )
            hideToolbarTitleLD.observe(
                viewLifecycleOwner,
                Observer(HideToolbarTitleAC(this@GenericCartFragment))
            )
            showProgressLD.observe(
                viewLifecycleOwner,
                Observer(
                    ShowProgressAC(this@GenericCartFragment)
                )
            )
            currentLocationLD.observe(
                viewLifecycleOwner, Observer(
                    UpdateCurrentLocationAC(
                        this@GenericCartFragment
                    )
                )
            )
            screenStateLD.observe(viewLifecycleOwner, Observer(
                    UpdateScreenStateAC(this@GenericCartFragment)
                )
            )
            uiConfigLD.observe(viewLifecycleOwner, Observer(
                    UiConfigAC(this@GenericCartFragment)
                )
            )
            offerSelectorLD.observe(viewLifecycleOwner, ShowOfferSelectorVS(this@GenericCartFragment))
            snackbarLD.observe(viewLifecycleOwner, ShowSnackbarAC(this@GenericCartFragment))
            restaurantAcceptingOrderLD.observe(viewLifecycleOwner, Observer(OnRestaurantAcceptingOrderAC(this@GenericCartFragment)))
            // Unlike the others, this observer also receives the view model itself.
            restaurantAcceptingOrderDialogLD.observe(viewLifecycleOwner, Observer(OnRestaurantAcceptingOrderDialogSubmitAC(this, this@GenericCartFragment)))
            endEditingCartSessionLD.observe(viewLifecycleOwner, Observer(EndEditingCartSessionAC(this@GenericCartFragment)))
            addonLD.observe(viewLifecycleOwner, Observer(AddonAC(this@GenericCartFragment)))
            dismissMenuLD.observe(viewLifecycleOwner, Observer(DismissMenuAC(this@GenericCartFragment)))
            cartInfoDeleteLD.observe(viewLifecycleOwner, Observer(CartInfoDeleteAC(this@GenericCartFragment)))
            copyAddressLD.observe(viewLifecycleOwner, Observer(CopyAddressAC(this@GenericCartFragment)))
            openMapAddressBookLD.observe(viewLifecycleOwner, Observer(openMapAddressBookCallback(this@GenericCartFragment)))
            showInvoiceLD.observe(viewLifecycleOwner, Observer(OnShowInvoiceAC(this@GenericCartFragment)))
            searchDiningRestaurantLD.observe(viewLifecycleOwner, Observer(SearchDiningRestaurantCallback(this@GenericCartFragment)))
            searchDiningInitiateLD.observe(viewLifecycleOwner, Observer(SearchDiningInitateCallback(this@GenericCartFragment)))
            offerWallLD.observe(viewLifecycleOwner, Observer(OfferWallCallback(this@GenericCartFragment)))
            basketDineLD.observe(viewLifecycleOwner, Observer(BasketDineData(this@GenericCartFragment)))
            dineActionAnimationLD.observe(viewLifecycleOwner, Observer(DineActionAnimationData(this@GenericCartFragment)))
            closeSheetLD.observe(viewLifecycleOwner, Observer(CloseSheetAC(this@GenericCartFragment)))
            fetchCartData(true)
        }
        // Non-null here because the binding was assigned above.
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the event subscription made in onCreateView.
        EventBus.unsubscribe(GenericCartEvent, eventSubscriber)
    }

    /**
     * Reading this creates the view model if nothing has accessed it yet.
     */
    override val interactionModel: CommonsViewModel
        get() = viewModel

    override fun onDestroyView() {
        // Dropping pending messages before super keeps posted work from touching views that are
        // being torn down.
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        handler = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host activity is told only if it implements CartActionListener; otherwise the
        // dismissal goes unreported.
        super.onDismiss(dialog)
        val activity: Activity? = activity
        if (activity is CartActionListener) {
            val actListener: CartActionListener = activity as CartActionListener
            actListener.onCartDismissed()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // In bottom sheet mode the overlay takes 95% of the screen height, for example 1900 px on
        // a 2000 px screen, and the sheet style is applied with the close button wired to
        // dismiss().
        if (initModel?.pageType == "bottomSheet") {
            binding?.nitroOverlay?.run {
                val params = layoutParams
                params.height = (ViewUtils.getScreenHeight() * 0.95f).toInt()
                layoutParams = params
            }
            BottomSheetStyleUtils.applyStyle(
                dialog,
                binding?.dataContainer,
                binding?.closeButtonContainer?.root,
                binding?.closeButtonContainer?.closeButton
            ) {
                dismiss()
            }

            // Applies the base spacing dimension to the no-CVV flow container, in bottom sheet
            // mode only.
            ViewUtils.applyDimension(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), 0, binding?.noCvvFlowContainer)
        } else {
            // In full-screen mode the dim behind the dialog window is removed.
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The scroll listener is attached after the view exists and drives the header style from
        // then on.
        binding?.recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * Implemented by the host activity. onCartDismissed is called from onDismiss.
     */
    interface CartActionListener {
        fun onCartDismissed()
        fun onCartAction(actionItemData: ActionItemData)
    }

    /** The page this cart loads, as the init model names it. */
    val pageId: String?
        get() = initModel?.pageId
}
