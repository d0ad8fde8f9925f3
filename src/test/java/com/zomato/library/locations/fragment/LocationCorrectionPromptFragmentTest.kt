package com.zomato.library.locations.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationCorrectionPromptFragmentTest {

    @Test
    fun thePrimaryButtonRunsItsActionAndClosesTheSheet() {
        val primary = ButtonData().apply {
            setText("Correct location")
            setClickAction(ActionItemData("deeplink", "zomato://nps_review"))
        }
        val sheet = LocationCorrectionPromptFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "init_model",
                    LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel(primaryButton = primary),
                )
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, "LocationCorrectionPromptFragment")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<ZButton>(R.id.prompt_primary_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("zomato://nps_review"), opened.data)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSecondaryButtonAndTheCrossCloseTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val secondary = ButtonData().apply { setClickAction(ActionItemData("deeplink", "zomato://nps_review")) }
        for (id in listOf(R.id.prompt_secondary_button, R.id.cross_button_container)) {
            val sheet = LocationCorrectionPromptFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel(secondaryButton = secondary))
                }
            }
            sheet.show(activity.supportFragmentManager, "LocationCorrectionPromptFragment")
            shadowOf(Looper.getMainLooper()).idle()
            sheet.requireView().findViewById<android.view.View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(sheet.isAdded)
        }
        assertEquals(Uri.parse("zomato://nps_review"), shadowOf(activity).nextStartedActivity.data)
    }
}
