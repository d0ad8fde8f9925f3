package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.text.TextSizeData

private val FONT_WEIGHTS = mapOf(
    "regular" to 1,
    "medium" to 2,
    "semibold" to 3,
    "bold" to 4,
    "extrabold" to 5,
    "light" to 6
)

/**
 * The text type of a server font: tens digit the weight (regular 1, medium 2, semibold 3, bold 4,
 * extrabold 5, light 6), units digit the size step ("100" is 1 ... "900" is 9, "050" is 1).
 * An unknown weight counts as regular and an unknown size as 3.
 */
fun TextSizeData?.toTextSizeType(): Int {
    val weight = FONT_WEIGHTS[this?.weight?.lowercase()] ?: 1
    val step = this?.size?.toIntOrNull()?.let { (it / 100).coerceIn(1, 9) } ?: 3
    return weight * 10 + step
}
