/*
 * Checks how MarkdownParser turns markdown into Spanned text. Double asterisks are expected to
 * give bold StyleSpans and single ones italic, with the markers removed. For a [label](url) link
 * only the label stays in the text, and it carries a URLSpan only when the boolean argument is
 * true. A link inside bold keeps both spans over the same label.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarkdownParserTest {

    @Test
    fun markersAreDroppedAndTheirTextStyled() {
        // The markers are removed, so span offsets refer to the shortened text.
        val parsed = MarkdownParser.parseMarkdown("Get **Gold** on *every* order", false) as Spanned
        assertEquals("Get Gold on every order", parsed.toString())
        val styles = parsed.getSpans(0, parsed.length, StyleSpan::class.java)
        // single() fails unless there is exactly one bold span, so a duplicated span would also
        // break the test.
        val bold = styles.single { it.style == Typeface.BOLD }
        assertEquals("Gold", parsed.subSequence(parsed.getSpanStart(bold), parsed.getSpanEnd(bold)).toString())
        val italic = styles.single { it.style == Typeface.ITALIC }
        assertEquals("every", parsed.subSequence(parsed.getSpanStart(italic), parsed.getSpanEnd(italic)).toString())
    }

    @Test
    fun linksKeepTheirUrlOnlyWhenAsked() {
        val text = "Read the [terms](https://example.com/t)"
        val linked = MarkdownParser.parse(text, true) as Spanned
        assertEquals("Read the terms", linked.toString())
        assertEquals("https://example.com/t", linked.getSpans(0, linked.length, URLSpan::class.java).single().url)
        // With false the label text is kept but no URLSpan is attached.
        val plain = MarkdownParser.parse(text, false) as Spanned
        assertEquals("Read the terms", plain.toString())
        assertEquals(0, plain.getSpans(0, plain.length, URLSpan::class.java).size)
    }

    @Test
    fun aLinkInsideBoldKeepsItsUrl() {
        // Worked example: removing the four asterisks and the link syntax leaves "Read terms now".
        // The bold and link spans are both expected over offsets 5 to 10.
        val parsed = MarkdownParser.parse("Read **[terms](https://example.com/t)** now", true) as Spanned
        assertEquals("Read terms now", parsed.toString())
        val link = parsed.getSpans(0, parsed.length, URLSpan::class.java).single()
        assertEquals("https://example.com/t", link.url)
        assertEquals("terms", parsed.subSequence(parsed.getSpanStart(link), parsed.getSpanEnd(link)).toString())
        val bold = parsed.getSpans(0, parsed.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("terms", parsed.subSequence(parsed.getSpanStart(bold), parsed.getSpanEnd(bold)).toString())
    }
}
