package com.application.zomato.tabbed.home

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher5
import com.zomato.android.zcommons.utils.DrawerStateEvent
import com.zomato.commons.events.EventBus
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/**
 * Follows the home screen for its picture-in-picture player: it is expanded or collapsed, or
 * dismissed by the user; it hides while the drawer is open and goes when the screen stops.
 */
class HomePipLifecycleObserver(
    val activity: HomeActivity,
    private val viewModel: HomeViewModel,
) : DefaultLifecycleObserver {

    /** Why the player collapsed. */
    enum class PIPCollapseStatus { BACK_BUTTON }

    /** The way the player was swiped off. */
    enum class SwipeDirection { LEFT, RIGHT, TOP, BOTTOM }

    /** Why the player was dismissed. */
    enum class PIPDismissStatus { SWIPED }

    var isPipExpanded: Boolean = false
        private set

    var isPipDismissed: Boolean = false

    /** The page type of the sub tab shown, which decides whether the player may show. */
    var currentPageType: PageTypeEnum? = null
        private set

    var isHiddenByDrawer: Boolean = false
        private set

    /** The view model of the video the player shows. */
    var pipVideoViewModel: NonContainerVideoAllControlsType1VM? = null

    /** Holding the player pauses it until it is let go; otherwise a press makes it play. */
    var pauseWhileTouched: Boolean = false

    /** The drag of the player (PipDragTouchListener): when the finger went down, and its offset from the player's corner. */
    var touchDownTime: Long = 0
    var dragOffsetX: Float = 0f
    var dragOffsetY: Float = 0f

    /** The on-screen drag of a player without a video (PipTouchListener): the finger's offset from its corner. */
    var touchOffsetX: Float = 0f
    var touchOffsetY: Float = 0f

    /** The first swipe that dismisses the player is remembered ([getFirstSwipePrefKey]) while this is set. */
    var shouldSaveFirstSwipe: Boolean = true

    /** The preference that records the user's first swipe of the player off the screen. */
    fun getFirstSwipePrefKey(): String = "home_pip_first_swipe"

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

    /** Hears the drawer closing ([DrawerStateEvent], posted by the drawer's back arrow) while the screen lives. */
    private val drawerStateObserver = ObserverDispatcher5(this, 5)

    override fun onCreate(owner: LifecycleOwner) {
        EventBus.register(DrawerStateEvent, drawerStateObserver)
    }

    override fun onStop(owner: LifecycleOwner) {
        if (activity.isFinishing) dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.unregister(DrawerStateEvent, drawerStateObserver)
    }

    /** The floating view the tab asked for, and whether the player is still to show it. */
    var floatingViewData: TabFloatingViewData? = null
    var floatingPipShowPending: Boolean = false

    companion object {
        const val DEFAULT_VALUE = -1

        /** A home bus event for the player: the page type of the sub tab shown, or whether the drawer is closed. */
        @JvmStatic
        fun handleEvent(observer: HomePipLifecycleObserver, event: com.zomato.commons.events.EventData2<*>) {
            when (val data = event.data) {
                is PageTypeEnum -> observer.onCurrentSubTabSelected(data)
                is Boolean -> observer.onDrawerVisibilityChanged(data)
            }
        }
    }

    /** The home screen's container of the player. */
    val pipContainer: FrameLayout
        get() = activity.findViewById(R.id.floatingPipContainer)

    /** The player may show: the user has not swiped it off and the drawer is closed. */
    fun isPipEnabled(): Boolean = !isPipDismissed && !isHiddenByDrawer

    /**
     * Shows the player in [container] for [videoViewModel]'s video, dragged by the finger
     * ([PipDragTouchListener], which also plays and pauses the video; without a video,
     * [PipTouchListener] keeps it on screen); [animate] slides and fades it in ([PipShowRunnable]) once laid out.
     */
    fun startPip(container: ViewGroup, videoViewModel: NonContainerVideoAllControlsType1VM?, animate: Boolean) {
        pipVideoViewModel = videoViewModel
        container.setOnTouchListener(
            if (videoViewModel != null) PipDragTouchListener(this, videoViewModel) else PipTouchListener(this, videoViewModel)
        )
        if (animate) {
            container.post(PipShowRunnable(this, container, {}, false))
        } else {
            isPipDismissed = false
            container.visibility = View.VISIBLE
        }
    }

    /**
     * The player was swiped off towards [swipeDirection]: it slides out and fades ([PipDismissRunnable]);
     * [persistDismiss] records the user's first swipe.
     */
    fun dismissPip(swipeDirection: SwipeDirection, status: PIPDismissStatus, persistDismiss: Boolean) {
        pipContainer.post(PipDismissRunnable(this, persistDismiss, swipeDirection, pipContainer, status))
    }

    /** A home bus event telling whether the drawer is closed; a null payload is ignored. */
    fun handlePipEvent(isDrawerClosed: Boolean?) {
        isDrawerClosed?.let { onDrawerVisibilityChanged(it) }
    }
}
