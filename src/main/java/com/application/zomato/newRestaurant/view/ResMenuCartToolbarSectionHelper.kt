package com.application.zomato.newRestaurant.view

import android.animation.TimeInterpolator
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The top section of the menu page's toolbar: the restaurant's top elements (title in
 * [commonTopElementsView]), the open header, the closed-restaurant filler, the menu fab button and
 * the search container ([actionView]). With dynamic visibility the section shows the expanded or
 * collapsed title itself and fades in and out with the app bar; without it the page's toolbar title
 * is used and the section is left as it is.
 */
class ResMenuCartToolbarSectionHelper(
    val menuTopElementsView: MenuFragment?,
    val viewerTopSectionTopView: View?,
    val viewerRestaurantHeaderOpenView: View?,
    val commonTopElementsView: View?,
    val viewerClosedRestaurantFillerView: View?,
    val fabButton: View?,
    val searchViewContainer: View?,
) {
    val actionView: View?
        get() = searchViewContainer

    private var dynamicVisibilityEnabled = false

    fun isDynamicVisibilityEnabled(): Boolean = dynamicVisibilityEnabled

    fun isSectionVisible(): Boolean = commonTopElementsView?.visibility == View.VISIBLE && (commonTopElementsView.alpha) > 0f

    fun setExpandedTitle(title: String?, isDynamicVisibilityEnabled: Boolean, animate: Boolean) {
        setTitle(title, isDynamicVisibilityEnabled, animate, 1f)
    }

    fun setCollapsedTitle(title: String?, isDynamicVisibilityEnabled: Boolean, animate: Boolean) {
        setTitle(title, isDynamicVisibilityEnabled, animate, 0f)
    }

    /** Shows [title] in the section when it handles the title (dynamic visibility and a shown header); false leaves it to the page. */
    fun handleExpandedTitle(title: String?, isDynamicVisibilityEnabled: Boolean, isHeaderShown: Boolean): Boolean {
        if (!isDynamicVisibilityEnabled || !isHeaderShown) return false
        setExpandedTitle(title, isDynamicVisibilityEnabled, true)
        return true
    }

    fun handleCollapsedTitle(title: String?, isDynamicVisibilityEnabled: Boolean, isHeaderShown: Boolean): Boolean {
        if (!isDynamicVisibilityEnabled || !isHeaderShown) return false
        setCollapsedTitle(title, isDynamicVisibilityEnabled, true)
        return true
    }

    fun animateView(view: View?, alpha: Float, interpolator: TimeInterpolator? = null, onAnimationEnd: (() -> Unit)? = null) {
        view ?: return
        view.animate().cancel()
        view.animate().alpha(alpha).setInterpolator(interpolator).withEndAction { onAnimationEnd?.invoke() }.start()
    }

    private fun setTitle(title: String?, isDynamicVisibilityEnabled: Boolean, animate: Boolean, alpha: Float) {
        dynamicVisibilityEnabled = isDynamicVisibilityEnabled
        commonTopElementsView?.findViewById<ZTextView>(R.id.titleText)?.text = title
        if (!isDynamicVisibilityEnabled) return
        if (animate) {
            animateView(commonTopElementsView, alpha)
        } else {
            commonTopElementsView?.alpha = alpha
        }
    }
}
