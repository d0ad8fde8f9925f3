package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageActions
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.ui.android.tabs.customtablayout.CustomTabAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.CurrentStatusBar

@com.zomato.performance.monitoring.JankReport(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantInteraction,
    CustomTabAdapter.TabSelectionListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.ResMenuViewModelCallback,
    NavigationActionSheet.NavigationActionSheetListener,
    MenuTabFragment.MenuTabFragmentListener,
    TabSnippetListener,
    GenericFormBottomSheet.GenericFormBottomSheetListener,
    PlanWidgetType4View.PlanWidgetType4Listener,
    TooltipHandler {

    var binding: ResMenuCartBinding? = null
    var initModel2: ResMenuInitModel? = null
    var viewModel2: ResMenuViewModel? = null
    var headerViewHolder: MenuCartViewHolder? = null
    var navigationActions: NavigationActions? = null
    var collapseAnimatorSet: AnimatorSet? = null
    var isHeaderSuppressed = false

    var arEnabled = false
    var arInstallStatus: ArCoreApk.InstallStatus? = null

    var isArActive = false

    val activityInteraction = RestaurantActivityInteractionImpl()

    var appBarState = AppBarStateChangeListener.State.IDLE

    val defaultBgColor: Int

    private val lazyCount: Lazy<Int>

    val permissionLauncher: ActivityResultLauncher<String>

    fun getLazyCount(): Int {
        return lazyCount.value
    }

    final override fun getActionListener(): RestaurantPageActions? {
        return activityInteraction.getActionListener()
    }

    final override fun getSnippetViewModel(): SnippetRestaurantViewModel? {
        return activityInteraction.getSnippetViewModel()
    }

    final override fun closeSearch() {
        MenuFragment.closeSearch(getMenuFragment2())
    }

    final override fun onTagsSelected(tagIds: List<String>?) {
        activityInteraction.onTagsSelected(tagIds)
    }

    final override fun setupLayout() {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_res_menu_cart,
            findViewById<ViewGroup>(R.id.rootLayout),
            false,
            null
        )
        setContentView(binding?.root)
    }

    fun updateActionButtonsColor(toolbarTextColor: Int) {
        binding?.filtersIv?.setTextColor(toolbarTextColor)
        // Buttons are only recoloured while the actions container is shown. The filter icon colour
        // is still updated.
        if (binding?.actionsContainer?.root?.visibility == View.GONE) {
            return
        }
        val buttons = navigationActions?.buttons
        buttons?.forEach { item ->
            item.data?.color =
                if (item.data?.shouldShowRoundBorder == true) ResourceUtils.getColor(R.color.sushi_black) else toolbarTextColor
        }
        // The header view holder receives a new ItemResInfoBarData holding the recoloured buttons,
        // so it rebinds with the new colours.
        headerViewHolder?.apply {
            itemData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    /**
     * A null colour falls back to white over top media and to black otherwise, keeping icons
     * readable against the header.
     */
    private fun getSafeColorForEssentials(color: Int?): Int =
        color ?: if (this.hasTopMediaHeader()) ResourceUtils.getColor(R.color.sushi_white) else ResourceUtils.getColor(
            R.color.sushi_black
        )

    override fun onSelectionChanged(isExpanded: Boolean, bgColor: Int?) {
        // Skip status bar changes while the AR fragment is attached, unless checkout is shown or
        // AR is active, so the AR screen keeps its own status bar.
        if (supportFragmentManager.findFragmentByTag("ArFragment") != null && !showCheckoutFlag() && !isArActive) {
            return
        }
        // Stories own the status bar while their fragment is attached, so header scroll changes
        // are ignored.
        if (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) {
            return
        }
        // The header drives the status bar only when it has a background media, a top video or a gradient
        val hasHeaderBackground = viewModel2?.pageHeader?.value?.bgMedia != null ||
            viewModel2?.pageHeader?.value?.topVideoData != null ||
            !CollectionUtils.isEmpty(viewModel2?.pageHeader?.value?.bgGradient?.colors)

        if (hasHeaderBackground && !isExpanded) {
            // Once the app bar has left EXPANDED or IDLE, or checkout is shown, the background
            // header is no longer behind the status bar, so a white bar with the LIGHT style is
            // used.
            if ((appBarState != AppBarStateChangeListener.State.EXPANDED && appBarState != AppBarStateChangeListener.State.IDLE)
                || showCheckoutFlag()
            ) {
                ViewUtils.setStatusBarColorRes(this, R.color.sushi_white)
                setStatusBarStyle(this, CurrentStatusBar.LIGHT)
                return
            }
            ViewUtils.setStatusBarColorRes(this, R.color.color_transparent)
            // With a gradient, the first gradient colour decides the style: dark gives DARK, light
            // gives LIGHT. An unreadable colour falls back to white, giving LIGHT. With no
            // gradient the style is DARK, because the media lies under a transparent bar.
            viewModel2?.pageHeader?.value?.bgGradient?.colors?.firstOrNull()?.let { firstColor ->
                val gradientColor = AtomicViewUtils.getColorFromData(this, firstColor)
                setStatusBarStyle(
                    this,
                    if (ViewUtils.isColorDark(
                            gradientColor ?: ResourceUtils.getColor(R.color.sushi_color_white)
                        )
                    ) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } ?: setStatusBarStyle(this, CurrentStatusBar.DARK)
            return
        }
        // A null bgColor leaves the status bar unchanged when no header background case applied.
        bgColor?.let { color ->
            ViewUtils.setStatusBarColor(this, color)

            if (isExpanded) {
                setStatusBarStyle(
                    this,
                    if (ViewUtils.isColorDark(
                            color
                        )
                    ) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } else {
                setStatusBarStyle(
                    this,
                    when {
                        // A collapsed bar, or a page without top media, shows the light toolbar
                        // background, so LIGHT is used. Otherwise the header media is still
                        // visible and DARK is used.
                        appBarState == AppBarStateChangeListener.State.COLLAPSED || !hasTopMediaHeader() -> CurrentStatusBar.LIGHT
                        else -> CurrentStatusBar.DARK
                    }
                )
            }
        }
    }

    final override fun onActionItemClicked(data: ActionItemData) {
        (data.actionData as? OpenSearchResultBottomsheetData)?.let {
            // A null resId is sent as an empty string, so the outlet switcher event is still
            // tracked.
            initModel2?.resId?.toString().orEmpty().let { resId ->
                TableEventTracker.builder().run {
                    event = "O2MenuOutletSwitcherTapped"
                    navigation = resId
                    Jumbo.sendEvent(build())
                }
            }
        }
        // The click is always handled, whether or not a tracking event was sent.
        handleClickAction(data)
    }

    fun setSearchAnimationState(isAnimating: Boolean) {
        when {
            // The search overlay animation runs only when the overlay can be shown. Otherwise the
            // top video is restored and the lottie and background video stop.
            canShowSearchOverlay() && isAnimating -> {
                collapseTopVideo()
                playLottieAnimation()
                playBgVideoIfExpanded()
            }

            else -> {
                expandTopVideo()
                binding?.lottieAnimation?.f()
                pauseBgVideo()
            }
        }
    }

    final override fun refreshCartUi() {
        getMenuFragment2().refreshCart(false)
    }

    fun animateToolbarOnScroll(rv : RecyclerView?) {
        // This only runs when the header is suppressed and the toolbar section is hidden.
        // Otherwise another component controls toolbar visibility.
        if (!isHeaderSuppressed || getToolbarSectionHelper().isSectionVisible()) return
        val headerPosition =
            IntArray(2).also { binding?.stickyToolbarHost?.getLocationOnScreen(it) }
        val recyclerViewPosition = IntArray(2).also { rv?.getLocationOnScreen(it) }
        // Index 1 of getLocationOnScreen is the y coordinate. Each bottom edge is y plus height,
        // for example y 200 plus height 56 gives 256.
        val headerTop = ListUtils2.getItemOrNull(1, headerPosition.toList())?.plus(
            binding
                ?.stickyToolbarHost
                ?.takeIf { it != null }?.height ?: 0)
        val recyclerViewTop = ListUtils2.getItemOrNull(1, recyclerViewPosition.toList())?.plus(rv?.height ?: 0)
        // The toolbar hides once the list's bottom edge reaches or rises above the sticky header's
        // bottom edge.
        val shouldHideToolbar =
            headerTop != null && recyclerViewTop != null && recyclerViewTop <= headerTop
        // No animation starts if the toolbar already has the target visibility. This avoids
        // restarting the animation on every scroll event.
        if (shouldHideToolbar && (binding?.toolbar?.visibility == View.VISIBLE)) return
        if (!shouldHideToolbar && (binding?.toolbar?.visibility == View.GONE)) return
        // Any running animation is cancelled first, so two animator sets never drive the same
        // views.
        collapseAnimatorSet?.cancel()
        // Both views must exist before the non-null assertions below.
        binding?.toolbar ?: return
        binding?.actionsContainer?.root ?: return
        collapseAnimatorSet = AnimatorSet().apply {
            if (shouldHideToolbar) {
                playTogether(
                    AnimatorUtil.showAnimator(binding?.actionsContainer?.root!!, isExpanding = true),
                    AnimatorUtil.hideAnimator(binding?.toolbar!!, duration = 300)
                )
            } else {
                playTogether(
                    AnimatorUtil.hideAnimator(binding?.actionsContainer?.root!!, duration = 300),
                    AnimatorUtil.showAnimator(binding?.toolbar!!, isExpanding = true)
                )
            }
            // The listener gets the direction, so it can finish the visibility change when the
            // animation ends.
            addListener(ToolbarAnimationListener(this@ResMenuCartActivity, shouldHideToolbar))
        }
        collapseAnimatorSet?.start()
    }

    fun updateToolbarColors(isRecyclerViewScrolling: Boolean) {
        var bgColor = resolveBgColor(R.color.sushi_indigo_050)
        var toolbarTextColor = getSafeColorForEssentials(
            AtomicViewUtils.getColorFromData(this, navigationActions?.iconColor)
        )
        when {
            appBarState == AppBarStateChangeListener.State.EXPANDED -> {
                val expandedTitle = viewModel2?.navigationHeader?.value?.expandedTitle?.text
                if (!getToolbarSectionHelper().handleExpandedTitle(expandedTitle, isDynamicVisibilityEnabled(), !isHeaderSuppressed)) {
                    binding?.tvToolbarTitle?.visibility = View.GONE
                    binding?.tvToolbarTitle?.alpha = 0.0f
                }
                getMenuFragment2()?.onToolbarExpanded()
                binding?.stickyNavBgImage?.visibility =
                    if (navigationActions?.headerImage != null && !isHeaderSuppressed) View.VISIBLE else View.GONE
            }
            else -> {
                val collapsedTitle = viewModel2?.navigationHeader?.value?.collapsedTitle?.text
                // In every state except EXPANDED, the text starts from defaultBgColor. It becomes
                // black below when the computed background is light.
                toolbarTextColor = defaultBgColor
                // A collapsed bar uses defaultBgColor. In other non-expanded states the header
                // bgColor is used, then the first gradient colour, then defaultBgColor.
                val bgColorCode = if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    defaultBgColor
                } else {
                    AtomicViewUtils.getColorFromData(
                        this, viewModel2?.pageHeader?.value?.bgColor ?: viewModel2?.pageHeader?.value?.bgGradient?.colors?.firstOrNull()
                    ) ?: defaultBgColor
                }
                toolbarTextColor =
                    if (ViewUtils.isColorDark(bgColorCode).not()) ResourceUtils.getColor(R.color.sushi_black)
                    else toolbarTextColor
                bgColor = resolveBgColor(R.color.sushi_white)
                binding?.stickyNavBgImage?.visibility = View.GONE
                if (!getToolbarSectionHelper().handleCollapsedTitle(collapsedTitle, isDynamicVisibilityEnabled(), !isHeaderSuppressed)) {
                    binding?.tvToolbarTitle?.visibility = View.VISIBLE
                    binding?.tvToolbarTitle?.alpha = 1.0f
                }
            }
        }
        // The actions container and the promo button are never shown together.
        binding?.actionsContainer?.root?.visibility = if (!isPromoButtonVisible()) View.VISIBLE else View.GONE
        binding?.tvToolbarTitle?.setTextColor(toolbarTextColor)
        // Backgrounds and the status bar are only repainted while the list scrolls. The title and
        // button colours are updated on every call.
        if (isRecyclerViewScrolling) {
            binding?.rvMenuSearch?.setBackgroundColor(bgColor)
            binding?.stickyToolbarHost?.setBackgroundColor(bgColor)
            // The status bar is synced with the new toolbar background, treated as not expanded.
            onSelectionChanged(false, bgColor)
        }
        updateActionButtonsColor(toolbarTextColor)
    }

    final override fun handleActionItem(actionItemData: ActionItemData?) {
        ActionClickHelper.resolveAction(
            actionItemData,
            this,
            { },
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

}
