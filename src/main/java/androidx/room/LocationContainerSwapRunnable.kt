/*
 * Swaps which of two LocationSearchActivity containers is shown. firstArg becomes visible and
 * secondArg is hidden, inside a 300 ms AutoTransition on the root and constraint layouts. In the
 * mapless layout it first adjusts the add-address container's visibility, the mapless save-address
 * container's elevation and the status bar, and it may animate that save-address container
 * sideways by its own width. Fragments found through the views' String tags are prepared before
 * the transition captures its start state. The activity's transitionListener is attached so it can
 * react when the transition ends.
 */
package androidx.room

import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.SaveAddressAnimatorListener

/**
 * Runnable dispatching by taskId (its arms 1, SessionManager, and 0, Room, are in LocationContainerSwapRunnableLibraryBranches.kt):
 * any other value swaps the visible and hidden containers of LocationSearchActivity.
 */
class LocationContainerSwapRunnable(
    val target: Any,
    val taskId: Int,
    val firstArg: Any,
    val secondArg: Any
) : Runnable {
    override fun run() {
        when (taskId) {
            else -> {
                target as LocationSearchActivity
                firstArg as View
                secondArg as View
                if (target.isMapless()) {
                    if (firstArg == target.binding.changeLocationContainer) {
                        target.setStatusBarDark(true)
                        target.binding.addAddressContainer.visibility = View.GONE
                        target.binding.maplessSaveAddressContainer.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                    } else {
                        target.binding.maplessSaveAddressContainer.translationZ = ResourceUtils.getDimension(R.dimen.size_40)
                        target.binding.addAddressContainer.visibility = View.VISIBLE
                    }
                    // The sideways animation runs only when the add-address container is being
                    // hidden and the container being shown is not the change-location one.
                    if (secondArg == target.binding.addAddressContainer && firstArg != target.binding.changeLocationContainer) {
                        val view = target.binding.maplessSaveAddressContainer
                        view.animate().translationX(view.width.toFloat()).alpha(1f).setDuration(300)
                            .setListener(SaveAddressAnimatorListener(view))
                    }
                }

                // The bottom sheet is expanded unless the add-address container is the one being
                // shown.
                target.setBottomSheetExpanded(target.binding.addAddressContainer != firstArg)
                val transition = AutoTransition()
                transition.setOrdering(AutoTransition.ORDERING_TOGETHER);
                transition.setDuration(300)
                transition.addListener(target.transitionListener)
                val views = listOf(firstArg, secondArg)

                // Views without a String tag, tags with no matching fragment, and fragments that
                // are not BaseLocationFragment are all dropped. So zero to two fragments get
                // prepareForTransition before beginDelayedTransition records the starting layout.
                views
                    .mapNotNull { view ->
                        if (view.tag != null && view.tag is String) {
                            view.tag as String
                        } else {
                            null
                        }
                    }
                    .map {
                        target.supportFragmentManager.findFragmentByTag(it)
                    }
                    .map { it as? BaseLocationFragment }
                    .filterNotNull()
                    .forEach { it.prepareForTransition() }

                TransitionManager.beginDelayedTransition(target.binding.rootLayout, transition)
                TransitionManager.beginDelayedTransition(target.binding.constraintLayout, transition)
                // When secondArg is already GONE, onTransitionEnd is called directly here, before
                // any visibility changes below.
                if (secondArg.visibility == View.GONE) {
                    target.transitionListener.onTransitionEnd(transition)
                }
                if (firstArg == target.binding.selectLocationContainer) {
                    target.setStatusBarDark(target.model.config.isLocationFullScreen)
                }
                firstArg.visibility = View.VISIBLE
                // INVISIBLE keeps the view's layout space. It is used for the add-address
                // container, and for the save-address container when the change-location container
                // is being shown; every other case is GONE. Because && binds tighter than ||, the
                // second test needs both of its parts.
                secondArg.visibility = if (secondArg == target.binding.addAddressContainer || firstArg == target.binding.changeLocationContainer && secondArg == target.binding.saveAddressContainer) {
                    View.INVISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }
}
