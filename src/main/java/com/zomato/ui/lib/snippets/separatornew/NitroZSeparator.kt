package com.zomato.ui.lib.snippets.separatornew

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator

/**
 * A separator whose type sets its thickness: [TYPE_LINE] is a one-dp line between items,
 * [TYPE_SECTION] a thick band between sections of a page.
 */
class NitroZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZSeparator(context, attrs, defStyleAttr) {

    private var separatorType = TYPE_LINE

    fun setZSeparatorType(type: Int) {
        separatorType = type
        requestLayout()
    }

    override fun setSeparatorColor(color: Int) {
        setBackgroundColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (separatorType == TYPE_SECTION && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val TYPE_LINE = 0
        const val TYPE_SECTION = 1
    }
}
