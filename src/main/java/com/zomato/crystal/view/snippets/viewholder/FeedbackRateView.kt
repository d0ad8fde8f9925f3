package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem

/**
 * The tracking page's feedback rating: it shows the rating picked last ([showItem]), its image
 * over its label; the item shown is the selected one.
 */
class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)

    /** The item shown now, null before the first pick. */
    var shownItem: FeedbackRateItem? = null
        private set

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
    }

    /** Shows [item] as the picked rating; the item shown before is no longer selected. */
    fun showItem(item: FeedbackRateItem) {
        shownItem?.takeIf { it !== item }?.isSelected = false
        item.isSelected = true
        shownItem = item
        AtomicViewUtils.setImageData(image, item.imageData)
        AtomicViewUtils.setTextData(title, item.titleData)
    }
}
