package kotlinx.coroutines

import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** A page whose list shows story snippets: told when one is tapped, with its stories and their piggybacks. */
interface StorySnippetInteraction {
    fun onStoryClicked(storyData: V2ImageTextSnippetDataType17, storySnippets: List<StorySnippet>, piggybacks: List<ZStoryPiggybackData>?)
}
