package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The rewards game row: a sideways [scrollView] under an [overlayView] that takes the touches
 * while a card is being brought into view. A locked card's action goes to [lockListener].
 */
class GameSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told to run a locked asset's action, with the card's lock image. */
    interface LockListener {
        fun onAction(clickAction: ActionItemData?, lockView: View?)
    }

    var lockListener: LockListener? = null
    val scrollView = HorizontalScrollView(context)
    val overlayView = View(context)

    init {
        scrollView.isHorizontalScrollBarEnabled = false
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    companion object {
        /** The margin on each side of a card, in px. */
        @JvmStatic
        val itemMargin: Int = AtomicViewUtils.dpToPx(8f)
    }
}
