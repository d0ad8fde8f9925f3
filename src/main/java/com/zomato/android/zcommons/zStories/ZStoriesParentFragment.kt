package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData

/**
 * One page of the stories page: the stories of one story snippet ([ARG_PIGGYBACK_DATA]), the one
 * showing being [currentStoryFragment]. A story that ends, is tapped past or has its content
 * tapped moves the stories page on; closing a story closes the stories page.
 */
class ZStoriesParentFragment : Fragment(), ZStoryInteraction {

    var currentStoryFragment: Fragment? = null

    val piggybackData: ZStoryPiggybackData?
        get() = arguments?.getSerializable(ARG_PIGGYBACK_DATA) as? ZStoryPiggybackData

    fun onCloseClicked() {
        activity?.finish()
    }

    override fun onStoryCompleted(storyData: Any?) = showNextPage()

    override fun onStoryChanged(storyData: Any?) = showNextPage()

    override fun onStoryClosed() = onCloseClicked()

    override fun onStoryClicked(storyData: Any?) = showNextPage()

    override fun onItemClicked(storyData: Any?) = showNextPage()

    private fun showNextPage() {
        (activity as? ZStoriesActivity)?.showNextPage()
    }

    companion object {
        const val ARG_PIGGYBACK_DATA = "piggyback_data"

        @JvmStatic
        fun newInstance(piggybackData: ZStoryPiggybackData) = ZStoriesParentFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PIGGYBACK_DATA, piggybackData) }
        }
    }
}
