package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A ZButton with a spinner that takes the place of its text while an action runs. Clicks on the
 * button reach the listener set on this view.
 */
open class ZButtonWithLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val button = ZButton(context)

    private val loader = ProgressBar(context).apply { visibility = View.GONE }

    private var buttonText: CharSequence? = null

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(loader, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        a.getText(0)?.let { setText(it) }
        a.recycle()
    }

    fun setButtonData(data: ButtonData?) {
        button.setButtonData(data)
        buttonText = button.text
    }

    /**
     * Shows the spinner instead of the text (and blocks clicks), or the text again. The spinner is
     * lifted above the raised button and drawn in the button's text colour.
     */
    fun showLoader(show: Boolean) {
        if (show) {
            loader.translationZ = button.elevation + button.translationZ + 1f
            loader.indeterminateTintList = button.textColors
        }
        loader.visibility = if (show) View.VISIBLE else View.GONE
        button.text = if (show) "" else buttonText
        button.isClickable = !show
        isClickable = !show
    }

    /** A disabled button takes no taps. */
    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
        button.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        button.setOnClickListener(listener?.let { OnClickListener { listener.onClick(this) } })
    }

    companion object {
        /** Shows [data] on [view], or hides the view when there is no data. */
        @JvmStatic
        fun bindButtonData(view: ZButtonWithLoader?, data: ButtonData?) {
            view ?: return
            if (data == null) {
                view.visibility = View.GONE
            } else {
                view.setButtonData(data)
                view.visibility = View.VISIBLE
            }
        }
    }

    /** The button's text; while the spinner shows it appears once the spinner goes. */
    fun setText(text: CharSequence?) {
        buttonText = text
        if (loader.visibility != View.VISIBLE) button.text = text
    }
}
