/*
 * Builds one referral page from the response in its arguments. The header comes from the top
 * container, the rows go through a universal adapter limited to renderable snippets, and each
 * bottom item becomes one button in its own frame. Button taps go to the host activity's view
 * model, which is read afresh on every tap. Loader state comes back through updateButton and is
 * matched to a button by its index. The growth listener sizes the body views using heightOffset,
 * and the end listener then calls onItemsUpdated and onLayoutUpdated.
 */
package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModel
import com.application.zomato.subscription.view.SubscriptionImageTextRenderer
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.android.utils.ViewUtils
import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZTextVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The content of a referral page: the brand's header, the offer's rows and its buttons; a
 * "collect_coupon" button collects the coupon through the page's view model, showing a loader on
 * itself meanwhile.
 */
class BrandReferralFragment : Fragment() {

    companion object {
        private const val RESPONSE = "response"

        /**
         * The whole response travels as a Serializable argument, so a recreated fragment rebuilds
         * its page from it.
         */
        fun newInstance(response: BrandReferralResponse) = BrandReferralFragment().apply {
            arguments = Bundle().apply { putSerializable(RESPONSE, response) }
        }
    }

    var contentView: View? = null
    var topContainer: View? = null
    var titleTextView: ZTextView? = null
    var subtitleTextView: ZTextView? = null
    var imageView: ImageView? = null
    var imageContainer: View? = null
    /** The size the top image is laid out with, when set. */
    var imageParams: ViewGroup.LayoutParams? = null
    var animationView: ZLottieAnimationView? = null
    var overlayAnimationView: ZLottieAnimationView? = null
    var headerBackground: View? = null
    var backIcon: ZIconFontTextView? = null
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var bottomView: View? = null
    var container: LinearLayout? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Each button and its loader, keyed by the button's zero-based index in the bottom container.
     * The loader is null for buttons that do not collect a coupon. The map is rebuilt on every
     * setButtons.
     */
    private val buttons = mutableMapOf<Int, Pair<ZButton, ProgressBar?>>()

    /**
     * Read from the host on each use. It is null when the host is not a BrandReferralActivity, and
     * then button taps do nothing.
     */
    private val viewModel: BrandReferralViewModel? get() = (activity as? BrandReferralActivity)?.viewModel

