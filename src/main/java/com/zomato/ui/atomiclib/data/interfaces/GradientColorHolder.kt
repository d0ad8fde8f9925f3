package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

/** Data whose background colour (or gradient, when it has one) the list behind it paints. */
interface GradientColorHolder {
    var bgColor: ColorData?

    var gradientColorData: GradientColorData?
        get() = null
        set(@Suppress("UNUSED_PARAMETER") value) {}
}
