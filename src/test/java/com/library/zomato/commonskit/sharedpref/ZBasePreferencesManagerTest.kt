/*
 * Checks the blocker gate. A blocker with an id shows until it is marked shown, while one with an
 * empty id, or a null blocker, still counts as showable after marking.
 */
package com.library.zomato.commonskit.sharedpref

import com.zomato.ui.lib.data.action.BlockerConfigData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZBasePreferencesManagerTest {

    @Test
    fun aBlockerShowsUntilMarkedAndOneWithoutAnIdAlwaysShows() {
        val blocker = BlockerConfigData(id = "scratch_42", type = "scratch_card_type_1")
        assertTrue(ZBasePreferencesManager.shouldShowBlocker(blocker))
        ZBasePreferencesManager.markBlockerShown(blocker)
        assertFalse(ZBasePreferencesManager.shouldShowBlocker(blocker))

        // The test expects marking to leave an empty-id blocker showable.
        val noId = BlockerConfigData(id = "", type = "open_generic_bottom_sheet")
        ZBasePreferencesManager.markBlockerShown(noId)
        assertTrue(ZBasePreferencesManager.shouldShowBlocker(noId))
        assertTrue(ZBasePreferencesManager.shouldShowBlocker(null))
    }
}
