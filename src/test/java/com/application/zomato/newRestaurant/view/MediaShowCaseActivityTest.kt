package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.net.Uri
import android.view.View
import com.application.zomato.R
import com.application.zomato.data.EverydayCookData
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaShowCaseActivityTest {

    @Test
    fun showsTheCookDataAndItsButtonRunsTheActionThenCloseFinishes() {
        // The button's click action is a deeplink action, so clicking it should start an activity
        // whose data is the url.
        val button = ButtonData().apply {
            text = "Order now"
            clickAction = ActionItemData("deeplink", mapOf("url" to "zomato://menu/42"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaShowCaseActivity::class.java)
            .putExtra("media_showcase_activity", EverydayCookData(bottomContainer = button))
        val activity = Robolectric.buildActivity(MediaShowCaseActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.transparent_container) as MediaShowCaseFragment
        assertEquals(button, fragment.everydayCookData?.bottomContainer)
        val bottom = fragment.requireView().findViewById<View>(R.id.bottom_button)
        assertEquals(View.VISIBLE, bottom.visibility)
        // With no video started, the sound toggle stays hidden.
        assertEquals("no video: the sound toggle stays hidden", View.GONE, fragment.muteIcon.visibility)

        bottom.performClick()
        // The click does not open the menu; it starts an intent carrying the url, which
        // Robolectric records.
        assertEquals("zomato://menu/42", shadowOf(activity).nextStartedActivity.dataString)

        fragment.requireView().findViewById<View>(R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theVideosFirstFrameTakesTheImagesPlaceAndShowsTheSoundToggle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MediaShowCaseActivity::class.java)
            .putExtra("media_showcase_activity", EverydayCookData())
        val activity = Robolectric.buildActivity(MediaShowCaseActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.transparent_container) as MediaShowCaseFragment

        // Calling the fragment's video callback directly stands in for a real first frame from the
        // player.
        fragment.onVideoStarted()
        assertEquals(View.GONE, fragment.everydayCookImage.visibility)
        assertEquals(View.VISIBLE, fragment.everydayCookVideo.visibility)
        assertEquals("muted at first", View.VISIBLE, fragment.muteIcon.visibility)
        assertEquals(View.GONE, fragment.volumeIcon.visibility)
    }

    @Test
    fun theShowcaseLinkOfTheDeliveryTabOpensTheShowcaseWhoseButtonOpensTheMenu() {
        // The JSON mirrors what the link's data parameter carries: an image url and a
        // bottom_container with a deeplink click action.
        val data = """{"image":{"url":"https://images.example.com/res/18001/1.jpg"},"bottom_container":{"text":"Order now",""" +
            """"click_action":{"type":"deeplink","data":{"url":"zomato://menu?res_id=18001"}}}}"""
        val link = Intent(RuntimeEnvironment.getApplication(), DeepLinkRouter::class.java)
            .putExtra("uri", "zomato://media_showcase?data=" + Uri.encode(data)).putExtra("isSourceInApp", true)
        // The router does not show a page itself; the intent it starts is handed to a new
        // MediaShowCaseActivity.
        val intent = shadowOf(Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()).nextStartedActivity
        val activity = Robolectric.buildActivity(MediaShowCaseActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.transparent_container) as MediaShowCaseFragment
        val bottom = fragment.requireView().findViewById<View>(R.id.bottom_button)
        assertEquals(View.VISIBLE, bottom.visibility)
        bottom.performClick()
        assertEquals("zomato://menu?res_id=18001", shadowOf(activity).nextStartedActivity.dataString)
    }
}
