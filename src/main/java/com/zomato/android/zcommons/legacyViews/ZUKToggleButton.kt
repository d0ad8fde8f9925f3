package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A pill that toggles on tap: it shows [text] when off and its selected text when on, outlined in
 * its colour when off and filled with it when on. Taps go to the [ToggleButtonClickListener],
 * which also hears each change of state.
 */
class ZUKToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface ToggleButtonClickListener {
        fun onToggleStateChanged(button: ZUKToggleButton?)
        fun onToggleClicked(button: ZUKToggleButton?)
    }

    val textView = TextView(context).apply { gravity = Gravity.CENTER }

    var checked: Boolean = false
        private set

    private var text: String? = null
    private var selectedText: String? = null
    private var color: Int = ContextCompat.getColor(context, android.R.color.darker_gray)
    private var listener: ToggleButtonClickListener? = null

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener {
            setSelectedState(!checked)
            listener?.onToggleClicked(this)
        }
        render()
    }

    fun setToggleButtonClickListener(listener: ToggleButtonClickListener?) {
        this.listener = listener
    }

    fun setText(text: String?) {
        this.text = text
        render()
    }

    fun setSelectedText(text: String?) {
        selectedText = text
        render()
    }

    fun setGradientColor(@ColorRes colorRes: Int) {
        color = ContextCompat.getColor(context, colorRes)
        render()
    }

    /** Turns the pill on or off without a tap. */
    fun setSelectedState(selected: Boolean) {
        if (checked == selected) return
        checked = selected
        render()
        listener?.onToggleStateChanged(this)
    }

    private fun render() {
        textView.text = if (checked) selectedText ?: text else text
        val radius = 16 * resources.displayMetrics.density
        background = GradientDrawable().apply {
            cornerRadius = radius
            if (checked) setColor(color) else setStroke((resources.displayMetrics.density).toInt().coerceAtLeast(1), color)
        }
        textView.setTextColor(if (checked) android.graphics.Color.WHITE else color)
    }
}
