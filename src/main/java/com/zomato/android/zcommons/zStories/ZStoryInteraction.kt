package com.zomato.android.zcommons.zStories

/**
 * What a story page tells the stories page holding it ([ZStoriesParentFragment]): the story ended,
 * was tapped past or closed, or its content was tapped.
 */
interface ZStoryInteraction {
    fun onStoryCompleted(storyData: Any?)
    fun onStoryChanged(storyData: Any?)
    fun onStoryClosed()
    fun onStoryClicked(storyData: Any?)
    fun onItemClicked(storyData: Any?)
}
