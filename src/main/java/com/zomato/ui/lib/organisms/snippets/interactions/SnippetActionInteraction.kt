package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet host that runs the click action of a snippet's first action button. */
interface SnippetActionInteraction : SnippetInteraction {
    fun onActionItem1Clicked(clickAction: ActionItemData?)
}
