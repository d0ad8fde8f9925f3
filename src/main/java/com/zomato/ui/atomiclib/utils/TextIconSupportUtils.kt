package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * Builds text with icon-font glyphs in it: each "$" of the text is replaced, in order, by the next
 * icon code, drawn at the icon size in the icon colour. Placeholders beyond the icons given stay as
 * they are.
 */
object TextIconSupportUtils {

    const val PLACEHOLDER = '$'

    @JvmStatic
    fun getStringBuilder(
        context: Context,
        text: CharSequence,
        icons: Array<String>,
        iconColors: IntArray?,
        iconSizes: FloatArray?,
        boldIcons: Boolean,
        iconSize: Float,
        iconColor: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        var index = 0
        var position = builder.indexOf(PLACEHOLDER)
        while (position >= 0 && index < icons.size) {
            val icon = icons[index]
            builder.replace(position, position + 1, icon)
            val end = position + icon.length
            builder.setSpan(AbsoluteSizeSpan(iconSize.toInt()), position, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(iconColor), position, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index++
            position = builder.indexOf(PLACEHOLDER, end)
        }
        return builder
    }
}