    /**
     * Inflated without attaching; the fragment manager adds the view to its container.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brand_referral, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById(R.id.content)
        topContainer = view.findViewById(R.id.top_container)
        titleTextView = view.findViewById(R.id.title)
        subtitleTextView = view.findViewById(R.id.subtitle)
        imageView = view.findViewById(R.id.image)
        imageContainer = imageView
        animationView = view.findViewById(R.id.animation_view)
        overlayAnimationView = view.findViewById(R.id.overlay_animation_view)
        headerBackground = view.findViewById(R.id.header_background)
        backIcon = view.findViewById(R.id.back_icon)
        backIcon?.setOnClickListener(MultiTargetClickListener(this, 0))
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomView = view.findViewById(R.id.bottom_view)
        container = view.findViewById(R.id.button_container)
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        containerView = view.findViewById(R.id.container)
        fullHeightView = view.findViewById(R.id.scroll_view)
        backgroundView = view.findViewById(R.id.background)

        // Renderers come from SnippetRendererUtils.getRenderers, given the image-text and text
        // renderers. The unchecked cast fits that list to the adapter's constructor type.
        @Suppress("UNCHECKED_CAST")
        val rvAdapter = UniversalAdapter(
            SnippetRendererUtils.getRenderers(null, listOf(SubscriptionImageTextRenderer(null), ZTextVR()))
                as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
        )
        adapter = rvAdapter
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = rvAdapter

        // Without arguments or page content, the fragment stops here. The adapter stays empty, and
        // the header and buttons remain as inflated.
        val content = (arguments?.getSerializable(RESPONSE) as? BrandReferralResponse)?.pageContentData ?: return
        setTopContainer(content.topContainer)
        // Keeps only rows whose class the renderer factory maps to a view type of zero or more, so
        // a snippet that no renderer draws is dropped before reaching the adapter.
        rvAdapter.setItems(BaseGenericBottomSheetVMImpl.toRvItems(content.results)
            .filter { rvAdapter.getRendererFactory().getViewType(it.javaClass) >= 0 })
        setButtons(content.bottomContainer)
    }

    private fun setTopContainer(data: BrandReferralTopContainerData?) {
        if (data == null) {
            topContainer?.visibility = View.GONE
            return
        }
        topContainer?.visibility = View.VISIBLE
        AtomicViewUtils.setTextData(titleTextView, data.title)
        AtomicViewUtils.setTextData(subtitleTextView, data.subtitle1Data)
        AtomicViewUtils.setImageData(imageView, data.imageData)
    }

    private fun setButtons(data: BrandReferralBottomContainerButtonData?) {
        // Old buttons and their map entries are cleared first, so indexes always match the current
        // items.
        container?.removeAllViews()
        buttons.clear()
        val items = data?.items
        // Null or empty items hide the button row.
        if (items.isNullOrEmpty()) {
            container?.visibility = View.GONE
            return
        }
        container?.visibility = View.VISIBLE
        // Only "horizontal", in any letter case, lays buttons side by side; any other or missing
        // orientation stacks them.
        val horizontal = data?.orientation.equals("horizontal", true)
        container?.orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        val spacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        items.forEachIndexed { index, button ->
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Every button after the first is spaced from the previous one: a left margin when
            // side by side, a top margin when stacked. With two horizontal buttons, the second
            // gets a left margin of one base spacing, and weight 1 on both splits the width
            // between them.
            if (index > 0) params.setMargins(if (horizontal) spacing else 0, if (horizontal) 0 else spacing, 0, 0)
            params.weight = 1.0f
            val frame = FrameLayout(requireContext())
            frame.layoutParams = params
            val zButton = getButtonView(button, index)
            frame.addView(zButton)
            var loader: ProgressBar? = null
            // Only a collect button gets a loader, which starts hidden and sits centered over the
            // button in the same frame.
            if (button.clickAction?.actionType == BrandReferralViewModel.ACTION_COLLECT_COUPON) {
                loader = ProgressBar(requireContext())
                loader.visibility = View.GONE
                frame.addView(loader, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            }
            // This index is the position the view model sends back in its button updates.
            buttons[index] = Pair(zButton, loader)
            container?.addView(frame)
        }
    }

    fun getButtonView(data: ButtonData, index: Int, bottomMargin: Int = 0, rightMargin: Int = 0): ZButton {
        val button = ZButton(requireContext())
        button.setButtonData(data)
        // A tap on a collect button starts the coupon call for this index; any other tap runs its
        // click action through the view model.
        button.setOnClickListener {
            if (data.clickAction?.actionType == BrandReferralViewModel.ACTION_COLLECT_COUPON) {
                viewModel?.collectCoupon(index, data)
            } else {
                viewModel?.resolveAction(index, data.clickAction)
            }
        }
        return button
    }

    /** Shows or hides the loader of a button while its call runs. */
    fun updateButton(model: UpdateButtonActionModel) {
        // A position with no button is ignored, for example after the buttons were rebuilt with
        // fewer items.
        val (button, loader) = buttons[model.position] ?: return
        loader?.visibility = if (model.showLoader) View.VISIBLE else View.GONE
        // The button stays disabled while its loader shows, so repeated taps cannot start another
        // call until the first one ends.
        button.isEnabled = !model.showLoader
        button.alpha = if (model.showLoader) 0.5f else 1.0f
    }

    /** The row of buttons: one FrameLayout per button, holding the button and its loader. */
    val buttonsContainer: LinearLayout?
        get() = container

    /**
     * The content and the button row under it are shown or hidden together.
     */
    fun setContentVisibility(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        contentView?.visibility = visibility
        bottomView?.visibility = visibility
    }

    /** The page body (background and scrolling content), hidden while there are no rows. */
    var containerView: View? = null
    /** The scrolling part of the page, sized to the screen less [heightOffset]. */
    var fullHeightView: View? = null
    /** The plain background behind the scrolling content, sized with it. */
    var backgroundView: View? = null

    /**
     * Runs posted work on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /** The part of the screen height the body leaves to the button row under it. */
    val heightOffset: Int
        get() = bottomView?.height ?: 0

    /** The page body's growth animation, cancelled before a new one starts. */
    var animator: ValueAnimator? = null

    /** The height the body grows to: the screen less [heightOffset]. */
    val animationEndValue: Int
        get() = ViewUtils.getScreenHeight() - heightOffset

    /** Shows [items] as the page's rows. */
    fun showItems(items: List<UniversalRvData>) {
        // The rows are set first, and only then is the content made visible.
        adapter?.setItems(items)
        onItemsUpdated()
    }

    /** The rows changed: the content and the buttons under it are shown. */
    fun onItemsUpdated() {
        // Only visibility changes here; scrolling to the top is onLayoutUpdated's job, which the
        // end-of-animation listener calls next.
        setContentVisibility(true)
    }

    /** The body was laid out with its new rows: the page starts from its top. */
    fun onLayoutUpdated() {
        (fullHeightView as? NestedScrollView)?.scrollTo(0, 0)
    }

    /** The subtitle under the brand's header, which the page's text updates fill. */
    val textView: ZTextView?
        get() = subtitleTextView
}
