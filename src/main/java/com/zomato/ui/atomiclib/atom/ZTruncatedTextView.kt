package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet

/**
 * A text view that cuts its text to a number of lines itself, ending the last shown line with an
 * ellipsis, so the cut is known before layout.
 */
open class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [text] in at most [lines] lines of the screen width less [widthOffset] pixels; text
     * that needs more lines is cut at the end of the last one and ends with an ellipsis.
     */
    /** Shows the whole of [text], on as many lines as it takes. */
    fun setExpandableText(text: CharSequence) {
        maxLines = Int.MAX_VALUE
        setText(text)
    }

    fun setTruncatedText(text: String, lines: Int, widthOffset: Int) {
        val width = resources.displayMetrics.widthPixels - widthOffset - paddingLeft - paddingRight
        if (width <= 0 || lines <= 0) {
            setText(text)
            return
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        if (layout.lineCount <= lines) {
            setText(text)
            return
        }
        val lastLineStart = layout.getLineStart(lines - 1)
        val lastLine = TextUtils.ellipsize(text.substring(lastLineStart), paint, width.toFloat(), TextUtils.TruncateAt.END)
        setText(text.substring(0, lastLineStart) + lastLine)
    }
}
