/*
 * Routes taps on a type-12 image-text snippet in the drawer to the shared action handler, using
 * the activity of the owning DrawerFragment.
 */
package com.application.zomato.user.drawer

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

/**
 * Listens for snippet clicks from the snippet in the drawer.
 */
class DrawerSnippetClickListener constructor(
    val fragment: DrawerFragment,
) : ImageTextSnippetType12View.SnippetClickListener {

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        // Snippets without a click action are ignored.
        val clickAction = data.clickAction ?: return
        val activity: FragmentActivity? = fragment.activity
        // A fragment's activity is null while it is detached, so the action is dropped then
        // instead of being resolved without a context.
        if (activity != null) {
            // Every optional argument is passed as null; only the action, the activity and the
            // action-item-resolver flow type are supplied.
            ActionClickHelper.handleAction(
                clickAction,
                null,
                null,
                null,
                null,
                activity,
                FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
            )
        }
    }

}
