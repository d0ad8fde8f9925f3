package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A row of ratings, each drawn as a rounded tag: its icon and text on its colour. A rating whose
 * data is not a tag rating is left out; a row with none is hidden.
 */
open class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Shows [items] at the size of [dimenType]. */
    fun setRatingData(dimenType: RATING_DIMEN_TYPES?, items: List<RatingSnippetItemData>?) {
        removeAllViews()
        items.orEmpty().mapNotNull { it.ratingData as? V2TagRatingData }.forEach { addView(tagView(it, dimenType)) }
        visibility = if (childCount == 0) View.GONE else View.VISIBLE
    }

    /** Shows one rating at the size its data asks for. */
    fun setRatingSnippetItem(item: RatingSnippetItemData?) =
        setRatingData((item?.ratingData as? V2TagRatingData)?.tagSize, listOfNotNull(item))

    private fun tagView(data: V2TagRatingData, dimenType: RATING_DIMEN_TYPES?): ZTextView = ZTextView(context).apply {
        val icon = data.iconData?.code?.let { AtomicViewUtils.parseIconCode(it) }.orEmpty()
        text = listOf(data.titleData?.text.orEmpty(), icon).filter { it.isNotEmpty() }.joinToString(" ")
        setTextSize(TypedValue.COMPLEX_UNIT_SP, (dimenType ?: data.tagSize ?: RATING_DIMEN_TYPES.SMALL_TAG).textSizeSp)
        (AtomicViewUtils.getColorFromData(context, data.titleData?.color)
            ?: AtomicViewUtils.getColorFromData(context, data.iconData?.color))?.let { setTextColor(it) }
        val padding = dp(4f)
        setPadding(padding, padding / 2, padding, padding / 2)
        background = GradientDrawable().apply {
            AtomicViewUtils.getColorFromData(context, data.bgColor)?.let { setColor(it) }
            cornerRadius = dp(4f).toFloat()
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
