package com.zomato.android.zcommons.zStories

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import java.lang.ref.WeakReference

/**
 * Keeps the rings of story snippets in step with the stories: loading while a story is fetched,
 * clicked once seen. Stories seen this session are remembered in [viewedStoryIds].
 */
object StoriesHelper {

    @JvmStatic
    val viewedStoryIds: MutableSet<String> = LinkedHashSet()

    /**
     * Sets the ring of the story [id] in [adapter] (in a row of stories or on its own) to
     * [status]; with [updateAll] every story of the adapter gets it. A story set to clicked is
     * remembered as seen.
     */
    @JvmStatic
    fun updateStoryStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, id: String?, updateAll: Boolean) {
        adapter ?: return
        if (!updateAll && id == null) return
        if (id != null && (status == ProgressiveImageView.Status.CLICKED || status == ProgressiveImageView.Status.LOADING_CLICKED)) {
            viewedStoryIds.add(id)
        }
        adapter.items.forEachIndexed { index, item ->
            val changed = when (item) {
                is HorizontalRvData -> item.horizontalListItems?.fold(false) { acc, child -> update(child, status, id, updateAll) || acc } ?: false
                else -> update(item, status, id, updateAll)
            }
            if (changed) adapter.notifyItemChanged(index)
        }
    }

    /** Same as [updateStoryStatus]. */
    @JvmStatic
    fun updateStoryState(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, id: String?, updateAll: Boolean) =
        updateStoryStatus(adapter, status, id, updateAll)

    /** Same as [updateStoryStatus]. */
    @JvmStatic
    fun updateImageStatus(adapter: UniversalAdapter?, status: ProgressiveImageView.Status, id: String?, updateAll: Boolean) =
        updateStoryStatus(adapter, status, id, updateAll)

    private fun update(item: UniversalRvData?, status: ProgressiveImageView.Status, id: String?, updateAll: Boolean): Boolean {
        val image = (item as? V2ImageTextSnippetDataType17)?.progressiveImageData ?: return false
        if (!updateAll && image.id != id) return false
        image.loadingState = status
        if (status == ProgressiveImageView.Status.CLICKED || status == ProgressiveImageView.Status.LOADING_CLICKED) {
            image.id?.let { viewedStoryIds.add(it) }
        }
        return true
    }

    /**
     * Opens the stories page (from [source]) on the loaded stories of [response], once it has loaded:
     * one story per story snippet of [storySnippets] (the tapped snippet's row; without it, the row of
     * [adapter] holding [clickedStory]), each with its collection from the response, the tapped one
     * [clickedStory] shown first. Nothing opens when [contextRef] holds no live activity.
     */
    @JvmStatic
    fun loadStories(
        contextRef: WeakReference<Context>,
        adapter: UniversalAdapter?,
        storySnippets: MutableList<UniversalRvData>?,
        response: Resource<ZStoriesResponseData>,
        clickedStory: V2ImageTextSnippetDataType17?,
        source: String?
    ) {
        if (response.status != Resource.Status.SUCCESS) return
        val activity = (contextRef.get() as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val row = storySnippets ?: adapter?.items?.firstNotNullOfOrNull { item ->
            (item as? HorizontalRvData)?.horizontalListItems?.takeIf { clickedStory != null && clickedStory in it }
        }
        val stories = row.orEmpty().filterIsInstance<V2ImageTextSnippetDataType17>().ifEmpty { listOfNotNull(clickedStory) }
        if (stories.isEmpty()) return
        val collections = response.data?.storyCollections
        val piggybacks = stories.mapIndexed { position, story ->
            ZStoryPiggybackData(position, story.id, zStoriesCollectionData = collections?.firstOrNull { it.id == story.id })
        }
        val selected = stories.indexOfFirst { it.id == clickedStory?.id }.coerceAtLeast(0)
        ZStoriesActivity.start(activity, ZStoriesPiggybackWrapper(piggybacks, selected), source)
    }
}
