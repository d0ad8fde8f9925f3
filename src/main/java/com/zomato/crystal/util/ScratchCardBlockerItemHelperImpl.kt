package com.zomato.crystal.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.lib.data.action.BlockerConfigData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Shows a scratch card blocker on a page ([helperItemHost]): the blocker's [blockerData] and
 * [blockerConfig], the page's intro view ([introAnimView]) and the page's snippet the card lands on
 * ([getImageTextSnippetData]).
 */
class ScratchCardBlockerItemHelperImpl(val helperItemHost: HelperItemHost) {

    /** The page that shows the scratch card: its list, its intro view and its sheet state. */
    interface HelperItemHost {
        fun getIntroAnimView(): ScratchCardIntroAnimView?

        /** The state of the sheet the page sits in (BottomSheetBehavior's states; 4 is collapsed). */
        fun getAnimationState(): Int

        /**
         * The row [snippetId] becomes [snippetResponseData]'s rows (none: it is drawn again);
         * [shouldScroll] scrolls the list to it.
         */
        fun updateSnippetData(snippetResponseData: SnippetResponseData?, snippetId: String?, shouldScroll: Boolean)

        fun getRecyclerView(): RecyclerView?

        fun getHelperAdapter(): HelperAdapter?
    }

    var blockerData: ScratchCardBlockerDataType1? = null
    var blockerConfig: BlockerConfigData? = null
    var introAnimView: ScratchCardIntroAnimView? = null

    /** How far up and left of the snippet's image the intro's small image starts; 0 unless set. */
    var offset = 0f

    /** The page's image text row the card lands on: the one whose id is the blocker's snippet id. */
    fun getImageTextSnippetData(): V2ImageTextSnippetDataType44? {
        val data = blockerData ?: return null
        return helperItemHost.getHelperAdapter()?.items
            ?.firstOrNull { it is V2ImageTextSnippetDataType44 && it.id == data.snippetId } as? V2ImageTextSnippetDataType44
    }

    /** Hides the intro and clears its data, so it does not start again. */
    fun hideIntroAnimView() {
        introAnimView?.let {
            it.visibility = View.GONE
            it.setData(null)
        }
    }
}
