/*
 * Checks that NoResultItemData.getQuery wraps the set query in a quoted "Sorry, no results for"
 * sentence, and returns it bare when isShowSimpleText is set before setQuery.
 */
package com.application.zomato.selectCity.recyclerview.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoResultItemDataTest {

    @Test
    fun theQueryIsWrappedInTheNoResultsSentenceUnlessSimpleTextIsAsked() {
        val sentence = NoResultItemData().apply { setQuery("Puneri") }
        val simple = NoResultItemData().apply {
            isShowSimpleText = true
            setQuery("Puneri")
        }

        assertEquals("Sorry, no results for \"Puneri\"", sentence.getQuery())
        assertEquals("Puneri", simple.getQuery())
    }
}
