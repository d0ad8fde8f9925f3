/*
 * Runs one deferred UI task chosen by the integer taskType, casting target and payload to whatever
 * that task needs. The tasks size bottom sheets from measured view heights, show a profile tour,
 * insert bounce-back rail items after an anchor in a home list, select a customisation tab, set up
 * or animate a crystal fragment, anchor a location tooltip, and stretch a timeline line to its
 * container. The three fields are the only state, and they are fixed at construction. Running
 * through a Runnable lets height-based tasks read sizes after layout, and several branches first
 * check that their screen still exists.
 */
package androidx.camera.core.impl

import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.tours.ProfileTourHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.home.HomeRvUtils
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.tabbed.location.LocationConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1
import com.zomato.zdatakit.userModals.UserProfileTour

/**
 * Runnable that performs one of several deferred tasks; [taskType] selects the task,
 * [target] and [payload] are the objects it works on.
 */
class ScreenSetupTaskRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Every branch casts target and payload to the types its task expects, so a mismatched index or argument
     * fails with ClassCastException when the task runs, not when it is built.
     */
    override fun run() {
        // Any value not listed, such as 0 or 13, goes to the else branch, which expects a
        // ConstraintLayout target and a TimelineSnippetType1 payload.
        when (taskType) {
            3 -> {
                val directoryUserInfoView = this.target as View
                // The root container may be absent, and elevation is set only when it is found.
                val view: View? = directoryUserInfoView.findViewById<LinearLayout>(R.id.root_container)
                if (view != null) {
                    view.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
                }
                // The default is a quarter of the screen, e.g. 2000 px gives 500. A non-zero
                // measured height replaces it, and height is 0 until the view has been laid out.
                var windowHeight = (ViewUtils.getScreenHeight() * 0.25).toInt()
                if (directoryUserInfoView.height != 0) {
                    windowHeight = directoryUserInfoView.height
                }
                // BottomSheetBehavior.from throws IllegalArgumentException unless the parent is a
                // CoordinatorLayout child carrying a BottomSheetBehavior.
                val parent = directoryUserInfoView.parent as View
                val behavior = BottomSheetBehavior.from(parent)
                // Passing false sets the peek height without animation. The view is then given the
                // same height, so the collapsed sheet shows exactly the whole view.
                behavior.setPeekHeight(windowHeight, false)
                ViewUtils.setViewHeight(directoryUserInfoView, windowHeight)
            }
            4 -> {
                val editProfileActivity = this.target as EditProfileActivity
                val userProfileTour = this.payload as UserProfileTour
                // The runnable may fire after the activity has gone, and showing the tour then
                // would attach to a dead window.
                if (editProfileActivity.isDestroyed) {
                    return
                }
                ProfileTourHelper.showTour(editProfileActivity, editProfileActivity.binding.tourAnchor, editProfileActivity.window, userProfileTour)
            }
            10 -> {
                val view = this.payload as View
                // The height is capped at 80% of the screen, e.g. 2000 px gives 1600. An 1800 px
                // view shrinks to 1600 along with the peek height, while shorter views and their
                // peek height are left untouched.
                val windowHeight2 = (ViewUtils.getScreenHeight() * 0.8).toInt()
                if (view.height > windowHeight2) {
                    val parent2 = view.parent as View
                    val behavior2 = BottomSheetBehavior.from(parent2)
                    behavior2.setPeekHeight(windowHeight2, false)
                    ViewUtils.setViewHeight(view, windowHeight2)
                }
            }
            11 -> {
                val addBounceBackSnippetActionData = this.target as AddBounceBackSnippetActionData
                val bounceBackManagerImpl = this.payload as BounceBackManagerImpl
                val bounceBackData = bounceBackManagerImpl.bounceBackData
                val recyclerView = bounceBackManagerImpl.recyclerView
                // A missing RecyclerView or a non-UniversalAdapter leaves universalAdapter null,
                // which turns the lookups and the insertion below into no-ops.
                val adapter = recyclerView?.adapter
                val universalAdapter = adapter as? UniversalAdapter
                val recyclerView2 = bounceBackManagerImpl.recyclerView
                val bounceBackRailData = HomeRvUtils.getBounceBackRailData(bounceBackData, addBounceBackSnippetActionData)
                val bounceBackRailMap = bounceBackRailData?.bounceBackRailMap
                val anchorSnippetID = addBounceBackSnippetActionData.anchorSnippetID
                // Without an anchor ID nothing is inserted, and actionConsumed stays false.
                if (anchorSnippetID != null) {
                    var num: Int? = null
                    val anchorPosition = HomeRvUtils.getAnchorPosition(anchorSnippetID, universalAdapter?.dataList)
                    // Items go right after the anchor: an anchor at 4 gives insertion at 5. The
                    // values null, -1 and Int.MIN_VALUE all count as not found.
                    if (anchorPosition != null && anchorPosition != -1 && anchorPosition != Int.MIN_VALUE) {
                        num = anchorPosition + 1
                    }
                    // -1 marks that there is no insertion point, yet curation and the rail-map
                    // updates below still run.
                    val intValue = num ?: -1
                    val curatedItems = SearchResultCurator.curateSnippets(addBounceBackSnippetActionData.items)
                    // Each curated item is recorded under the anchor in the rail map. Items that
                    // are not IdentifiableData are recorded with a null id.
                    for (universalRvData in curatedItems) {
                        val anchorSnippetID2 = addBounceBackSnippetActionData.anchorSnippetID
                        val identifiableData = universalRvData as? IdentifiableData
                        HomeRvUtils.addToBounceBackRailMap(anchorSnippetID2, identifiableData?.id, bounceBackRailMap)
                    }
                    val arrayList = ArrayList<UniversalRvData>()
                    arrayList.addAll(curatedItems)
                    // The item now at the insertion index is the one that will sit directly below
                    // the inserted rail.
                    val insertPositionItem = universalAdapter?.getItem(intValue) as UniversalRvData?
                    val gradientColorHolder = insertPositionItem as? GradientColorHolder
                    // If that following item has a background colour but no background spacing, an
                    // empty spacer with a fixed id is appended after the rail items. It is also
                    // added to the rail map, so it is tracked with the rail.
                    if (gradientColorHolder?.bgColor != null) {
                        if (!HomeSpacingConfigV2.hasBgSpacing(gradientColorHolder)) {
                            val emptySnippetData = EmptySnippetData()
                            emptySnippetData.id = "bounce_back_rail_empty_snippet"
                            arrayList.add(emptySnippetData)
                            HomeRvUtils.addToBounceBackRailMap(addBounceBackSnippetActionData.anchorSnippetID, "bounce_back_rail_empty_snippet", bounceBackRailMap)
                        }
                    }
                    // actionConsumed becomes true only when items were actually inserted.
                    if (intValue != -1) {
                        universalAdapter?.addItemsAt(intValue, arrayList)
                        addBounceBackSnippetActionData.actionConsumed = true
                    }
                    // Item decorations are recomputed, so spacing reflects the new neighbours.
                    // This runs even when nothing was inserted.
                    recyclerView2?.invalidateItemDecorations()
                }
            }
            12 -> {
                val menuCustomizationFragment = this.target as MenuCustomizationFragment
                val menuCustomisationTabRvData = this.payload as MenuCustomisationTabRvData?
                if (!menuCustomizationFragment.isAdded || menuCustomisationTabRvData == null) {
                    return
                }
                val tabId = menuCustomisationTabRvData.tabId
                if (tabId == null) {
                    return
                }
                val viewModel = menuCustomizationFragment.getViewModel()
                if (viewModel == null) {
                    return
                }
                // "tab" is passed as the source of the selection.
                viewModel.selectTab(tabId, "tab")
            }
            14 -> {
                val crystalFragmentV2 = this.target as CrystalFragmentV2
                // The header data may be null and is passed through unchanged.
                val headerData = this.payload as HeaderData?
                crystalFragmentV2.setupHeader(headerData)
            }
            15 -> {
                val crystalFragmentV22 = this.target as CrystalFragmentV2
                val transitionSet = this.payload as TransitionSet
                val overlayView = crystalFragmentV22.nitroOverlay
                if (overlayView != null) {
                    // 8 is View.GONE, so the overlay is removed from layout rather than just
                    // hidden.
                    overlayView.visibility = 8
                }
                // Layout changes inside rootLayout made after this call are animated with the
                // given transition set.
                TransitionManager.beginDelayedTransition(crystalFragmentV22.rootLayout, transitionSet)
            }
            16 -> {
                val locationFragment = this.target as LocationFragment
                val pageConfig = this.payload as LocationConfig?
                if (locationFragment.isViewAvailable()) {
                    val contentView = locationFragment.getContentView()
                    var anchorView: View? = contentView?.findViewById(R.id.location_subtitle)
                    val contentView2 = locationFragment.getContentView()
                    val titleView: View? = contentView2?.findViewById(R.id.location_title)
                    // Fall back to the title when the subtitle is missing or not visible.
                    if (anchorView == null || anchorView.visibility != 0) {
                        anchorView = titleView
                    }
                    if (anchorView != null) {
                        // The tooltip is skipped when neither the subtitle nor the title can be
                        // found.
                        locationFragment.showTooltip(anchorView, pageConfig, LayoutConfigData(0, 0, 0, 0, R.dimen.size_12, R.dimen.size_12, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra))
                    }
                }
            }
            else -> {
                val constraintLayout = this.target as ConstraintLayout
                val timelineSnippet = this.payload as TimelineSnippetType1
                // The container height is read at run time, after layout, so the line can span the
                // container's full measured height.
                val height = constraintLayout.height
                val lineView = timelineSnippet.lineView
                if (lineView != null) {
                    val layoutParams = lineView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = height
                        // Reassigning layoutParams requests a new layout. Without it, the changed
                        // height would not take effect.
                        lineView.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
