package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.widget.ProgressBar
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.image.AnimationData

/** The status of a dine-in payment: a title strip at the top and the rows of the bill; its buttons go to [interactor]. */
class DinePaymentStatusFragment : BaseFragment() {

    interface Interactor {
        fun handleClickAction(action: ActionItemData?)
    }

    var interactor: Interactor? = null
    lateinit var pageTitleContainer: View

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    /** Shows the page's tooltips, one at a time. */
    val tooltipHelper: NitroTooltipHelper = NitroTooltipHelper()

    /** The title in the page's title strip. */
    val pageHeaderTitle: ZTextView
        get() = requireView().findViewById(R.id.page_header_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_payment_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTitleContainer = view.findViewById(R.id.page_title_container)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DinePaymentStatusFragment.adapter
        }
    }

    /** The animation over the page's top container. */
    val topContainerLottieView: ZLottieAnimationView get() = requireView().findViewById(R.id.top_container_lottie)

    /** Whether the list of the table's other orders is open. */
    var isActiveOrdersExpanded = false

    val activeOrdersRv: RecyclerView get() = requireView().findViewById(R.id.active_orders_rv)
    val activeOrderRvTopIcon: View get() = requireView().findViewById(R.id.active_order_rv_top_icon)
    val pageHeaderIcon: View get() = requireView().findViewById(R.id.page_header_icon)
    val pageAlphaView: View get() = requireView().findViewById(R.id.page_alpha_view)

    /**
     * The slide that opens ([isExpanded] false) or closes the list of [orders]: the list itself
     * ([forList]) moves by its height, its top icon ([forIcon]) by the icon's.
     */
    fun createOrdersAnimation(isExpanded: Boolean, orders: List<UniversalRvData>, forList: Boolean, forIcon: Boolean): Animation {
        val distance = when {
            forList -> activeOrdersRv.height.toFloat()
            forIcon -> activeOrderRvTopIcon.height.toFloat()
            else -> 0f
        }.takeIf { orders.isNotEmpty() } ?: 0f
        val animation = if (isExpanded) {
            TranslateAnimation(0f, 0f, 0f, -distance)
        } else {
            TranslateAnimation(0f, 0f, -distance, 0f)
        }
        animation.duration = ORDERS_ANIMATION_MS
        animation.fillAfter = true
        return animation
    }

    companion object {
        private const val ORDERS_ANIMATION_MS = 300L
    }

    /** The page's loading/error overlay. */
    val overlay: NitroOverlay<NitroOverlayData> get() = requireView().findViewById(R.id.overlay)

    /** Whether the next non-empty list of rows enters with the list's layout animation. */
    var intialRenderAnimation = false

    val pageContainer: View get() = requireView().findViewById(R.id.page_container)

    /** The loader shown over the page while it refreshes: its view, its background and its spinner. */
    val refreshLoaderView: View get() = requireView().findViewById(R.id.refresh_loader_view)
    val refreshLoaderBgView: View get() = requireView().findViewById(R.id.refresh_loader_bg_view)
    val refreshLoader: ProgressBar get() = requireView().findViewById(R.id.refresh_loader)

    val crossButton: ZIconFontTextView get() = requireView().findViewById(R.id.cross_button)

    /** The container above the rows, with its texts. */
    val topContainer: View get() = requireView().findViewById(R.id.top_container)
    val topContainerTitle: ZTextView get() = requireView().findViewById(R.id.top_container_title)
    val topContainerSubtitle: ZTextView get() = requireView().findViewById(R.id.top_container_subtitle)
    val topContainerSubtitle1: ZTextView get() = requireView().findViewById(R.id.top_container_subtitle1)
    val topContainerSubtitle2: ZTextView get() = requireView().findViewById(R.id.top_container_subtitle2)
    val topContainerSubtitle3: ZTextView get() = requireView().findViewById(R.id.top_container_subtitle3)

    /** The animation last loaded into [topContainerLottieView]. */
    var cachedAnimationData: AnimationData? = null

    /** Stops the top container's animation and puts it back to its first frame. */
    fun resetTopAnimationUi() {
        topContainerLottieView.cancelAnimation()
        topContainerLottieView.progress = 0f
    }

    /** The list of the page's rows. */
    val rv: RecyclerView get() = requireView().findViewById(R.id.recycler_view)

    /** The top padding the list of rows has in its layout. */
    val initialPaddingTop: Int by lazy { rv.paddingTop }

    val bottomButton: ZButton get() = requireView().findViewById(R.id.bottom_button)

    /** Answers the page's action button. */
    interface PaymentStatusViewModel {
        fun onActionButtonClicked()
    }

    var paymentStatusViewModel: PaymentStatusViewModel? = null
}
