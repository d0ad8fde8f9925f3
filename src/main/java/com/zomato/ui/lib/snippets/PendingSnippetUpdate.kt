package com.zomato.ui.lib.snippets

/** An update of a snippet that was posted to run once the snippet is laid out. */
class PendingSnippetUpdate(private val update: () -> Unit) {

    companion object {
        /** Runs [pending]'s update. */
        @JvmStatic
        fun execute(pending: PendingSnippetUpdate) {
            pending.update()
        }
    }
}
