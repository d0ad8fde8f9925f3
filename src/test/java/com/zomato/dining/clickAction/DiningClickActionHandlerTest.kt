/*
 * Turns a server-style action of type open_res_page_v2 into an ActionItemData with Gson. It passes
 * the action to the dining click handler and checks that the restaurant page is started with a
 * matching init model.
 */
package com.zomato.dining.clickAction

import android.app.Activity
import com.google.gson.Gson
import com.zomato.dining.resPageV2.ResPageV2Activity
import com.zomato.dining.resPageV2.ResPageV2InitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiningClickActionHandlerTest {

    @Test
    fun anOpenResPageActionFromTheServerOpensTheRestaurantPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Parsed from JSON so the action's data goes through the same deserialization as a server
        // response.
        val action = Gson().fromJson("""{"type":"open_res_page_v2","data":{"res_id":"18401"}}""", ActionItemData::class.java)

        DiningClickActionHandler.handleClickAction(action, activity)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ResPageV2Activity::class.java.name, started.component?.className)
        // The extra is compared by equals with a model carrying only the same res_id.
        assertEquals(ResPageV2InitModel(resId = "18401"), started.getSerializableExtra("init_model"))
    }
}
