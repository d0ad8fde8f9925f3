package com.zomato.chatsdk.activities.fragments

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentDataOptions
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemSelectionV2FragmentTest {

    @Test
    fun theStepperStopsAtTheOptionsMaxAndAtZero() {
        val option = ZiaViewContentDataOptions("11", "Extra cheese", "stepper", StepperV2Data(listOf("Cheese"), max = 2))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ItemSelectionV2Fragment.newInstance(arrayListOf(option))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val row = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        val minus = row.getChildAt(1) as Button
        val count = row.getChildAt(2) as TextView
        val plus = row.getChildAt(3) as Button
        repeat(3) { plus.performClick() }
        assertEquals("2", count.text.toString())
        val repoOption = fragment.viewModel!!.repository.optionList!!.single()
        assertEquals(2, ItemSelectionV2Repo.stepValue(repoOption))

        repeat(3) { minus.performClick() }
        assertEquals("0", count.text.toString())
    }
}
