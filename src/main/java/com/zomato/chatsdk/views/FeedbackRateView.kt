package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.bookmarks.views.snippets.viewholders.SnippetClickListener
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A chat feedback row of ratings: one image per item (child i shows [ratingItems] i), the picked
 * one in its selected image. Taps count only while [isRatingEnabled].
 */
class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface Listener {
        fun onRatingSelected(data: FeedbackRatingViewData)
    }

    var listener: Listener? = null

    var isRatingEnabled = true

    var ratingItems: List<FeedbackRatingViewData>? = null
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setData(items: List<FeedbackRatingViewData>?) {
        ratingItems = items
        removeAllViews()
        items?.forEach { item ->
            val image = ImageView(context)
            addView(image, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            image.setOnClickListener(SnippetClickListener(16, this, item))
            AtomicViewUtils.setImageData(image, if (item.selected) item.selectedData else item.unSelectedData)
        }
    }
}
