package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the menu's list asks of its page. */
interface MenuRvInteraction {
    /** Runs [action] on the snippet with id [oldSnippetId] (a snippet of a restaurant that has opened). */
    fun triggerSnippetUpdateAction(action: ActionItemData?, oldSnippetId: String?)
}
