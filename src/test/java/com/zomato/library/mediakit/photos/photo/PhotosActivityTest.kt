package com.zomato.library.mediakit.photos.photo

import android.content.Intent
import android.os.Looper
import com.zomato.stubs.AppTestKit
import org.robolectric.RuntimeEnvironment
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotosActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theGalleryOfARestaurantPageShowsItsPhotosUnderItsName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotosActivity::class.java)
            .putExtra("res_id", 18001).putExtra("res_name", "Saravana Bhavan").putExtra("position", 0)
        val activity = Robolectric.buildActivity(PhotosActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.photos.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(3, activity.photoList.adapter?.itemCount)
        assertEquals("Saravana Bhavan", activity.getZToolBar()?.titleView?.text?.toString())
    }
}
