package com.application.zomato.newRestaurant.view

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.f1
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.notifications.permission.PermissionManager
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setPaddingRelativeRes
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.zdatakit.restaurantModals.BottomSheetType

@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(),
                            RestaurantInteraction,
                            CustomTabLayout.TabSelectionListener,
                            BottomSheetListener,
                            GenericBottomSheetListener,
                            ResMenuViewModelImpl.ViewModelListener,
                            NavigationActionSheet.NavigationActionSheetListener,
                            MenuTabFragment.MenuTabFragmentListener,
                            TabSnippetListener,
                            GenericFormBottomSheet.GenericFormBottomSheetListener,
                            PlanWidgetType4Snippet.PlanWidgetType4Listener,
                            TooltipHandler {

    companion object {
        /**
         * Intent extra key marking that the screen was opened from the aerobar.
         */
        val IS_SOURCE_AEROBAR_KEY: String
    }

    var viewModel5: ResMenuViewModel? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var binding: ResMenuCartBinding? = null
    var navigationActions: NavigationActions? = null
    var permissionManager: PermissionManager? = null
    /**
     * Item id waiting on the outcome of permissionLauncher. It is null when nothing is pending.
     */
    var pendingItemId: String? = null
    val backgroundColor: Int
    val baseSpacing: Int
    val paddingStart: Int
    val paddingVertical: Int
    val permissionLauncher: ActivityResultLauncher<String>
    /**
     * The toolbar helper is created lazily on first use through getToolbarSectionHelper().
     */
    val toolbarSectionHelperLazy: Lazy<ResMenuCartToolbarSectionHelper>
    val appBarListener: AppBarOffsetListener
    val appBarListener2: AppBarListener

    fun updateToolbar() {
        binding?.let {
            it.toolbarContainer.setBackgroundColor(backgroundColor)

            // update action buttons color
            getColorFromData(navigationActions?.iconColor)
                .let { color: Int? ->
                    color ?: ResourceUtils.getColor(
                        if (hasTopMediaHeader()) {
                            R.color.sushi_white
                        } else {
                            R.color.sushi_black
                        }
                    )
                }
                .let { updateActionButtonsColor(it) }

            // update search bar
            navigationActions?.searchConfig
                ?.titleData
                ?.takeIf { !it.text.isNullOrEmpty() }
                ?.let { titleData ->
                    binding?.searchBar?.visibility = View.GONE

                    binding?.searchBar?.setupLeftIcon(titleData.prefixIcon)
                    titleData.text?.let { hint -> binding?.searchBar?.setHint(hint) }
                    binding?.searchBar?.setSearchBarStyle(
                            searchBarBgColor = ResourceUtils.getColor(R.color.sushi_grey_300),
                            borderWidthRes = R.dimen.sushi_spacing_femto
                    )

                    // A null or empty placeholder list falls back to the plain edit text. Only a
                    // non-empty list swaps the edit text for the rotating flipper.
                    navigationActions?.searchConfig?.placeholders.let { list ->
                        if (list != null && !CollectionUtils.isEmpty(list)) {
                            binding?.searchBar?.editText?.visibility = View.GONE
                            binding?.searchBar?.editTextFrameLayout?.visibility = View.GONE
                            binding?.searchBar?.viewFlipper?.run {
                                setPaddingRelativeRes(
                                        this,
                                        R.dimen.sushi_spacing_femto,
                                        R.dimen.sushi_spacing_nano,
                                        R.dimen.sushi_spacing_macro,
                                        R.dimen.sushi_spacing_nano
                                )
                            }
                            // Stop and clear before re-adding placeholders, because updateToolbar
                            // can run more than once and the old views would otherwise pile up in
                            // the flipper.
                            binding?.searchBar?.viewFlipper?.stopFlipping()
                            binding?.searchBar?.viewFlipper?.removeAllViews()
                            list.forEach { placeholder ->
                                binding?.searchBar?.viewFlipper?.addView(
                                        ZTextView(this).apply {
                                            layoutParams = FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.MATCH_PARENT
                                            )
                                            gravity = Gravity.CENTER_VERTICAL
                                            // Start padding uses the activity's paddingStart.
                                            // Plain paddingStart inside apply would resolve to the
                                            // ZTextView's own padding instead.
                                            setPaddingRelative(this@ResMenuCartActivity.paddingStart, paddingVertical, paddingVertical, paddingVertical)
                                            bindTextData(
                                                    this,
                                                    ZTextData.create(
                                                            type = 14,
                                                            text = placeholder.text,
                                                            textColorId = R.color.sushi_grey_600,
                                                            maxLines = 1,
                                                            ellipsize = TextUtils.TruncateAt.END
                                                    )
                                            )
                                            setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                                            // The typeface is set after bindTextData so it
                                            // overrides any font chosen by the text data.
                                            typeface = ResourcesCompat.b(
                                                    R.font.okra_regular,
                                                    ResourceUtils.context
                                            )
                                        }
                                )
                            }

                            // The incoming placeholder starts 1.2 of its own height below and
                            // slides up to rest. The extra 0.2 keeps it fully hidden at the start,
                            // so no sliver shows before the slide.
                            val animIn: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.2f, Animation.RELATIVE_TO_SELF, 0f)
                            animIn.duration = 800
                            animIn.interpolator = AccelerateDecelerateInterpolator()
                            binding?.searchBar?.viewFlipper?.inAnimation = animIn

                            //AnimationOut
                            val animOut: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.2f)
                            animOut.duration = 800
                            animOut.interpolator = AccelerateDecelerateInterpolator()
                            binding?.searchBar?.viewFlipper?.outAnimation = animOut
                            // Each placeholder stays 2500 ms. With 800 ms transitions, roughly 1.7
                            // s of that is static text.
                            binding?.searchBar?.viewFlipper?.flipInterval = 2500
                            binding?.searchBar?.viewFlipper?.setOnClickListener(FlipperClickListener(this, 1))

                            binding?.searchBar?.viewFlipper?.visibility = View.VISIBLE
                        } else {
                            binding?.searchBar?.editText?.visibility = View.VISIBLE
                            binding?.searchBar?.editTextFrameLayout?.visibility = View.VISIBLE
                            binding?.searchBar?.viewFlipper?.visibility = View.GONE
                        }
                    }

                    binding?.searchBar?.setOnTextChangeListener(SearchTextListener(this))
                    binding?.searchBar?.editText?.onFocusChangeListener = ToolbarFocusListener(this)
                    binding?.searchBar?.setOnClickListener(ViewClickListener(this, 0))

                }
        }

        // Only COLLAPSED and EXPANDED change the title. IDLE, the state mid-scroll and at start,
        // leaves the current title as it is.
        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                getToolbarSectionHelper().setCollapsedTitle(
                        viewModel5?.navigationHeader
                                ?.value
                                ?.collapsedTitle
                                ?.text,
                        isDynamicVisibilityEnabled(),
                        true
                )
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                getToolbarSectionHelper().setExpandedTitle(
                        viewModel5?.navigationHeader
                                ?.value
                                ?.expandedTitle
                                ?.text,
                        isDynamicVisibilityEnabled(),
                        true
                )
                // The subcategory rail is refreshed only on expand, after the expanded title is
                // set.
                getMenuFragment2()?.refreshSubcategoryRail()
            }
            AppBarStateChangeListener.State.IDLE -> {
                // Do nothing.
            }
        }
    }

    final override fun onActionItemClick(data: ActionItemData) {
        handleClickAction(data)
    }

    final override fun showBottomSheet(bottomSheetType: BottomSheetType) {
        activityInteraction.showBottomSheet(
                bottomSheetType = bottomSheetType,
        )

    }

    final override fun onCustomisationHeaderClicked(data: MenuCustomisationHeaderData?) {
        // Both ids may be null when data is null. openItemCustomization is still called in that
        // case.
        openItemCustomization(data?.itemId, data?.categoryId, "ar", false)
        // The delayed task runs 2000 ms after the customisation screen is opened. The Handler is
        // created on the calling thread, so the task also runs on that thread's looper.
        Handler().postDelayed(f1(3, data, this), 2000L)
    }

    val activityInteraction = RestaurantActivityInteractionImpl()

    /**
     * Starts as IDLE until the app bar listener reports a real state. Until then updateToolbar
     * sets no title.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    /**
     * True when the collapsible range left after subtracting getLazyCount() still exceeds
     * baseSpacing, or the offset has moved past scrollOffset. Either way it is false whenever
     * verticalOffset equals scrollOffset exactly. For example, range 300, lazy count 100,
     * baseSpacing 150 and offsets 40 and 40 gives false despite 200 > 150.
     */
    fun isAppBarScrolledPast(totalScrollRange: Int, verticalOffset: Int, scrollOffset: Int): Boolean {
        return ((totalScrollRange - getLazyCount()) > baseSpacing || verticalOffset > scrollOffset)
                && verticalOffset != scrollOffset
    }

    fun showButtonTooltips(actionButtons: List<UserActionButton?>?) {
        // Anchors exist for at most five buttons. Any index of 5 or more maps to null, and its
        // tooltip is skipped.
        actionButtons?.forEachIndexed { index, userActionButton ->

            val toolTip = userActionButton?.data?.toolTipDataContainer

            val anchor = when (index) {
                0 -> binding?.actionButtonsContainer?.button1?.container
                1 -> binding?.actionButtonsContainer?.button2?.container
                2 -> binding?.actionButtonsContainer?.button3?.container
                3 -> binding?.actionButtonsContainer?.button4?.container
                4 -> binding?.actionButtonsContainer?.button5?.container
                else -> null
            }

            toolTip?.takeIf { anchor != null }?.run {

                // TooltipManager decides whether each tooltip is still due, so tooltips already
                // shown are not repeated on every call.
                if (TooltipManager.shouldShowTooltip(this)) {
                    // The last button's tooltip gets its own layout config
                    if (index == actionButtons.size - 1) {
                        tooltipData?.data?.layoutConfigData = LayoutConfigData(
                                paddingEnd = R.dimen.dimen_12,
                                paddingStart = R.dimen.dimen_12,
                                marginBottom = R.dimen.size24,
                                marginStart = R.dimen.sushi_spacing_macro
                        )
                    }

                    TooltipManager.showTooltip(
                            activity = this@ResMenuCartActivity,
                            type = null,
                            anchor = anchor,
                            tooltipDataContainer = this,
                            tooltipCallback = TooltipCallback(),
                            tooltipHandler = this@ResMenuCartActivity
                    )
                }
            }
        }
    }

    final override fun setSnackbarOverlay(showSnackbarOverlay: Boolean) {
        // Each cast is safe, so a missing binding, other layout params, or a different behaviour
        // class makes this a no-op rather than a crash.
        val layoutParams: CoordinatorLayout.LayoutParams? =
                (binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)
        val behavior = layoutParams?.behavior
        val appBarBehavior: ResMenuAppbarLayoutBehaviour? = behavior as? ResMenuAppbarLayoutBehaviour
        appBarBehavior?.snackbarOverlayVisible = showSnackbarOverlay
    }

}
