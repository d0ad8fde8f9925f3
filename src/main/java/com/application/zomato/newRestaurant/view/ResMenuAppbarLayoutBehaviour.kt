package com.application.zomato.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar behaviour of the menu page: while a snackbar overlay, the recommendations or the footer
 * cover the page, scrolling the content does not move the app bar.
 */
class ResMenuAppbarLayoutBehaviour @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
) : AppBarLayout.Behavior(context, attrs) {
    var snackbarOverlayVisible = false
    var isRecommendationsVisible = false
    var isFooterVisible = false

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int,
    ): Boolean {
        if (snackbarOverlayVisible || isRecommendationsVisible || isFooterVisible) return false
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }
}
