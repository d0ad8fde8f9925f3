/*
 * Parses server JSON with a plain Gson instance into action data classes. It checks that an alert
 * keeps both its positive and negative buttons and that only the button whose type is not default
 * reports a non-default action. It also checks that blocker and update-animation type strings map
 * onto their enum constants.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionDataParsingTest {

    private val gson = Gson()

    @Test
    fun alertActionKeepsBothButtonsAndOnlyANonDefaultOneActs() {
        val alert = gson.fromJson(
            """{"title":"Remove item?","message":"It leaves the cart",
              |"positive_action":{"text":"Remove","type":"remove_item"},
              |"negative_action":{"text":"Cancel","type":"default"}}""".trimMargin(),
            AlertActionData::class.java
        )

        // The positive_action key fills postivedialogActionItem, and negative_action fills
        // negativedialogActionItem.
        assertEquals("Remove", alert.postivedialogActionItem?.text)
        assertFalse(alert.postivedialogActionItem!!.isDefaultAction())
        assertTrue(alert.negativedialogActionItem!!.isDefaultAction())
    }

    @Test
    fun blockerAndAnimatorTypesParseFromTheirServerNames() {
        val blocker = gson.fromJson("""{"type":"notification_permission"}""", BlockerData::class.java)
        // The animation type sits in a nested update_animation object, so its enum is read through
        // updateAnimation.
        val update = gson.fromJson("""{"id":"s1","update_animation":{"type":"replace_top_animation"}}""", UpdateSnippetActionData::class.java)

        assertEquals(BlockerType.NOTIFICATION_PERMISSION, blocker.type)
        assertEquals(RVItemAnimatorType.REPLACE_TOP_ANIMATION, update.updateAnimation?.type)
    }
}
