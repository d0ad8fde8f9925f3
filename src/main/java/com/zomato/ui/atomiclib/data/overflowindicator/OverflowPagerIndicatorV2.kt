package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** A scroll indicator for a horizontal list, drawn on a track of [trackColor]. */
class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var trackColor: Int = Color.LTGRAY
}
