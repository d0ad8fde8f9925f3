package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.zStories.data.ZStoryType5Data

/** A story page of type 5: a snippet with a button; a tap on the story goes to the stories page. */
class ZStoryFragmentType5 : Fragment() {

    var storyData: ZStoryType5Data? = null

    val storyInteraction: ZStoryInteraction? get() = parentFragment as? ZStoryInteraction
    val interaction: ZStoryInteraction? get() = storyInteraction

    /** Runs the action of the story's button while the page is attached to a live activity. */
    fun onCtaClicked() {
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(storyData?.buttonData?.clickAction, activity)
    }

    fun handleSnippetClick() = onCtaClicked()
}
