package com.application.zomato.routers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.texts
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall phone, so the menu's list shows whole. */
@Config(qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class MenuCartRouterTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    @Test
    fun aRestaurantsOrderLinkOpensItsMenuPageOverHomeThroughTheMenuCartRouter() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        OrderSDK.startOrderFlow(caller, Bundle().apply { putInt("res_id", 18001) }, "test")
        val link = shadowOf(caller).nextStartedActivity

        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup().get()

        // The most recent start comes first: the menu page, then home beneath it.
        val page = shadowOf(router).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, page.component!!.className)
        val home = shadowOf(router).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(18001, page.getIntExtra("res_id", 0))
        assertEquals(ResMenuInitModel.Flow.MENU, page.getSerializableExtra("init_flow"))
        assertEquals("Router", page.getStringExtra("Source"))
        val dining = page.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("DeepLinkRouter", dining.getBundleExtra("Init")!!.getString("Source"))
        assertEquals("external", dining.getBundleExtra("Init")!!.getString("trigger_identifier"))
        assertTrue(router.isFinishing)

        val controller = Robolectric.buildActivity(ResMenuCartActivity::class.java, page).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
        AppTestKit.idleUntil(settle = 5) { fragment.view != null && texts(fragment.getMenuRecyclerView()).contains("Filter Coffee") }
        assertTrue(texts(fragment.getMenuRecyclerView()).containsAll(listOf("Masala Dosa", "Idli Vada")))
        controller.destroy()
    }
}
