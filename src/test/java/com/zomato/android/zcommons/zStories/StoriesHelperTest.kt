/*
 * Puts two stories inside a horizontal row in an adapter. A status update naming one story id must
 * change only that story's image state and record the id as viewed. An update with a null id and
 * true as the last argument must change both stories.
 */
package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoriesHelperTest {

    private fun story(id: String) = V2ImageTextSnippetDataType17(id = id, progressiveImageData = ProgressiveImageData(id = id))

    @Test
    fun onlyTheNamedStoryChangesItsRingInsideARowOfStories() {
        val first = story("s1")
        val second = story("s2")
        val adapter = UniversalAdapter(ArrayList<Any>())
        // The stories sit one level down, inside the horizontal row, so the test checks that the
        // updates reach items nested in a row.
        adapter.setItems(listOf<UniversalRvData>(HorizontalRvData(listOf<UniversalRvData>(first, second))))

        StoriesHelper.updateStoryStatus(adapter, ProgressiveImageView.Status.CLICKED, "s2", false)
        assertNull(first.progressiveImageData?.loadingState)
        assertEquals(ProgressiveImageView.Status.CLICKED, second.progressiveImageData?.loadingState)
        assertTrue("a clicked story counts as seen", StoriesHelper.viewedStoryIds.contains("s2"))

        StoriesHelper.updateImageStatus(adapter, ProgressiveImageView.Status.LOADING, null, true)
        assertEquals(ProgressiveImageView.Status.LOADING, first.progressiveImageData?.loadingState)
        assertEquals(ProgressiveImageView.Status.LOADING, second.progressiveImageData?.loadingState)
    }
}
