/*
 * Opens the dining restaurant page with an init model against a stub server that is started fresh
 * for each test. The tests check that the page fills from a single request and that its buttons
 * pass their actions to the handler registered under "DiningSdk". Its header must take the status
 * bar inset. An unknown id shows the server's message, and on the older restaurant activity a tap
 * on that message retries the load. The rating tag's link passes through the deep link router to
 * the reviews page.
 */
package com.zomato.dining.resPageV2

import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.ui.lib.data.action.DeeplinkActionData
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewFooterData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData
import org.robolectric.Shadows.shadowOf
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResPageV2ActivityTest {

    /**
     * Each test instance starts its own server, so request counts begin at zero.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun thePageOfTheRestaurantLoadsAndItsButtonsRunTheirActionsThroughTheDiningHandler() {
        val handled = mutableListOf<ActionItemData?>()
        // A recording handler, so the buttons' actions are collected here and not carried out; the
        // registration is not undone after the test.
        ClickActionHandlerRegistry.register("DiningSdk", object : BaseCommonsClickActionHandler {
            override fun handleClickAction(
                actionItemData: ActionItemData?, activity: Activity?, callback: ActionItemCallback?, configData: Any?, flowType: FLOW_TYPE
            ) {
                handled += actionItemData
            }
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), ResPageV2Activity::class.java)
            .putExtra("init_model", ResPageV2InitModel(resId = "18302"))
        val activity = Robolectric.buildActivity(ResPageV2Activity::class.java, intent).setup().get()
        val root = activity.supportFragmentManager.findFragmentByTag("ResPageV2Fragment")!!.requireView()
        waitFor { root.findViewById<TextView>(R.id.res_page_title).text.isNotEmpty() }

        // The whole page comes from exactly one request.
        assertEquals(1, server.requests().size)
        assertEquals("The Bombay Canteen", root.findViewById<TextView>(R.id.res_page_title).text.toString())
        assertEquals("Modern Indian · Lower Parel, Mumbai", root.findViewById<TextView>(R.id.res_page_info_title).text.toString())
        // The page is drawn under the status bar; its header keeps its padding below the bar's inset.
        val header = root.findViewById<android.view.View>(R.id.res_page_header)
        // Padding before any inset, so the check below measures only the change.
        val headerTop = header.paddingTop
        root.dispatchApplyWindowInsets(
            androidx.core.view.WindowInsetsCompat.Builder()
                .setInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars(), androidx.core.graphics.Insets.of(0, 63, 0, 0))
                .build().toWindowInsets(),
        )
        // With a 63 px status bar inset, a header top padding of p becomes p + 63.
        assertEquals(headerTop + 63, header.paddingTop)
        root.findViewById<TextView>(R.id.res_page_button2).performClick()
        assertEquals("Pay bill", root.findViewById<TextView>(R.id.res_page_button2).text.toString())
        // single() also checks that button2 produced exactly one action.
        assertEquals("zomato://zpay?res_id=18302", (handled.single()?.actionData as DeeplinkActionData).url)
        // tabbed/fragment ClickDispatchListener kind 9 runs the bottom container's first button.
        root.findViewById<TextView>(R.id.res_page_button1).performClick()
        // last(), because the handler now holds the actions of both taps.
        assertEquals("zomato://write_review?res_id=18302", (handled.last()?.actionData as DeeplinkActionData).url)

        root.findViewById<TextView>(R.id.res_page_close).performClick()
        // The close button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownRestaurantShowsTheServersMessage() {
        // Id 1 gets the server's error answer, not a restaurant.
        val activity = Robolectric.buildActivity(
            ResPageV2Activity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ResPageV2Activity::class.java).putExtra("init_model", ResPageV2InitModel(resId = "1"))
        ).setup().get()
        val error = activity.findViewById<TextView>(R.id.res_page_error)
        waitFor { error.text.isNotEmpty() }
        assertEquals("This restaurant is not available", error.text.toString())
        // The progress view is gone once the error shows.
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.res_page_progress).visibility)
        assertEquals("no empty info and tag rows above the error", emptyList<android.view.View>(),
            listOf(R.id.res_page_info_title, R.id.res_page_bottom_tag).map { activity.findViewById<android.view.View>(it) }.filter { it.isShown })
    }

    @Test
    fun onTheRestaurantPageATapOnTheErrorLoadsThePageAgain() {
        // The same unknown id 1, opened through the restaurant activity with the dining flow.
        val intent = Intent(RuntimeEnvironment.getApplication(), RestaurantActivity::class.java)
            .putExtra("res_menu_init_model", ResInitModel(1, ResInitModel.Flow.DINING))
        val activity = Robolectric.buildActivity(RestaurantActivity::class.java, intent).setup().get()
        val error = activity.findViewById<TextView>(R.id.res_page_error)
        waitFor { error.text.isNotEmpty() }
        assertEquals(1, server.requests().size)

        error.performClick()
        waitFor { server.requests().size == 2 }
        // The retry sends a request identical to the first.
        assertEquals(server.requests()[0], server.requests()[1])
    }

    @Test
    fun theRatingTagOfTheRestaurantPageOpensItsReviewsThroughTheAppsLink() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResPageV2Activity::class.java)
            .putExtra("init_model", ResPageV2InitModel(resId = "18302"))
        val activity = Robolectric.buildActivity(ResPageV2Activity::class.java, intent).setup().get()
        val root = activity.supportFragmentManager.findFragmentByTag("ResPageV2Fragment")!!.requireView()
        val tag = root.findViewById<TextView>(R.id.res_page_bottom_tag)
        waitFor { tag.text.isNotEmpty() }
        assertEquals("\u2605 4.6", tag.text.toString())

        tag.performClick()
        val link = shadowOf(activity).nextStartedActivity
        // The tag starts an implicit link, and the package manager resolves it to the deep link
        // router.
        assertEquals(DeepLinkRouter::class.java.name, activity.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        // A link from inside the app opens over the restaurant page: no home under it.
        val reviews = generateSequence { shadowOf(router).nextStartedActivity }.single()
        assertEquals(ReviewActivity::class.java.name, reviews.component?.className)
        // The restaurant id arrives as an int inside the bundle extra.
        assertEquals(18302, reviews.getBundleExtra(ReviewActivity.BUNDLE_EXTRA_KEY)!!.getInt("res_id"))
        // The reviews page of a dining restaurant with none names it.
        val page = Robolectric.buildActivity(ReviewActivity::class.java, reviews).setup().get()
        val list = (page.supportFragmentManager.findFragmentByTag("ReviewDisplayFragment") as ReviewDisplayFragment).reviewListFragment!!
        // The list is complete once its last item is the footer.
        waitFor { list.rvAdapter.items.lastOrNull() is ReviewFooterData }
        assertEquals("0 reviews of The Bombay Canteen", (list.rvAdapter.items[0] as ReviewHeaderData).title?.text)
    }
}
