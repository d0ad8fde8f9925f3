package com.zomato.android.zcommons.zStories

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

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
        return true
    }
}
