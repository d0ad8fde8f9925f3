package com.zomato.android.zcommons.genericsnippetslist

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The page a [GenericSnippetDialogFragment] is shown over: it runs the dialog's actions. */
interface GenericSnippetDialogInteraction {
    fun onDialogActionClicked(data: ActionItemData?)

    /** Lets the page cap the dialog's height once it is laid out. */
    fun fixDialogHeight(view: View)
}
