/*
 * Binds a FeedSnippetType11ViewHolder around a plain ZButton and taps it twice. While the row's
 * button has a click action, the tap hands that action and the bound row to the interaction. After
 * rebinding to a row whose button has no action, the tap records nothing.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class FeedSnippetType11ViewHolderTest {

    @Test
    fun aTapOnTheButtonHandsItsActionAndTheRowToTheFeedAndABareButtonDoesNothing() {
        val clicks = ArrayList<Pair<ActionItemData, Any?>>()
        // The ZButton itself is the item view, and the interaction only appends to clicks, so the
        // list's size counts the taps that reached the feed.
        val holder = FeedSnippetType11ViewHolder(ZButton(Robolectric.buildActivity(FragmentActivity::class.java).setup().get()), object : ReviewFeedViewHolder.Interaction {
            override fun onFeedType11Clicked(clickAction: ActionItemData, data: Any?) {
                clicks.add(clickAction to data)
            }
        })
        val row = Gson().fromJson("""{"button": {"text": "Follow", "click_action": {"type": "follow_user"}}}""", FeedSnippetType11Data::class.java)

        holder.bind(row)
        holder.button.performClick()
        holder.bind(Gson().fromJson("""{"button": {"text": "Done"}}""", FeedSnippetType11Data::class.java))
        holder.button.performClick()

        // Two taps but one entry: the second bind's button, lacking click_action, must not call
        // the interaction.
        assertEquals(1, clicks.size)
        assertEquals("follow_user", clicks[0].first.actionType)
        // assertSame requires the very row object that was bound, not an equal copy.
        assertSame(row, clicks[0].second)
    }
}
