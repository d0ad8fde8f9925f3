/*
 * Tests the full-screen video player activity, started with page data in an intent extra. It shows
 * the title and subtitle of the item at startingIndex and gives the view model's player, loaded
 * with that item's URL, to the player view. It keeps the player's own pause control hidden, and
 * after a save and restore into a new activity it still shows and plays the same item. The second
 * test checks that the close button finishes the activity.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer1ActivityTest {

    /**
     * The title and description go into the JSON as they are, so they must not contain quotes or
     * backslashes.
     */
    private fun video(title: String, description: String) = FullScreenVideoPlayer1Data().apply {
        // The card as the server sends it (its title and subtitle are read-only).
        parentData = Gson().fromJson(
            """{"title":{"text":"$title"},"subtitle":{"text":"$description"}}""",
            ImageTextSnippetDataType20::class.java
        )
    }

    @Test
    fun thePlayerShowsTheTitleAndDescriptionOfTheVideoItStartsAtAndPlaysItInThePlayerView() {
        // startingIndex 1 selects the second item, "Episode 2" with id "2", which is also the only
        // item with a URL.
        val data = FullScreenVideoPlayer1PageData(
            startingIndex = 1,
            items = arrayListOf(video("Episode 1", "The pilot").apply { id = "1" }, video("Episode 2", "The kitchen").apply { id = "2"; url = "watch/1/s1/1.mp4" })
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoPlayer1Activity::class.java)
            .putExtra(FullScreenVideoPlayer1Activity.PAGE_DATA, data)
        val controller = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup()
        val activity = controller.get()

        assertEquals("Episode 2", activity.textView?.text.toString())
        assertEquals("The kitchen", activity.subtitleView?.text.toString())
        val videoViewModel = activity.pageViewModel?.videoViewModel
        assertEquals("2", videoViewModel?.videoData?.id)
        // assertSame requires the very same player instance, not just an equal one.
        assertSame(videoViewModel?.playable?.playerHolder?.player, activity.playerView?.player)
        assertEquals(true, activity.playerView?.player != null)
        assertEquals("watch/1/s1/1.mp4", activity.playerView?.player?.currentMediaItem?.localConfiguration?.uri.toString())
        // The player's own buttons would stand under the title, where the page's seek areas take every touch.
        assertFalse(activity.findViewById<View>(com.application.zomato.R.id.exo_pause).isShown)

        // Restored after the app was stopped (new view model), the player shows and plays the same video.
        val saved = Bundle()
        // Runs the first activity through to destroy while saving its state, then builds a new one
        // from the same intent and that bundle.
        controller.pause().saveInstanceState(saved).stop().destroy()
        val restored = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup(saved).get()
        assertEquals("Episode 2", restored.textView?.text.toString())
        assertEquals(true, restored.playerView?.player != null)
    }

    @Test
    fun theCloseButtonClosesThePlayer() {
        // A single item without a URL is enough for the close button.
        val data = FullScreenVideoPlayer1PageData(startingIndex = 0, items = arrayListOf(video("Episode 1", "The pilot")))
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoPlayer1Activity::class.java)
            .putExtra(FullScreenVideoPlayer1Activity.PAGE_DATA, data)
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(com.application.zomato.R.id.close_button).performClick()

        // The click must have called finish(), which sets isFinishing.
        assertEquals(true, activity.isFinishing)
    }
}
