package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.data.tab.PageTypeEnum

/**
 * Follows the home screen for its picture-in-picture player: it is expanded or collapsed, or
 * dismissed by the user; it hides while the drawer is open and goes when the screen stops.
 */
class HomePipLifecycleObserver(
    private val activity: FragmentActivity,
    private val viewModel: HomeViewModel,
) : DefaultLifecycleObserver {

    /** Why the player collapsed. */
    enum class PIPCollapseStatus { BACK_BUTTON }

    /** The way the player was swiped off. */
    enum class SwipeDirection { LEFT, RIGHT, TOP, BOTTOM }

    var isPipExpanded: Boolean = false
        private set

    var isPipDismissed: Boolean = false
        private set

    /** The page type of the sub tab shown, which decides whether the player may show. */
    var currentPageType: PageTypeEnum? = null
        private set

    var isHiddenByDrawer: Boolean = false
        private set

    fun expand() {
        if (!isPipDismissed) isPipExpanded = true
    }

    /** Collapses an expanded player; true when it was expanded (the collapse took the [status]). */
    fun collapse(status: PIPCollapseStatus): Boolean {
        if (!isPipExpanded) return false
        isPipExpanded = false
        viewModel.isFloatingViewShifted.value = false
        return true
    }

    fun dismiss() {
        isPipExpanded = false
        isPipDismissed = true
    }

    /** The drawer closed ([isDrawerClosed]) or opened: the player hides while it is open. */
    fun onDrawerVisibilityChanged(isDrawerClosed: Boolean) {
        isHiddenByDrawer = !isDrawerClosed
    }

    fun onCurrentSubTabSelected(pageType: PageTypeEnum?) {
        currentPageType = pageType
    }

    override fun onStop(owner: LifecycleOwner) {
        if (activity.isFinishing) dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = -1
    }
}
