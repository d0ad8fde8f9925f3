package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/** Snippet data that paints its background with a gradient when its items give none. */
interface ColorBackgroundHolder {
    var defaultGradientColorData: GradientColorData?
}
