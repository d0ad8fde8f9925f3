package com.application.zomato.newRestaurant.view

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuArMetricsHelper
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.ui.android.tabs.customtablayout.TabLayoutHelper
import com.zomato.ui.android.utils.StatusBarHelper
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.utils.CurrentStatusBar

@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantInteraction, TabLayoutHelper.TabSelectionListener, BottomSheetListener, GenericBottomSheetListener, ResMenuViewModelImpl.ViewModelListener, NavigationActionSheet.NavigationActionSheetListener, MenuTabFragment.MenuTabFragmentListener, TabSnippetListener, GenericFormBottomSheet.GenericFormBottomSheetListener, PlanWidgetType4View.PlanWidgetType4Listener, TooltipHandler {
    var binding: ResMenuCartBinding? = null
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    var resMenuViewModel: ResMenuViewModel? = null
    private var isFirstLoad: Boolean = false
    private var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    fun setStatusBarStyle(activity: Activity, statusBar: CurrentStatusBar) {
        when (statusBar) {
            CurrentStatusBar.LIGHT -> StatusBarHelper.setLightStatusBar(activity)
            else -> StatusBarHelper.setDarkStatusBar(activity)
        }
    }

    var isArActive = false
    final override fun isArFragmentShown(): Boolean {
        return getArFragment() != null
    }

    final override fun dismissCustomization() {
        (supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as? GenericFormBottomSheet)
            ?.let {
                // The sticky snippet is refreshed only while the sheet is attached and its content
                // is visible.
                if (it.isAdded && it.contentView?.visibility == View.VISIBLE) {
                    it.viewModel?.getBottomSheetData?.bottomStickySnippetData?.let { bottomStickySnippetData ->
                        it.handleBottomStickySnippet(bottomStickySnippetData)
                    }
                }
            }
    }

    fun animateAppBarOffset(offset: Int,animate: Boolean){
        // Null when the app bar has no AppBarLayout.Behavior, in which case no offset is applied.
        val behavior = (binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
        if(animate) {
            // Animates from 0 up to the target, so the header always starts from a fully expanded
            // offset; 400 ms total.
            val animator = ValueAnimator.ofInt(0, offset).apply {
                duration = 400
                addUpdateListener { animation ->
                    val newOffset: Int = animation.animatedValue as? Int ?: 0
                    behavior?.F(newOffset)
                }
            }
            animator.start()
        }else behavior?.F(offset)
    }
    final override fun addMenuFragment() {
        // Marks the first load instead of adding a fragment here.
        isFirstLoad = true
    }

    fun setAppBarState(state: AppBarStateChangeListener.State) {
        this.appBarState = state
    }

    final override fun onClickAction(clickAction: ActionItemData) {

    }
    final override fun onActionClick(data: ActionItemData?) {
        // Matches the action type against the CAMERA permission string ignoring case; a null data
        // or action type never matches, so no request is made.
        if(data?.actionType.equals(Manifest.permission.CAMERA, false)){
            // Request code 0 is passed; the AR popup tap is tracked right after the request is
            // issued, whether or not permission is later granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0);
            SmartMenuArMetricsHelper.trackPopupAction(viewModel?.getMenuRepository()?.getResId(),  MenuARMetrics.PopupActionType.POPUP_ACTION_TYPE_TAP)
        }

        if(data?.actionType == "update_snippet_state_status"){
            // Fragment lookups are skipped once the activity is finishing or destroyed, so no
            // snippet update reaches a torn-down cart.
            if(isFinishing || isDestroyed) return
            // The cart fragment is looked up by the tag the base class reports; if it is absent or
            // not a CartFullPageFragment the action is dropped.
            var fragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
            (fragment as? CartFullPageFragment)
                ?.getViewModel()
                ?.handleSnippetAction(data,null)
        }
        else if(data?.actionType == "open_time_slot_selector")
            resolveAction(data)
        else if(data?.actionType == "update_personalisation_params")
            resolveAction(data)
        else if(data != null)
            // Any other non-null action falls through to the generic resolver; a null action does
            // nothing here even after the camera check.
            ActionClickHelper.handleActionItem(data, this, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)

    }

    val activityInteraction = RestaurantActivityInteractionImpl()

    companion object {
        // Must be assigned before first read or access throws
        // UninitializedPropertyAccessException.
        lateinit var TAG: String
    }

    fun updateHeaderColor(){
        val frag = supportFragmentManager.findFragmentByTag("ArFragment")
        // Header colour is only recomputed when no AR fragment is attached, or when stories or AR
        // are active.
        if (frag == null || isStoriesVisible() || isArActive) {
            // While the menu stories fragment is attached the header colour is left as it is.
            if(supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) return
            val isColorAdded = addBgColor()
            if(isColorAdded) return
            // Reached only when no page header has loaded yet; the default indigo tint is applied.
            this.onSelectionChanged(false, resolveBgColor(R.color.sushi_indigo_050))
        }
    }

    // Returns false when no page header is available yet, so the caller falls back to the default colour.
    private fun addBgColor(): Boolean{
        // No page header yet means this returns false so the caller applies the default colour.
        val pageHeaderData = resMenuViewModel?.pageHeader?.value ?: return false
        val mediaData = pageHeaderData.bgMedia?.mediaData
        // Background media, a non-empty gradient or top video each clear the colour so that
        // content shows through; only a header with none of them gets the indigo tint.
        if(mediaData != null)
            this.onSelectionChanged(false, null)
        else if(!CollectionUtils.isEmpty(pageHeaderData.bgGradient?.colors))
            this.onSelectionChanged(false,null)
        else if(pageHeaderData.topVideoData?.media?.mediaData == null) {
            this.onSelectionChanged(false, resolveBgColor(R.color.sushi_indigo_050))
        }
        else
            this.onSelectionChanged(false, null)
        return true
    }
    final override fun onSheetDismissed() {
        activityInteraction.onSheetDismissed()
    }

    final override fun getRecyclerView(): RecyclerView? {
        return findViewById(R.id.menuTopSnippetsRecyclerView);
    }

    final override fun closeAllSheets() {
        binding?.let {
            it.appBarLayout?.f(false, true, true)
        }
    }

}
