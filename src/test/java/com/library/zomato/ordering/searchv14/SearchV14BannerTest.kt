/*
 * Tests the search results page opened with a cuisine query against a stub server shared by the
 * class. A restaurant offer shows as a banner header in place of the billboard image, and tapping
 * its card starts the restaurant's menu deep link. After a recreate the banner shows again but
 * nothing new is started. The second test binds a MenuPromoV4VR on the fragment's view model to a
 * tag whose click action is show_toast, and checks that the app shows the toast's text.
 */
package com.library.zomato.ordering.searchv14

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV4VR
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchV14BannerTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppTestKit.startForHome()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    @Test
    fun aRestaurantsOfferShowsAsABannerInTheBillboardsPlaceWhoseCardOpensItsMenuOnceNotAgainAfterATurn() {
        val app = RuntimeEnvironment.getApplication()
        // The query parameters go into the intent through InitModel; the fragment reads them when
        // it loads its results.
        val intent = SearchV14Activity.createIntent(app, SearchV14Activity.InitModel(queryParams = "cuisine=South Indian"))
        val controller = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.single() as SearchV14Fragment
        // Waits until the banner header is visible, which needs the server's results to have
        // arrived.
        AppTestKit.idleUntil(settle = 5) { fragment.bannerHeaderSnippet?.visibility == View.VISIBLE }

        assertEquals(View.GONE, fragment.billboardImage!!.visibility)
        val rows = fragment.bannerHeaderSnippet!!.recyclerView
        // Gives the list a definite size, 1080 wide and at most 600 tall, and lays it out so its
        // rows exist as child views for getChildAt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 600)
        val card = rows.getChildAt(0)
        // Exactly one card: the offer.
        assertEquals(1, rows.childCount)
        assertEquals("20% off up to \u20b960", card.findViewById<TextView>(com.application.zomato.R.id.title).text.toString())
        assertEquals("Use DOSA20 at Saravana Bhavan", card.findViewById<TextView>(com.application.zomato.R.id.subtitle).text.toString())

        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the recorded intent off the queue, so the null check after the
        // recreate sees only activities started since then.
        assertEquals("zomato://menu?res_id=18001", shadowOf(activity).nextStartedActivity.dataString)

        // Turned, the page shows its results again without opening the tapped offer's menu once more.
        controller.recreate()
        val turned = controller.get().supportFragmentManager.fragments.single() as SearchV14Fragment
        AppTestKit.idleUntil(settle = 5) { turned.bannerHeaderSnippet?.visibility == View.VISIBLE }
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aTappedTagPromoWhoseActionIsAToastHasTheAppShowIt() {
        val app = RuntimeEnvironment.getApplication()
        val intent = SearchV14Activity.createIntent(app, SearchV14Activity.InitModel(queryParams = "cuisine=South Indian"))
        val activity = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as SearchV14Fragment
        // The renderer is built on the fragment's own view model, so the click goes through the
        // same handling as a real row.
        val renderer = MenuPromoV4VR(fragment.viewModel)
        val holder = renderer.createViewHolder(FrameLayout(activity))
        // The action type is "show_toast" and its data is the message that the toast must show.
        renderer.bindView(MenuPromoV4Data(TagData(tagText = TextData("FREE DELIVERY"), clickAction = ActionItemData("show_toast", "Free delivery on this order"))), holder)

        holder.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Free delivery on this order", ShadowToast.getTextOfLatestToast())
    }
}
