/*
 * Checks that the crystal video renderer drives an autoplay video from rebind payloads. A
 * CompletelyVisiblePayload of false or true turns the ExoPlayer's playWhenReady off or on, and a
 * Lifecycle.State of STARTED turns it off. A tap on the snippet reports the data's click action to
 * the interaction. The player is reached through the snippet's view model and player wrapper after
 * bindView.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalVideoSnippetType1ViewRendererTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun anAutoplayVideoPlaysWhileWhollyVisibleAndPausesWhenTheScreenPauses() {
        val clicked = mutableListOf<ActionItemData?>()
        val renderer = CrystalVideoSnippetType1ViewRenderer(object : CrystalVideoSnippetType1.CrystalVideoSnippetType1Interaction {
            override fun onCrystalVideoSnippetType1Clicked(clickAction: ActionItemData?) {
                clicked += clickAction
            }
        })
        val action = ActionItemData()
        // An autoplay value of 1 turns autoplay on, so the visibility payloads below decide
        // playback.
        val data = CrystalVideoSnippetDataType1(NetworkVideoData(url = "http://127.0.0.1/v.mp4"), VideoConfig(autoplay = 1), action)
        val holder = renderer.createViewHolder(FrameLayout(activity))
        renderer.bindView(data, holder)
        val snippet = holder.itemView as CrystalVideoSnippetType1
        // Each !! fails the test with an exception if binding did not create the view model,
        // wrapper or player.
        val player = snippet.videoVM!!.exoPlayerWrapper!!.playerHolder.player!!

        // Each rebind carries one payload, and the assert reads playWhenReady straight after,
        // without idling the looper.
        renderer.rebindView(data, holder, mutableListOf(CompletelyVisiblePayload(false)))
        assertFalse(player.playWhenReady)
        renderer.rebindView(data, holder, mutableListOf(CompletelyVisiblePayload(true)))
        assertTrue(player.playWhenReady)
        // STARTED ranks below RESUMED, so this payload counts as the screen leaving the resumed
        // state.
        renderer.rebindView(data, holder, mutableListOf(Lifecycle.State.STARTED))
        assertFalse("leaving the resumed state pauses it", player.playWhenReady)

        snippet.performClick()
        assertEquals(listOf<ActionItemData?>(action), clicked)
        snippet.reset()
    }
}
