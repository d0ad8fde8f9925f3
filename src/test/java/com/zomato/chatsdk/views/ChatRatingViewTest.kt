/*
 * Checks that ChatRatingView passes a tapped rating tag to its callback together with the id of
 * the question the tag belongs to. The view gets a started Robolectric activity as its context and
 * is set as that activity's content before setData fills tagsContainer with the two tags.
 */
package com.zomato.chatsdk.views

import android.app.Activity
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRatingViewTest {

    @Test
    fun aTappedTagIsReportedForItsQuestion() {
        val picked = mutableListOf<Pair<String, String?>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ChatRatingView(activity) { questionId, tagId -> picked.add(questionId to tagId) }
        activity.setContentView(view)
        view.setData(
            QuestionsAndTagsData("q1", TextData("What went well?"), listOf(RatingTagsData("t1", TextData("Quick")), RatingTagsData("t2", TextData("Polite"))))
        )

        // Child index 1 is the second tag in the list, "t2", so the callback must receive the pair
        // ("q1", "t2").
        view.tagsContainer.getChildAt(1).performClick()

        assertEquals(listOf("q1" to "t2"), picked)
    }
}
