package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

/** The dine page's strip of action items, one child of [container] each. */
class ZDineActionBarStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val container: LinearLayout = LinearLayout(context).also { addView(it) }
}
