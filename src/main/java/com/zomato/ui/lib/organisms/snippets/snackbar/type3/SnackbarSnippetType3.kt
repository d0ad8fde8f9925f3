/*
 * Builds, in code, a frame holding a vertical stack of title, subtitle and a one pixel separator.
 * setData fills the two texts from the data. A static call hides a given bar.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Snackbar snippet type 3: a bar a page shows at its bottom. */
class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    /** The line along the bar's bottom edge. */
    val bottomSeparator: View? = View(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
            // The height of 1 is in pixels, not dp, and the line spans the stack's full width.
            addView(bottomSeparator, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        })
    }

    /**
     * Null data passes null to both setters. Each text view is updated even when only one of the
     * texts is missing.
     */
    fun setData(data: SnackbarSnippetDataType3?) {
        AtomicViewUtils.setTextData(titleView, data?.title)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitle)
    }

    companion object {
        /** Hides [snackbar]. */
        @JvmStatic
        fun hideSnackbar(snackbar: SnackbarSnippetType3) {
            // GONE rather than INVISIBLE, so the bar also gives up its space. Nothing in this
            // class shows it again.
            snackbar.visibility = View.GONE
        }
    }
}
