/*
 * Checks that SnippetInteractionProvider turns a deeplink action into an activity start on the
 * activity it holds, and that once that activity is finishing, a further deeplink starts nothing.
 * The action data is a plain map with a "url" key. The started intent's data string must equal
 * that url.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnippetInteractionProviderTest {

    @Test
    fun aSnippetDeeplinkOpensOnTheLiveActivityOnly() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val provider = SnippetInteractionProvider(activity, "key_interaction_source_home")

        provider.handleClickActionEvent(ActionItemData("deeplink", mapOf("url" to "zomato://menu/1")))
        assertEquals("zomato://menu/1", shadowOf(activity).nextStartedActivity.dataString)

        // finish() marks the activity as finishing without destroying it. Only the provider's
        // handling of a finishing activity can stop the second start.
        activity.finish()
        provider.handleClickActionEvent(ActionItemData("deeplink", mapOf("url" to "zomato://menu/2")))
        assertNull("a finishing activity starts nothing", shadowOf(activity).nextStartedActivity)
    }
}
