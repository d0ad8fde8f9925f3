package com.zomato.crystal.util

import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView

/**
 * The end of a scratch card intro on the page of [helper]: what TargetPayloadExtraRunnable does at once when no intro plays.
 * The intro goes, and the snippet the card landed on is shown fully opaque and becomes the
 * blocker's snippet.
 */
class ScratchCardIntroInteraction(private val helper: ScratchCardBlockerItemHelperImpl) : ScratchCardIntroAnimView.Listener {

    override fun onAnimationEnd() {
        val snippetData = helper.getImageTextSnippetData()
        helper.hideIntroAnimView()
        if (snippetData != null) {
            snippetData.imageAlpha = 1f
            helper.helperItemHost.updateSnippetData(
                helper.blockerData?.snippetResponseData,
                helper.blockerData?.snippetId,
                false
            )
        }
    }
}
