package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment.MenuTabFragmentListener
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet.GenericFormBottomSheetListener
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepository
import com.zomato.ui.android.tabs.customtablayout.CustomTabAdapter.TabSelectionListener
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipGenericData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet.PlanWidgetType4Listener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.NudgeInfoData

@JankReport(reportJank = true)
class ResMenuCartActivity : MenuCartActivity(),
    RestaurantInteraction,
    TabSelectionListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.ResMenuViewModelCallback,
    NavigationActionSheet.NavigationActionSheetListener,
    MenuTabFragmentListener,
    TabSnippetListener,
    GenericFormBottomSheetListener,
    PlanWidgetType4Listener,
    TooltipHandler {

    /**
     * Launcher for camera permission request.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    val activityInteraction = RestaurantActivityInteractionImpl()

    var binding: ResMenuCartBinding? = null

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    val defaultBgColor: Int = 0
    val backgroundColor: Int = 0
    var arrowAnimatorSet: AnimatorSet? = null
    var viewModel2: ResMenuViewModel? = null
    var mediaVideoView: MediaSnippetType1VideoView? = null
    var arCoreInstallStatus: ArCoreApk.InstallStatus? = null
    var stateFlag: Boolean = false
    private val menuFragment: MenuFragment? by lazy { MenuFragment() }

    fun startPulseAnimation() {
        val arrowAnimatorSet = arrowAnimatorSet
        if (arrowAnimatorSet == null || !arrowAnimatorSet.isRunning) {
            if (binding?.scrollArrowIcon != null) {
                // A new set is built only when none exists or the previous one has finished, so
                // repeated calls while the pulse is running do not restart or stack animations on
                // the arrow.
                this.arrowAnimatorSet = AnimatorSet()
                // Show the arrow, then hide it again after a few seconds
                this.arrowAnimatorSet?.playTogether(
                    AnimatorUtil.setFadeOut(binding?.scrollArrowIcon!!, 300L).setDuration(300L),
                    AnimatorUtil.setFadeIn(binding?.scrollArrowIcon!!, reverse = true).apply {
                        // Both animations start together; the 4000 ms delay on the reverse fade
                        // means the arrow stays visible for about four seconds before
                        // disappearing, giving roughly 4.3 s in total.
                        startDelay = 4000L
                        duration = 300L
                    }
                )
                this.arrowAnimatorSet?.start()
            }
        }
    }

    override fun isAnyOverlayVisible(): Boolean? {
        val customizationFragment = supportFragmentManager.findFragmentByTag("MenuCustomizationFragment")
        val isMenuFragment = customizationFragment is MenuCustomizationFragment
        val displayItemSearch = canShowSearchOverlay()
        // An overlay counts as visible when the search overlay can be shown or a fragment tagged
        // "MenuCustomizationFragment" is attached; the tag must match the one used when that
        // fragment is added.
        return displayItemSearch || isMenuFragment
    }

    /**
     * Returns the restaurant id rather than a list position, and null until initModel2 is
     * assigned.
     */
    override fun getSelectedIndex(): Int? = initModel2?.resId

    var initModel2: ResMenuInitModel? = null

    override fun onItemClick(t: ActionItemData) {
        handleClickAction(t)
    }

    override fun openItemsPage(items: List<*>, selectedId: String?, pageTitle: String) {
        activityInteraction.openItemsPage(items, selectedId, pageTitle)
    }

    override fun getRestaurantRepository(): RestaurantRepository? = activityInteraction.getRestaurantRepository()

    override fun showNudgeTooltip(anchorView: View, nudgeInfoData: NudgeInfoData) {
        // The 200 ms delay lets the anchor be laid out before the tooltip measures its position.
        anchorView.postDelayed({
            showToolTippy(
                data = nudgeInfoData.data,
                anchor = anchorView,
                contextualView = nudgeInfoData.parentRoot,
                viewGroupForServerDrivenTooltips = nudgeInfoData.viewGroupForServerDrivenTooltips,
                callback = nudgeInfoData.callback
            )
        }, 200L)
    }

    override fun getInitialTabPosition(): Int? = null

    /**
     * Header colour: media or gradient headers use [backgroundColor] until the app bar collapses,
     * otherwise the header's own colour, falling back to [defaultBgColor].
     */
    fun getHeaderColor(colorRes: Int): Int {
        // The live page header takes priority; initModel2's flow is consulted only when no header
        // has been loaded yet.
        val pageHeader = viewModel2?.pageHeader?.value
        if (pageHeader != null) {
            val hasHeaderBackground = pageHeader.bgMedia != null || pageHeader.topVideoData != null ||
                !CollectionUtils.isEmpty(pageHeader.bgGradient?.colors)
            // A media, video or non-empty gradient header keeps backgroundColor while the app bar
            // is expanded or idle, so the toolbar blends with the header art.
            if (hasHeaderBackground && appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                return backgroundColor
            }
            if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                // A header whose bgColor cannot be resolved falls back to defaultBgColor.
                return AtomicViewUtils.getColorFromData(this, pageHeader.bgColor) ?: defaultBgColor
            }
            // Once collapsed, every header type uses defaultBgColor.
            return defaultBgColor
        }
        // Without a header, only the MENU flow uses the caller's colour resource.
        return if (initModel2?.flow == ResMenuInitModel.Flow.MENU) ResourceUtils.getColor(colorRes) else defaultBgColor
    }

    fun getMenuFragment2(): MenuFragment? = menuFragment

    fun trackAndExpandAppBar(offset: Int, toExpand: Boolean) {
        // Tracking runs before the app bar moves, for both directions, with the menu repository's
        // restaurant id and the menu fragment's session id.
        MenuTrackingImpl.trackAppBarToggle(viewModel?.menuRepository?.resId, getMenuFragment2()?.trackingSessionId, toExpand)
        if (toExpand) {
            binding?.appBarLayout?.f(true, true, true)
        } else {
            // Collapsing goes through a targeted offset instead of a full expand call.
            animateAppBarOffset(offset, true)
        }
    }

    override fun getMenuFab(): MenuFab? = findViewById<MenuFab>(R.id.menuFabTopRight)

    override fun onTooltipAction(data: TooltipActionData?) {
        viewModel2?.navigationActions?.value?.buttons?.find {
            // Only the button whose data id matches the tooltip's viewId receives the container;
            // with no match, nothing is attached but existing button tooltips are still shown.
            it.data?.id == data?.viewId
        }?.let { userActionButton ->
            userActionButton.data?.toolTipDataContainer = ZTooltipDataContainer(
                identifier = data?.viewId,
                toolTipData = ZTooltipGenericData(
                    "tooltip_type_2",
                    TooltipDataType2(
                        title = data?.title,
                        subtitle = data?.subtitle,
                        image = data?.image
                    ).also {
                        it.rightIcon = data?.iconData
                        it.bgColor = data?.bgColor
                        it.direction = data?.direction
                        // An absent showAnchor defaults to true, so the anchor is drawn unless
                        // explicitly disabled.
                        it.showAnchor = data?.showAnchor ?: true
                    }
                ),
                config = ToolTipConfigData(shouldLoadInstantly = true)
            )
        }

        viewModel2?.navigationActions?.value?.buttons?.let {
            // All navigation buttons are passed, not only the updated one, so each button's
            // tooltip state is applied together.
            showButtonTooltips(it)
        }
    }

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun getTabsLayout(): ZTabsLayout? = findViewById<ZTabsLayout>(R.id.menuTabLayout)

    override fun updateStateFlag(value: Boolean) {
        stateFlag = value
    }

    override fun onListUpdated(list: List<String>?) {
        activityInteraction.onListUpdated(list)
    }

    override fun refreshMenuFragment() {
        getMenuFragment2()?.refreshMenu()
    }


}
