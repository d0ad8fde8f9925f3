/*
 * Tests for the restaurant photo gallery against a per-instance stub server. One test opens
 * PhotosActivity directly with restaurant extras. The other reaches it from the restaurant page's
 * info icon through DeepLinkRouter. Both wait until the view model's photos value is non-null,
 * then check the adapter's item count and the toolbar title.
 */
package com.zomato.library.mediakit.photos.photo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.dining.resPageV2.ResPageV2InitModel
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
        // The loop polls for up to ten seconds, sleeping for real time so the stub's reply can
        // arrive and idling the looper each pass. On timeout it falls through to the assertions.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.photos.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Three is the photo count expected from the stub for restaurant 18001.
        assertEquals(3, activity.photoList.adapter?.itemCount)
        assertEquals("Saravana Bhavan", activity.getZToolBar()?.titleView?.text?.toString())
    }

    @Test
    fun thePhotosIconOfTheDiningRestaurantPageOpensItsPhotosThroughTheAppsLink() {
        val page = Robolectric.buildActivity(ResPageV2Activity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ResPageV2Activity::class.java).putExtra("init_model", ResPageV2InitModel(resId = "18001"))
        ).setup().get()
        val icon = page.findViewById<TextView>(R.id.res_page_info_icon)
        // Waits up to 5000 ms for the icon to appear, since the page fills it in after loading.
        AppTestKit.runUntil(5000) { icon.isShown }
        icon.performClick()
        // The icon's click starts an intent, which is fed to DeepLinkRouter. The first intent the
        // router starts should target the gallery.
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        assertEquals(PhotosActivity::class.java.name, intent.component?.className)
        // The routed intent must also carry the locality extra taken from the restaurant page.
        assertEquals("Connaught Place", intent.getStringExtra("res_locality_verbose"))

        val activity = Robolectric.buildActivity(PhotosActivity::class.java, intent).setup().get()
        AppTestKit.runUntil(10_000) { activity.viewModel.photos.value != null }
        assertEquals(3, activity.photoList.adapter?.itemCount)
        assertEquals("Saravana Bhavan", activity.getZToolBar()?.titleView?.text?.toString())
    }
}
