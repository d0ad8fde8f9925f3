/*
 * Shows a title always and a details line that starts hidden. The open or closed state lives only
 * in the details view's visibility: isExpanded reads it, handleClick flips it and setData resets
 * it to closed.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A banner whose title always shows and whose details open and close on a tap. */
class ExpandableBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val titleView = TextView(context)
    /**
     * Starts closed before any data is set.
     */
    val detailsView = TextView(context).apply { visibility = View.GONE }

    /**
     * Derived from visibility, so there is no separate flag to fall out of step.
     */
    val isExpanded: Boolean get() = detailsView.visibility == View.VISIBLE

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(detailsView)
    }

    fun setData(title: TextData?, details: TextData?) {
        AtomicViewUtils.setTextData(titleView, title)
        AtomicViewUtils.setTextData(detailsView, details)
        // New data always opens closed, even if the banner was open for the previous data.
        detailsView.visibility = View.GONE
    }

    fun handleClick() {
        // Flips between open and closed; two calls return it to where it was.
        detailsView.visibility = if (isExpanded) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Static form for callers holding only the banner, such as Java code.
         */
        @JvmStatic
        fun handleClick(banner: ExpandableBanner) = banner.handleClick()
    }
}
