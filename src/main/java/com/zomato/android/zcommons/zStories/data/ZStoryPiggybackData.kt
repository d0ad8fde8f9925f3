package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/**
 * One story to open in the stories page, at [position] in the row: the story snippet's
 * [storyId], the [postBody] its stories are fetched with, its category, and the stories when
 * they are already loaded ([zStoriesCollectionData] or, for a locked story, [lockDownStoryData]).
 */
class ZStoryPiggybackData(
    val position: Int,
    val storyId: String? = null,
    val postBody: String? = null,
    val storyCategoryType: String? = null,
    val zStoriesCollectionData: ZStoriesCollectionData? = null,
    val openStoryClickActionData: OpenStoryClickActionData? = null
) : Serializable {
    var lockDownStoryData: ZStoriesCollectionData? = null
}
