package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The rewards game row: a sideways-scrolling row of asset cards (in the order of their position),
 * each with its lock image (id normalLockImage), under an [overlayView] that takes the touches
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

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    /** The card shown for each asset, by the asset's position in the row. */
    val cards = mutableListOf<View>()

    init {
        scrollView.isHorizontalScrollBarEnabled = false
        scrollView.addView(row)
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAssets(assets: List<AssetPosition>?) {
        row.removeAllViews()
        cards.clear()
        assets.orEmpty().sortedBy { it.position ?: Int.MAX_VALUE }.forEach { asset ->
            val card = FrameLayout(context)
            val image = ImageView(context)
            AtomicViewUtils.setImageData(image, asset.image)
            card.addView(image)
            card.addView(ImageView(context).apply {
                id = R.id.normalLockImage
                visibility = if (asset.clickAction != null) View.VISIBLE else View.GONE
            })
            row.addView(card, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                marginStart = itemMargin
                marginEnd = itemMargin
            })
            cards += card
        }
    }

    companion object {
        /** The margin on each side of a card, in px. */
        @JvmStatic
        val itemMargin: Int = AtomicViewUtils.dpToPx(8f)
    }
}
