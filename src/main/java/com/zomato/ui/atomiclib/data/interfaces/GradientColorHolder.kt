package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data whose background colour the list behind it paints. */
interface GradientColorHolder {
    var bgColor: ColorData?
}
