/*
 * Tests how ActionClickHelper routes actions. A deeplink becomes an ACTION_VIEW intent limited to
 * the app's own package. Any other action type is handled only by the replaceable actionResolver.
 * With no resolver, handleActionItem returns false; handleAction reaches the resolver;
 * resolveAction with a null context returns false without calling it. reset clears the resolver,
 * which is shared across tests.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionClickHelperTest {

    /**
     * Each test gets its own started activity to launch intents from.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun reset() {
        ActionClickHelper.actionResolver = null
    }

    @Test
    fun aDeeplinkOpensInsideTheAppAndOtherActionsGoToTheAppsResolver() {
        val deeplink = ActionItemData("deeplink", mapOf("url" to "zomato://menu/7"))
        assertTrue(ActionClickHelper.resolveActionItem(deeplink, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("zomato://menu/7", opened.dataString)
        // Setting the package keeps the deep link inside this app rather than letting another app
        // take it.
        assertEquals(activity.packageName, opened.`package`)

        val dismiss = ActionItemData("dismiss_page")
        ActionClickHelper.actionResolver = null
        assertFalse("no resolver, nothing handles it", ActionClickHelper.handleActionItem(dismiss, activity))
        val seen = mutableListOf<String?>()
        // Records each action type it receives and reports the action as handled.
        ActionClickHelper.actionResolver = ActionClickHelper.ActionResolver { item, _, _, _, _ -> seen += item.actionType; true }
        assertTrue(ActionClickHelper.handleAction(dismiss, null, null, null, null, activity, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER))
        assertFalse("no context, nothing runs", ActionClickHelper.resolveAction(dismiss, null))
        // Only the handleAction call reached the resolver; the call with a null context did not.
        assertEquals(listOf<String?>("dismiss_page"), seen)
    }
}
