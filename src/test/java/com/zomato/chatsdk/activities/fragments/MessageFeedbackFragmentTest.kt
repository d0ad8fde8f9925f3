package com.zomato.chatsdk.activities.fragments

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MessageFeedbackFragmentTest {

    @Test
    fun aTappedReactionOrButtonClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = MessageFeedbackInitModel(0f, listOf(IconData(code = "e800")), listOf(ButtonData().apply { text = "Not helpful" }))

        val byReaction = MessageFeedbackFragment.newInstance(model)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, byReaction).commitNow()
        byReaction.requireView().findViewById<LinearLayout>(R.id.reactions).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(byReaction.isAdded)

        val byButton = MessageFeedbackFragment.newInstance(model)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, byButton).commitNow()
        byButton.feedbackView!!.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(byButton.isAdded)
    }
}
