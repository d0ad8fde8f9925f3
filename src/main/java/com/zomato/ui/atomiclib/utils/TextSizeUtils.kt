package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.text.TextSizeData

private val FONT_WEIGHTS = mapOf(
    "light" to 1,
    "regular" to 2,
    "medium" to 3,
    "semibold" to 4,
    "bold" to 5,
    "extrabold" to 6,
    "black" to 7
)

/**
 * The ZTextView type of a server font: tens digit the weight (light 1, regular 2, medium 3,
 * semibold 4, bold 5, extrabold 6, black 7), units digit the size step ("050" is 0, "100" is 1 ...
 * "900" is 9). An unknown weight counts as regular and an unknown size as 300.
 */
fun TextSizeData?.toTextSizeType(): Int {
    val weight = FONT_WEIGHTS[this?.weight?.lowercase()] ?: 2
    val step = this?.size?.toIntOrNull()?.let { (it / 100).coerceIn(0, 9) } ?: 3
    return weight * 10 + step
}
