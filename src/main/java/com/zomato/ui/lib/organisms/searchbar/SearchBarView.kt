/*
 * Lays out a search icon then a hint text in a horizontal bar and routes taps on the bar to a
 * DispatchingClickListener.
 */
package com.zomato.ui.lib.organisms.searchbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.activities.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A search bar that opens the search page: the search icon and the hint; a tap goes to the [listener]. */
class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: SearchBarViewHolder.SearchBarInteraction
) : LinearLayout(context, attrs, defStyleAttr) {

    val searchIcon = ZIconFontTextView(context)
    val hintText = ZTextView(context)

    init {
        orientation = HORIZONTAL
        addView(searchIcon)
        // Adding the hint after the icon puts it to the icon's right in the horizontal row.
        addView(hintText)
        setOnClickListener(DispatchingClickListener(this, 28))
    }

    fun setHint(hint: TextData?) {
        // AtomicViewUtils decides how the text data, or null, is applied to the hint view.
        AtomicViewUtils.setTextData(hintText, hint)
    }
}
