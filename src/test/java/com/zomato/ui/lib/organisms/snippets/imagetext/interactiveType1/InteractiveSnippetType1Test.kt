package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.app.Activity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteractiveSnippetType1Test {

    @Test
    fun aTapOnTheSnippetGoesToTheInteractionWithItsData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicked: InteractiveSnippetDataType1? = null
        val snippet = InteractiveSnippetType1(activity, interaction = object : InteractiveSnippetType1.Interaction {
            override fun onInteractiveSnippetType1Clicked(data: InteractiveSnippetDataType1?) { clicked = data }
            override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean) = Unit
        })
        val data = InteractiveSnippetDataType1()
        snippet.setData(data)

        snippet.performClick()

        assertSame(data, clicked)
    }
}
