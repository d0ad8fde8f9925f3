package com.zomato.android.zcommons.aerobar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar

/**
 * Puts the session's aero bars on screen: a page that hosts them ([ZToolBarActivityWithAeroBar])
 * has a container ([ZToolBarActivityWithAeroBar.aeroBarContainerId]) that holds one [AeroBarView]
 * showing the latest bar of [AeroBarManager].
 */
object AeroBarHelper {

    /** Id of the bar shown last; null when none was shown yet. */
    @JvmStatic
    var lastAeroBarId: String? = null

    /** Gives the id of the search the user is on, while a search page is open. */
    @JvmStatic
    var searchIdProvider: SearchIdProvider? = null

    /** Shows and hides aero bar views. */
    @JvmStatic
    val viewHelper: ViewHelper = ViewHelper()

    class ViewHelper {
        fun show(view: View, animate: Boolean) {
            view.animate().cancel()
            view.visibility = View.VISIBLE
            if (animate) {
                view.translationY = view.height.toFloat()
                view.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
            } else {
                view.translationY = 0f
            }
        }

        fun hideWithoutAnimation(view: View) {
            view.animate().cancel()
            view.visibility = View.GONE
        }
    }

    /** The container the page keeps for its aero bar, null when the page has none. */
    @JvmStatic
    fun getAeroBarContainer(activity: Activity?): ViewGroup? {
        val page = activity as? ZToolBarActivityWithAeroBar ?: return null
        if (page.aeroBarContainerId == View.NO_ID) return null
        return page.findViewById(page.aeroBarContainerId)
    }

    /** The bar view in [container], created there the first time. */
    @JvmStatic
    fun getAeroBarView(activity: Activity?, container: ViewGroup?): AeroBarView? {
        activity ?: return null
        container ?: return null
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as? AeroBarView)?.let { return it }
        }
        return AeroBarView(activity).also {
            it.sourceTag = activity.javaClass.simpleName
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** Shows the latest bar on [activity] ([animate]: slide it in); nothing when bars are off or none exist. */
    @JvmStatic
    fun showAeroBar(activity: Activity?, animate: Boolean?, force: Boolean?) {
        showAeroBar(activity, AeroBarManager.instance.latest(), animate == true)
    }

    /** Same as [showAeroBar]. */
    @JvmStatic
    fun showAerobar(activity: Activity?, animate: Boolean?, force: Boolean?) = showAeroBar(activity, animate, force)

    /** Shows [data] on [activity]. */
    @JvmStatic
    fun showAeroBar(activity: Activity?, data: AeroBarData?, animate: Boolean) {
        if (!AeroBarUtils.isAeroBarEnabled() || data == null) {
            hideAeroBar(activity)
            return
        }
        val container = getAeroBarContainer(activity) ?: return
        val view = getAeroBarView(activity, container) ?: return
        view.setData(data)
        lastAeroBarId = data.id
        container.visibility = View.VISIBLE
        viewHelper.show(view, animate)
    }

    @JvmStatic
    fun hideAeroBar(activity: Activity?) {
        val container = getAeroBarContainer(activity) ?: return
        getAeroBarView(activity, container)?.let { viewHelper.hideWithoutAnimation(it) }
    }

    /** Shows the latest bar again on [activity]. */
    @JvmStatic
    fun refresh(activity: Activity?) = showAeroBar(activity, false, true)

    /** Asks the screens showing bars to reload them; [source] says why, for tracking. */
    @JvmStatic
    @JvmOverloads
    fun refreshAeroBar(source: String? = null) {
        AeroBarManager.instance.refreshScreens()
    }

    /** Keeps the page's bar [bottomMargin] px above the bottom (over a bottom navigation bar). */
    @JvmStatic
    fun updateBottomMargin(activity: Activity?, bottomMargin: Int) {
        val container = getAeroBarContainer(activity) ?: return
        (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = bottomMargin
            container.layoutParams = it
        }
    }

    @JvmStatic
    fun isMultiCartAeroBarEnabled(): Boolean = AeroBarUtils.isMultiCartAeroBarEnabled()

    const val ANIMATION_DURATION = 200L
}
