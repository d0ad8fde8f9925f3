/*
 * Reacts to app bar scroll offsets in one of two ways chosen by kind. With 0, the target is a
 * SwipeRefreshLayout that may refresh only while the bar sits at offset 0. With any other value,
 * the target is a ReviewActivity whose expanded or collapsed state, header colour and background
 * alpha follow the offset. Its binding, alphaScrollRange, appBarState and secondaryColor are read
 * or written on every offset callback.
 */
package com.application.zomato.user.profile.views

import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

class AppBarOffsetListener(val target: KeyEvent.Callback, val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            0 -> (target as SwipeRefreshLayout?)?.isEnabled = verticalOffset == 0
            else -> with(target as ReviewActivity) {
                val scrollRange = appBarLayout.totalScrollRange
                // The state switches once the offset passes a fourteenth of the header's height.
                val threshold = (binding?.headerView?.height ?: 0) / 14F
                val shiftedOffset = verticalOffset + threshold
                val overscroll = if (shiftedOffset < 0F) abs(shiftedOffset) else 0F
                // A bar that cannot scroll counts as collapsed. Example with a 700px header: the
                // threshold is 50. An offset of -30 gives shifted 20, no overscroll, ratio 0 and
                // EXPANDED. An offset of -80 gives shifted -30, overscroll 30, ratio 0.6 and
                // COLLAPSED.
                val offsetRatio = if (scrollRange == 0) {
                    1F
                } else {
                    min(overscroll / threshold, 1F)
                }
                // Opacity grows with scroll up to alphaScrollRange. With a range of 200 and an
                // offset of -100, 100/200*255 = 127.5 rounds to 128.
                val alpha = (min(1F, min(abs(verticalOffset), alphaScrollRange).toFloat() / alphaScrollRange) * 255F).roundToInt()
                val offsetColour = ColorUtils.setAlphaComponent(-1, alpha)
                if (offsetRatio == 0F) {
                    // appBarState guards each transition, so the state callback and pauseAnimation
                    // run once per change rather than on every offset.
                    if (appBarState !== AppBarStateChangeListener.State.EXPANDED) {
                        appBarState = AppBarStateChangeListener.State.EXPANDED; onAppBarStateChanged(false)
                    }
                } else if (offsetRatio > 0F) {
                    if (appBarState !== AppBarStateChangeListener.State.COLLAPSED) {
                        appBarState = AppBarStateChangeListener.State.COLLAPSED; onAppBarStateChanged(false)
                        binding?.animationView?.pauseAnimation()
                    }
                }
                val background = binding?.colorBackgroundView?.background
                // Views are repainted only when the computed colour differs from the current one.
                if ((background as? ColorDrawable)?.color != offsetColour) {
                    binding?.colorBackgroundView?.setBackgroundColor(offsetColour)
                    binding?.secondaryColorView?.setBackgroundColor(secondaryColor)
                    if (verticalOffset != 0) applyHeaderColor(true, offsetColour) else resetHeaderColor()
                }
            }
        }
    }
}
