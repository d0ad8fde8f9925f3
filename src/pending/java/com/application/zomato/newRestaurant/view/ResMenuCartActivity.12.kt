package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.utils.CommonsInteractionListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.library.zomato.ordering.menucart.views.MenuTabFragment.MenuTabFragmentListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet.GenericFormBottomSheetListener
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ResHeaderUpdate
import androidx.coordinatorlayout.widget.CoordinatorLayout

@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(),
    RestaurantInteraction,
    CustomTabLayout.TabSelectionListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.ViewModelListener,
    NavigationActionSheet.ActionSheetListener,
    MenuTabFragmentListener,
    TabSnippetListener,
    GenericFormBottomSheetListener,
    PlanWidgetType4Snippet.PlanWidgetType4Listener,
    CommonsInteractionListener {

    private var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    private var arEnabled = false
    private var deepLinkType: String? = null
    private var arrowAnimatorSet: AnimatorSet? = null
    private val activityInteraction: RestaurantActivityInteractionImpl = RestaurantActivityInteractionImpl()

    final override val subcategoryRailView: View?
        get() = findViewById<FrameLayout>(R.id.frame_menu_res_review_container)

    private var viewModel2: ResMenuViewModel? = null
    private var binding: ResMenuCartBinding? = null

    /**
     * Every position reports the same stable id of 0.
     */
    final override fun getStableId(position: Int): Long = 0

    final override fun onEmptyHook() {
    }

    private var topVideoView: MediaSnippetType1VideoView? = null
    private var videoView: MediaSnippetType1VideoView? = null

    final override fun shouldFixSheetHeight(): Boolean = false

    final override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
    }

    /**
     * A missing button colour falls back to sushi blue 500 for the ripple, icon and text, and to
     * sushi blue 100 for the background.
     */
    final override fun setCheckoutButtonData(data: ButtonData?) {
        val rippleColor = AtomicViewUtils.getColorFromData(this, data?.color) ?: ResourceUtils.getColor(R.color.sushi_blue_500)
        val bgColor = AtomicViewUtils.getColorFromData(this, data?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_blue_100)
        ViewUtils.setRoundedRippleBackground(
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
            bgColor,
            rippleColor,
            binding?.checkoutButton,
        )
        binding?.checkoutButtonPlaceholder?.root?.visibility = View.GONE
        binding?.checkoutButtonIcon?.setTextColor(rippleColor)
        binding?.checkoutButtonText?.setTextColor(rippleColor)
        binding?.checkoutButtonText?.text = data?.text
        // Without a click action the previous click listener stays on the checkout button, since
        // it is neither replaced nor cleared.
        data?.clickAction?.let { clickAction ->
            binding?.checkoutButton?.setOnClickListener { handleClickAction(clickAction) }
        }
    }

    final override fun onActionClick2(actionData: ActionItemData) {
        handleClickAction(actionData)
    }

    /**
     * Search counts as active whenever the page header carries top video data, whatever state that
     * video is in.
     */
    final override fun isSearchActive(): Boolean = viewModel2?.pageHeader?.value?.topVideoData != null

    final override fun showFabShadow() {
        updateHeaderColor()
    }

    final override fun getSmartMenuFragment(): SmartMenuFragment? = findSmartMenuFragment()

    final override fun getRestaurantMetaData(): RestaurantMetaData? = activityInteraction.restaurantMetaData

    final override fun onActionItemLongPress(item: ActionItemData) {
        activityInteraction.onActionItemLongPress(item)
    }

    final override fun showFloatingBar(parentLayout: CoordinatorLayout, floatingBarData: ZFloatingBarData) {
        activityInteraction.showFloatingBar(parentLayout, floatingBarData)
    }

    final override fun onHeaderUpdated(update: ResHeaderUpdate?) {
        activityInteraction.onHeaderUpdated(update)
    }

    final override fun clearCartItems() {
        // The deep link type is read from the extra keyed by TAG and defaults to an empty string;
        // only the exact value "ar" schedules the item to resume.
        deepLinkType = intent?.extras?.getString(TAG, "")
        if (!deepLinkType.isNullOrEmpty()) {
            // itemId may still be an empty string or null when the extras lack "item_id", and it
            // is passed on to resumeContent unchanged.
            val itemId = intent?.extras?.getString("item_id", "")
            if (deepLinkType == "ar") {
                // The item is resumed one second later on the thread that built this Handler; the
                // posted runnable is not cancelled if the activity finishes first.
                Handler().postDelayed({
                    resumeContent(itemId)
                }, 1000L)
            }
        }
    }

    final override fun showTooltipPopup(view: View?, tooltipData: ZTooltipDataContainer?) {
        // The tooltip is only shown while the activity is alive, because showing a popup on a
        // finishing or destroyed activity would attach it to a window that is going away.
        if (!isFinishing && !isDestroyed && tooltipData != null) {
            TooltipManager.showTooltip(
                this,
                null,
                view,
                tooltipData,
                object : TooltipDismissingListener {
                    override fun onDismiss(onDone: ((ActionItemData?) -> Unit)?) {
                    }
                },
                this,
            )
        }
    }

    /**
     * Only the top snippets are searched, so a promo snippet elsewhere on the page does not turn
     * the flag on; the result is never null, despite the nullable return type.
     */
    final override fun getShowCheckoutFlag(): Boolean? {
        // only the top snippets are checked for a promo snippet
        val checkoutSnippetType = viewModel2?.repo?.getMasterApiData()?.value?.data?.topSnippets?.find { snippet ->
            snippet.layoutData?.snippetType.equals("promo_snippet_type_1", ignoreCase = true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_3", ignoreCase = true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_4", ignoreCase = true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_6", ignoreCase = true)
        }?.layoutData?.snippetType
        // Any of the four promo types, matched without regard to case, is enough to make the flag
        // true.
        return checkoutSnippetType != null
    }

    fun expandTopVideo() {
        // Headers whose top media is not a video are ignored, so the arrow and icon animations
        // only run for video headers.
        if (viewModel2?.pageHeader?.value?.topVideoData?.media?.type != "video") return

        // The top video pauses only when it is both visible and currently playing, which makes a
        // repeated call harmless.
        if (topVideoView?.visibility == View.VISIBLE && topVideoView?.videoVM?.playable?.isPlaying() == true) {
            // The pulsing arrow animation is cancelled first, so it does not fight the fade and
            // the 180 degree rotation started next.
            arrowAnimatorSet?.cancel()
            binding?.topVideoIcon?.let { AnimatorUtil.getFadeAnimator(it).start() }
            binding?.topVideoArrow?.animate()?.rotation(180f)?.start()

            topVideoView?.videoVM?.pauseVideo()
        }
    }

    fun collapseTopVideo() {
        if (viewModel2?.pageHeader?.value?.topVideoData?.media?.type != "video") return

        // The top video resumes only while the app bar is fully expanded, so a collapsed or
        // scrolling header keeps it paused.
        if (topVideoView?.visibility == View.VISIBLE && appBarState == AppBarStateChangeListener.State.EXPANDED && topVideoView?.videoVM?.playable?.isPlaying() == false) {
            binding?.topVideoArrow?.animate()?.rotation(0f)?.start()
            startPulseAnimation()
            topVideoView?.videoVM?.playVideo()
        }
    }

    fun playLottieAnimation() {
        (viewModel2?.pageHeader?.value?.bgMedia?.mediaData as? AnimationData)?.let { data ->
            if (data.shouldPlayLottie() == true) {
                binding?.bgLottie?.j()
            }
        }
    }

    /**
     * The background video plays only when it is visible, the app bar is expanded and it is not
     * already playing.
     */
    fun playBgVideoIfExpanded() {
        if (viewModel2?.pageHeader?.value?.bgMedia?.type != "video") return

        videoView?.takeIf {
            it.visibility == View.VISIBLE && appBarState == AppBarStateChangeListener.State.EXPANDED && it.videoVM?.playable?.isPlaying() == false
        }?.let { _ -> videoView?.videoVM?.playVideo() }
    }

    /**
     * Pausing skips the app bar check, so a playing, visible background video is paused in any app
     * bar state.
     */
    fun pauseBgVideo() {
        if (viewModel2?.pageHeader?.value?.bgMedia?.type != "video") return

        videoView?.takeIf {
            it.visibility == View.VISIBLE && it.videoVM?.playable?.isPlaying() == true
        }?.let { _ -> videoView?.videoVM?.pauseVideo() }
    }

    companion object {
        @JvmField
        val TAG: String = "DEEPLINK_TYPE"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            bundle: Bundle,
            resId: Int,
            initFlow: ResMenuInitModel.Flow,
            intent: Int? = null,
        ): Intent {
            // the dining flow is delegated to RestaurantActivity
            if (initFlow == ResMenuInitModel.Flow.DINING) {
                val restaurantActivity = Intent(context, RestaurantActivity::class.java)

                with(bundle) {
                    restaurantActivity.putExtra(
                        "res_menu_init_model",
                        ResInitModel(
                            resId,
                            ResInitModel.Flow.DINING,
                            getString(ZUtil.INIT_STRING_KEY, getString(ZUtil.INIT_STRING_FALLBACK_KEY, "")),
                        ),
                    )
                }
                return restaurantActivity
            } else if (initFlow == ResMenuInitModel.Flow.REVIEW) {
                val restaurantActivity = Intent(context, ReviewActivity::class.java)
                restaurantActivity.putExtra(ObpBaseFragment.BUNDLE_EXTRA_KEY, bundle)
                restaurantActivity.putExtra("res_menu_init_model", ResInitModel(resId, ResInitModel.Flow.REVIEW, ""))

                return restaurantActivity
            }

            // The menu start traces begin here, before the intent is even built, so they only run
            // for the MENU flow and not for the DINING or REVIEW redirects that returned earlier.
            if (initFlow == ResMenuInitModel.Flow.MENU) {
                PerfTracker.startTrace("MENU_STARTED")
                JumboPerfTrace.startTrace("MENU_STARTED")
            }
            // An absent "init_mode" reads as 0, so only an explicit mode of 1 opens CartActivity
            // and every other value, including a missing one, opens this activity.
            val mode = bundle.getInt("init_mode")
            return if (mode == 1) {
                Intent(context, CartActivity::class.java).apply {
                    putExtra("init_flow", initFlow)
                    putExtra("init_model", MenuCartActivity.FACTORY.fromBundle(mode, bundle))
                    putExtra(
                        "res_menu_init_model",
                        ResMenuInitModel(
                            resId,
                            initFlow,
                            bundle.getString(ZUtil.INIT_STRING_KEY, bundle.getString(ZUtil.INIT_STRING_FALLBACK_KEY, "")),
                        ),
                    )
                    // This check can never be false here, since the DINING flow already returned
                    // above; the res_id extra is always added on this path.
                    if (initFlow != ResMenuInitModel.Flow.DINING) {
                        putExtra("res_id", bundle.getInt("res_id", 0))
                    }
                    // The whole bundle is copied in after the explicit extras, so a bundle key
                    // with the same name, such as "res_id", overwrites the value put just above.
                    putExtras(bundle)
                    // The optional int replaces all intent flags rather than adding to them; when
                    // it is null the intent keeps its default flags.
                    if (intent != null) {
                        flags = intent
                    }
                }
            } else {
                Intent(context, ResMenuCartActivity::class.java).apply {
                    putExtra("init_flow", initFlow)
                    putExtra("init_model", MenuCartActivity.FACTORY.fromBundle(mode, bundle))
                    putExtra(
                        "res_menu_init_model",
                        ResMenuInitModel(
                            resId,
                            initFlow,
                            bundle.getString(ZUtil.INIT_STRING_KEY, bundle.getString(ZUtil.INIT_STRING_FALLBACK_KEY, "")),
                        ),
                    )
                    if (initFlow != ResMenuInitModel.Flow.DINING) {
                        putExtra("res_id", bundle.getInt("res_id", 0))
                    }
                    putExtras(bundle)
                    if (intent != null) {
                        flags = intent
                    }
                }
            }
        }
    }
}
