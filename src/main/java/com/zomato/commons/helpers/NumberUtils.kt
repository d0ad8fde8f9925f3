package com.zomato.commons.helpers

import java.math.RoundingMode
import java.text.DecimalFormat

object NumberUtils {

    /** A count as shown on a badge: 999, 1K, 1.5K, 12.3K, 2M... (one decimal, rounded down). */
    @JvmStatic
    fun formatCount(count: Int): String {
        val format = DecimalFormat("0.#").apply { roundingMode = RoundingMode.DOWN }
        return when {
            count >= 1_000_000 -> format.format(count / 1_000_000.0) + "M"
            count >= 1_000 -> format.format(count / 1_000.0) + "K"
            else -> count.toString()
        }
    }
}
