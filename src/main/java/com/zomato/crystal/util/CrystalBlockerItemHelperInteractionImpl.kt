package com.zomato.crystal.util

import androidx.recyclerview.widget.RecyclerView

/**
 * The crystal page's side of its blocker helpers ([helperProvider] gives them): once snippets are
 * added to the page's list, a scratch card intro waiting for them is placed and started.
 */
class CrystalBlockerItemHelperInteractionImpl(val helperProvider: () -> BlockerClickHelper) {

    /** [recyclerView]'s rows were set: after its next layout the waiting intro starts. */
    fun sendSnippetAddedCallback(recyclerView: RecyclerView) {
        val callback = CrystalBlockerItemHelperInteractionImplSendSnippetAddedCallback1(this)
        recyclerView.post { callback(recyclerView) }
    }
}
