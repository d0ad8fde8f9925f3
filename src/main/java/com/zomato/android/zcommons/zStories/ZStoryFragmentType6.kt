package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType6Data

/** A story page of type 6: a story with a button; [source] tags the actions it runs. */
class ZStoryFragmentType6 : Fragment() {

    var storyData: ZStoryType6Data? = null
    val data: ZStoryType6Data? get() = storyData

    var source: String? = null

    val storyInteraction: ZStoryInteraction? get() = parentFragment as? ZStoryInteraction
    val interaction: ZStoryInteraction? get() = storyInteraction

    fun handleClick() {
        interaction?.onStoryClicked(storyData)
    }
}
