/*
 * Shows or hides the progress loader on one list card when run: it sets the flag on the card's
 * data, then redraws only that row with a payload.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ProgressLoaderPayload
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Data
import kotlin.jvm.internal.Ref

class ProgressLoaderRunnable(
    private val interactionProvider: SnippetInteractionProvider,
    private val snippetPosition: Ref.IntRef,
    private val adapter: UniversalAdapter,
    private val showLoader: Boolean
) : Runnable {

    override fun run() {
        interactionProvider.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The position is read from the shared reference only at run time, so later
                // changes by its owner are honoured, and -1 or an index past the end skips the
                // update.
                if (snippetPosition.element > -1 && snippetPosition.element < adapter.itemCount) {
                    val item = ListUtils2.getItemAt(snippetPosition.element, adapter.dataList)
                    (item as? ResCardV2Type3Data)?.showProgressLoader = showLoader
                    adapter.notifyItemChanged(snippetPosition.element, ProgressLoaderPayload(showLoader))
                }
            }
        }
    }
}
