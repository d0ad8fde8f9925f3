package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Row of the search list for an action the list offers; a tap goes to clickListener.
 */
class ActionItemView(
    context: Context,
    attrs: AttributeSet? = null,
    val clickListener: View.OnClickListener?,
) : AppCompatTextView(context, attrs) {
    init {
        setOnClickListener(clickListener)
    }
}
