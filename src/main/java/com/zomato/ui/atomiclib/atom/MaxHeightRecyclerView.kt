/*
 * Caps the list's height. The init block reads android:maxHeight once, and onMeasure replaces the
 * parent's height spec with an AT_MOST spec of that value, so the list wraps its rows up to the
 * cap and scrolls past it.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/**
 * A RecyclerView that grows with its rows up to android:maxHeight and scrolls beyond it.
 */
open class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView, defStyleAttr, 0)
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight, 0)
        array.recycle()
    }

    /**
     * With maxHeight 300px, rows totalling 200px measure 200 and rows totalling 500px measure 300
     * and scroll; a maxHeight of 0 (attribute absent) keeps the parent's spec.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
