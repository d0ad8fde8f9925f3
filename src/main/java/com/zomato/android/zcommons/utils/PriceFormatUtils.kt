/*
 * Formats amounts as rupee prices with thousands grouping; the Int and Float overloads widen to
 * Double and share one formatter.
 */
package com.zomato.android.zcommons.utils

import java.text.DecimalFormat

object PriceFormatUtils {
    private const val CURRENCY = "₹"

    /** "₹120" for whole amounts, "₹120.50" otherwise. */
    @JvmStatic
    fun formatPrice(amount: Double): String {
        // Whole amounts drop decimals: 1234.0 gives ₹1,234, while 1234.5 gives ₹1,234.50.
        val pattern = if (amount % 1.0 == 0.0) "#,##0" else "#,##0.00"
        return CURRENCY + DecimalFormat(pattern).format(amount)
    }

    @JvmStatic
    fun formatPrice(amount: Int): String = formatPrice(amount.toDouble())

    @JvmStatic
    fun formatPrice(amount: Float): String = formatPrice(amount.toDouble())
}
