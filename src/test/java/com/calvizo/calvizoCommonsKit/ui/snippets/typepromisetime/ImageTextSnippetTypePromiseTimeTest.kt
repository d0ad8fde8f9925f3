/*
 * Checks that performClick on an ImageTextSnippetTypePromiseTime whose interaction and data are
 * set passes that data to onTypePromiseTimeClicked. The subtitle icon callback is left empty
 * because this test does not use it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.app.Activity
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTextSnippetTypePromiseTimeTest {

    @Test
    fun aTapOnTheSnippetHandsItsDataToTheInteraction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val snippet = ImageTextSnippetTypePromiseTime(activity)
        val clicked = mutableListOf<ImageTextSnippetDataTypePromiseTime?>()
        snippet.interaction = object : ImageTextSnippetTypePromiseTime.Interaction {
            override fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?) { clicked += data }
            override fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?) {}
        }
        val data = ImageTextSnippetDataTypePromiseTime(titleData = TextData("Arriving in 20 min"))
        snippet.setData(data)

        snippet.performClick()

        // A one-item list means exactly one call, and its argument equals the data set before the
        // click.
        assertEquals(listOf(data), clicked)
    }
}
