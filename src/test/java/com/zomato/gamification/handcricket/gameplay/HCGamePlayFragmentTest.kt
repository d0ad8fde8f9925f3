/*
 * One Robolectric test of the hand-cricket play fragment's bottom button at the end of a match. It
 * attaches the fragment to a bare FragmentActivity, gives the view model a game state holding a
 * rematch button container, sets a match state whose center container has a bottom button, and
 * clicks that button. It then checks that the clicked container is marked disabled and that the
 * view model's bottom-container LiveData holds the same rematch instance, shown and enabled.
 */
package com.zomato.gamification.handcricket.gameplay

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.data.GameButtonDataType1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HCGamePlayFragmentTest {

    /** Once the match's bottom button is used, the bottom slot offers the rematch. */
    @Test
    fun usingTheBottomButtonAtTheEndOfAMatchShowsTheRematchButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HCGamePlayFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rematch = CenterContainer.ButtonContainer(GameButtonDataType1())
        fragment.viewModel!!.gameState = HCGameState(HCGameState.RematchConfig(rematch))
        val bottom = CenterContainer.ButtonContainer(GameButtonDataType1())
        fragment.setMatchState(HCGamePlayMatchState(CenterContainer(bottomButtonContainer = bottom)), true)
        // Idling runs the UI work posted by setMatchState before the bottom button view is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()

        fragment.bottomButtonView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(bottom.disabled == true)
        // assertSame requires the very rematch instance given in the game state, not an equal
        // copy.
        assertSame(rematch, fragment.viewModel!!.bottomContainerLiveData.value)
        assertEquals(View.VISIBLE, fragment.bottomButtonView!!.visibility)
        assertTrue(fragment.bottomButtonView!!.isEnabled)
    }
}
