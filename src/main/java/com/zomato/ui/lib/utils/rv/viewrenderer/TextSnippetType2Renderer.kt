package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The rows of text snippet type 2. */
object TextSnippetType2Renderer {

    /** What a page does on the tap of a text snippet type 2 row. */
    interface Interactor {
        fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    }
}
