package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.TimerData

/**
 * A tag: a rounded pill with a text (and an optional image before it), painted with the tag's
 * colour or gradient and border. A tag without text is hidden.
 */
class ZImageTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val image = ZRoundedImageView(context).apply { visibility = View.GONE }
    val text = ZTextView(context).apply { setTextViewType(TEXT_TYPE) }

    private val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_pico)
    private val borderWidth = resources.getDimensionPixelSize(R.dimen.dimen_point_five).coerceAtLeast(1)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTagData(tagData: TagData?) {
        val title = tagData?.tagText
        if (title?.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text.setData(title)
        val bg = tagData?.gradientColorData?.let {
            it.cornerRadius = cornerRadius
            it.getLinearGradientColorDrawable(context)
        } ?: GradientDrawable().apply {
            cornerRadius = this@ZImageTagView.cornerRadius
            setColor(AtomicViewUtils.getColorFromData(context, tagData?.tagColorData) ?: 0)
        }
        AtomicViewUtils.getColorFromData(context, tagData?.borderColor)?.let { bg.setStroke(borderWidth, it) }
        background = bg
    }

    /**
     * Shows [tagData] with its leading icon drawn [iconWidth] by [iconHeight] px, [iconSpacing] px
     * before the text.
     */
    fun setTagData(tagData: TagData?, iconWidth: Int, iconHeight: Int, iconSpacing: Int) {
        setTagData(tagData)
        text.compoundDrawablePadding = iconSpacing
        val drawables = text.compoundDrawablesRelative
        drawables[0]?.let {
            it.setBounds(0, 0, iconWidth, iconHeight)
            text.setCompoundDrawablesRelative(it, drawables[1], drawables[2], drawables[3])
        }
    }

    fun setData(tagData: TagData?) = setTagData(tagData)

    /** Shows the current text of a countdown tag. */
    fun setTimerData(timerData: TimerData) = setTagData(timerData)

    companion object {
        private const val TEXT_TYPE = 21

        @JvmStatic
        fun setTagData(view: ZImageTagView, data: TagData?) = view.setTagData(data)
    }
}
