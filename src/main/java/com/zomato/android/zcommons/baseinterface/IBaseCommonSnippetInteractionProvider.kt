package com.zomato.android.zcommons.baseinterface

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Handles what the snippets of a commons page ask for: running their click actions. */
interface IBaseCommonSnippetInteractionProvider {
    fun handleClickActionEvent(actionItemData: ActionItemData?)
}
