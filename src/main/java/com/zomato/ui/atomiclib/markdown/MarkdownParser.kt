package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

/**
 * The small markdown the server puts in texts: **bold**, *italic*, ~~struck~~, __underlined__ and
 * [label](url) links (kept as links only when [withLinks]). Anything else stays as written.
 */
object MarkdownParser {

    private val LINK = Regex("""\[([^\]]+)]\(([^)\s]+)\)""")
    private val STYLES = listOf(
        Regex("""\*\*(.+?)\*\*""") to { StyleSpan(Typeface.BOLD) as Any },
        Regex("""__(.+?)__""") to { UnderlineSpan() as Any },
        Regex("""~~(.+?)~~""") to { StrikethroughSpan() as Any },
        Regex("""(?<!\*)\*(?!\*)(.+?)(?<!\*)\*(?!\*)""") to { StyleSpan(Typeface.ITALIC) as Any }
    )

    @JvmStatic
    fun parseMarkdown(text: String?, withLinks: Boolean): CharSequence {
        val builder = SpannableStringBuilder(text ?: "")
        replace(builder, LINK) { groups -> if (withLinks) URLSpan(groups[2]) else null }
        STYLES.forEach { (regex, span) -> replace(builder, regex) { span() } }
        return builder
    }

    @JvmStatic
    fun parse(text: String?, withLinks: Boolean): CharSequence = parseMarkdown(text, withLinks)

    /**
     * Replaces each match of [regex] in [builder] by its first group, spanned with what [span]
     * makes of the match's groups (read before the text changes under the match).
     */
    private fun replace(builder: SpannableStringBuilder, regex: Regex, span: (List<String>) -> Any?) {
        var match = regex.find(builder)
        while (match != null) {
            val groups = match.groupValues.toList()
            val inner = groups[1]
            val start = match.range.first
            val innerStart = match.groups[1]!!.range.first
            builder.delete(innerStart + inner.length, match.range.last + 1)
            builder.delete(start, innerStart)
            span(groups)?.let { builder.setSpan(it, start, start + inner.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            match = regex.find(builder, start + inner.length)
        }
    }
}
