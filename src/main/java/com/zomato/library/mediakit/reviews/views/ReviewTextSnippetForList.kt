package com.zomato.library.mediakit.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.zdatakit.restaurantModals.Review

/**
 * A review's text in a list, with its like icon. A tap goes to [clickListener]; a
 * [com.zomato.zdatakit.interfaces.ReviewClickListener] there is told [originalReview].
 */
class ReviewTextSnippetForList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var clickListener: View.OnClickListener? = null
    var originalReview: Review? = null

    val likeIcon: TextView? = TextView(context)

    init {
        addView(likeIcon)
    }
}
