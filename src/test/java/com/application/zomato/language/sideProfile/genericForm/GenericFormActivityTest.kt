package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.Json
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GenericFormActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theFetchedFormIsDrawnAndItsDismissLoadActionRunsThroughTheAppsResolver() {
        server.route("v2/profile/form") {
            Json.obj(
                "page_load_action", Json.obj("type", "dismiss_page"),
                "response", Json.obj("header", Json.obj("title", Json.obj("text", "Call me back")))
            )
        }
        val seen = ArrayList<Pair<String?, FLOW_TYPE?>>()
        val old = ActionClickHelper.actionResolver
        ActionClickHelper.actionResolver = ActionClickHelper.ActionResolver { action, _, _, _, flow -> seen.add(action.actionType to flow); true }
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), GenericFormActivity::class.java)
                .putExtra(GenericFormActivity.EXTRA_URL, "v2/profile/form")
            val page = Robolectric.buildActivity(GenericFormActivity::class.java, intent).setup().get()
            AppTestKit.runUntil(5000) { seen.isNotEmpty() }

            assertEquals("Call me back", page.titleView?.text.toString())
            assertEquals(true, page.getFormViewModel().dismissPage.value)
            assertEquals(listOf("dismiss_page" to FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER), seen)
        } finally {
            ActionClickHelper.actionResolver = old
        }
    }
}
