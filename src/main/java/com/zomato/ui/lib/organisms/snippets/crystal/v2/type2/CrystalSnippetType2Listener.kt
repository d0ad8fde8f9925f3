package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineLoaderAction

/** What the screen of a CrystalSnippetType2View hears: taps on the snippet, its image and its buttons. */
interface CrystalSnippetType2Listener {
    fun onSnippetClicked(data: CrystalSnippetDataType2?)
    fun onCrystalSnippetType2Clicked(data: CrystalSnippetDataType2?)
    fun onCrystalSnippetClicked(clickAction: ActionItemData?)
    fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?)
    fun onLeftImageClicked(data: CrystalSnippetDataType2?)

    /** The right button was bound (shown). */
    fun onRightButtonBound()

    /** The right button was tapped; [loaderAction] swaps it for its loader while the action runs. */
    fun onLoaderAction(data: CrystalSnippetDataType2, loaderAction: TimelineLoaderAction)
}
