package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * The five stars of the write-review page. A tap on a star sets [rating] to its position (1 to 5)
 * and tells [OnRatingChangeListener]; stars up to the rating take the filled colour.
 */
class ReviewRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    private var listener: OnRatingChangeListener? = null
    private var filledColor: Int? = null

    var rating: Int = 0
        set(value) {
            field = value
            updateStars()
        }

    init {
        orientation = HORIZONTAL
        for (i in 1..STAR_COUNT) {
            val star = ImageView(context)
            star.setImageResource(android.R.drawable.btn_star)
            star.setOnClickListener {
                rating = i
                listener?.onRatingChanged(i)
            }
            addView(star)
        }
        updateStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    fun setFilledColor(color: Int) {
        filledColor = color
        updateStars()
    }

    private fun updateStars() {
        // Until the page gives its colour, the picked stars take the theme's red.
        val color = filledColor ?: ContextCompat.getColor(context, R.color.sushi_red_500)
        for (i in 0 until childCount) {
            val star = getChildAt(i) as? ImageView ?: continue
            if (i < rating) {
                star.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            } else {
                star.clearColorFilter()
            }
        }
    }

    private companion object {
        const val STAR_COUNT = 5
    }
}
