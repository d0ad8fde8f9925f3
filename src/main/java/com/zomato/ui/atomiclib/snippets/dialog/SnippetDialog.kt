package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog that shows one snippet view as its content.
 */
open class SnippetDialog(context: Context, snippetView: View) : AppCompatDialog(context) {

    /** Listens to what happens in the snippet the dialog shows. */
    interface ActionListener

    init {
        setContentView(snippetView)
    }
}
