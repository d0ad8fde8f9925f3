/*
 * Checks the shared sound state in VideoPreferences: a user's choice sets isSoundOn or isUserMuted
 * and notifies the store's observers only when the value changes, while app muting through
 * setMuted sets isMuted without counting as the user's choice. An observer is added for the test
 * and removed in finally.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Observer

class VideoPreferencesTest {

    @Test
    fun userSoundChoiceIsSharedAndObservedButAppMutingIsNotTheUsers() {
        // Starts from muted so that the first updateSoundState(true) is a real change.
        VideoPreferences.setMuted(true)
        val heard = mutableListOf<Any?>()
        val observer = Observer { _, arg -> heard += arg }
        VideoPreferences.PreferencesStore.getObservable().addObserver(observer)
        try {
            VideoPreferences.PreferencesStore.updateSoundState(true)
            assertTrue(VideoPreferences.isSoundOn)
            VideoPreferences.PreferencesStore.updateSoundState(false)
            assertTrue(VideoPreferences.isUserMuted)
            VideoPreferences.PreferencesStore.updateSoundState(false)
            // Three updates give two notices: the repeated false changes nothing and is not
            // announced.
            assertEquals("no change, no notice", listOf<Any?>(true, false), heard)

            VideoPreferences.PreferencesStore.updateSoundState(true)
            // After the user has turned sound on, setMuted mutes the app, but isUserMuted stays
            // false.
            VideoPreferences.setMuted(true)
            assertTrue(VideoPreferences.isMuted)
            assertFalse(VideoPreferences.isUserMuted)
        } finally {
            // The observer is removed even if an assertion fails, because the store is shared and
            // would keep it.
            VideoPreferences.PreferencesStore.getObservable().deleteObserver(observer)
        }
    }
}
