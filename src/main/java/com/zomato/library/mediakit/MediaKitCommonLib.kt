package com.zomato.library.mediakit

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

/** Text helpers of the media kit's review pages. */
object MediaKitCommonLib {

    /**
     * The review text as it is sent: each tagged user's bold span ([tagMap], span to user id) is
     * replaced by "{{id}}", so the server can tell the tags from the plain text.
     */
    @JvmStatic
    fun getFormattedReviewText(text: SpannableStringBuilder, tagMap: HashMap<StyleSpan, Int>): String {
        val formatted = SpannableStringBuilder(text)
        // From the last span back, so replacing one span does not move the ones before it.
        formatted.getSpans(0, formatted.length, StyleSpan::class.java)
            .filter { tagMap.containsKey(it) }
            .sortedByDescending { formatted.getSpanStart(it) }
            .forEach { span ->
                formatted.replace(formatted.getSpanStart(span), formatted.getSpanEnd(span), "{{${tagMap[span]}}}")
            }
        return formatted.toString()
    }
}
