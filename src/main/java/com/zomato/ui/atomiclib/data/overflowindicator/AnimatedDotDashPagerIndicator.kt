package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/** A page indicator drawn on a pill of [bgColor]. */
class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var bgColor: Int = Color.TRANSPARENT
}
