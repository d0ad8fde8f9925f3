/*
 * Feeds a stories response into the fragment's adapter through StoriesHelper. It then marks the
 * story item whose id matches imageTextSnippetData as clicked.
 */
package com.library.zomato.ordering.searchv14

import androidx.compose.ui.CommunicatorRegistry
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import java.lang.ref.WeakReference

internal suspend fun SearchV14Fragment.loadStoriesData(responseData: Resource<ZStoriesResponseData>) {
    context?.let { viewContext ->
        // The communicator must have been set before stories can be loaded.
        if (CommunicatorRegistry.communicatorOrNull == null) {
            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        }
        // The context is held only through a WeakReference. Because of the as? cast, storySnippets
        // is passed as null when it is not a MutableList.
        StoriesHelper.loadStories(
            WeakReference(viewContext),
            adapter,
            storySnippets as? MutableList<UniversalRvData>,
            responseData,
            imageTextSnippetData,
            "Zomato"
        )
    }
    // This runs outside the context check, so the clicked status is set even when nothing was
    // loaded.
    StoriesHelper.updateStoryStatus(adapter, ProgressiveImageView.Status.CLICKED, imageTextSnippetData?.id, false)
}
