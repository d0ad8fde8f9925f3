/*
 * Drives a toolbar and the status bar from the app bar offset, so both fade from transparent to
 * solid as the profile header scrolls away. computeFraction turns each offset into a fraction from
 * 0 to 1. That single fraction sets the text and icon colour, the toolbar background, the title
 * alpha and the status bar config handed to the callback. The companion's sizes and evaluator are
 * computed once and shared by all instances.
 */
package com.application.zomato.user.profile.views

import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class ProfileHeaderOffsetHandler(private val toolbar: ZToolBar?, private val statusBarCallback: StatusBarConfigListener?) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Keeps the last offset received so it can be read outside this listener.
     */
    var verticalOffset: Int = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        verticalOffset = offset
        val fraction = computeFraction(offset)
        val textColor = ResourceUtils.getColor(if (fraction > 0.5) R.color.sushi_black else R.color.sushi_white)
        // The title fades in only over the second half: a fraction of 0.75 gives alpha 0.5, and
        // 0.5 or less gives 0.
        val alpha = (2 * fraction - 1).takeIf { it > 0f } ?: 0f
        val backgroundColor: Int? = argbEvaluator.evaluate(fraction, ResourceUtils.getColor(R.color.color_transparent), ResourceUtils.getColor(R.color.color_white)) as? Int
        toolbar?.setToolbarTextColor(textColor)
        toolbar?.setToolbarIconsColor(textColor)
        toolbar?.setBackgroundColor(backgroundColor ?: ResourceUtils.getColor(R.color.color_white))
        toolbar?.setTitleAlpha(alpha)
        this.statusBarCallback?.setStatusBarConfig(createStatusBarConfig(fraction))
    }

    companion object {
        /**
         * Pixels of scroll before fading starts: screen width / 1.8, less the status bar and
         * action bar heights.
         */
        val collapseOffset: Int = ((ViewUtils.getScreenWidth() / 1.8).toInt() - (ViewUtils.getStatusBarHeight() + ResourceUtils.getDimensionPixelOffset(R.dimen.actionbar_primary_height)))
        private val logoDimen: Int = ResourceUtils.getDimensionPixelSize(R.dimen.featured_image_logo_dimen)

        private val argbEvaluator: ArgbEvaluator = ArgbEvaluator().apply { fallbackEvaluator = ArgbEvaluator() }

        private fun computeFraction(offset: Int): Float {
            val scrollOffset = Math.abs(offset)
            // Example: with collapseOffset 300, logoDimen 100 and offset -350, the result is
            // (350-300)/100 = 0.5. Any scroll under 300 gives 0, and scroll past 400 is capped at
            // 1.
            val proportionScrolled = (scrollOffset - collapseOffset).coerceAtLeast(0).toFloat() / logoDimen
            return if (proportionScrolled < 1f) proportionScrolled else 1f
        }

        /**
         * Above half, the status bar switches to the LIGHT type, and its colour moves from
         * transparent toward status_bar_color.
         */
        private fun createStatusBarConfig(fraction: Float): StatusBarConfig =
                StatusBarConfig(true,
                        StatusBarConfig.StatusBarColorType.LIGHT.takeIf { fraction > 0.5 } ?: StatusBarConfig.StatusBarColorType.DARK,
                        (argbEvaluator.evaluate(fraction, ResourceUtils.getColor(R.color.color_transparent), ResourceUtils.getColor(R.color.status_bar_color)) as? Int) ?: ResourceUtils.getColor(R.color.status_bar_color))
    }
}
