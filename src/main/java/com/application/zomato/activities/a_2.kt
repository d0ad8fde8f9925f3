package com.application.zomato.activities

import android.view.View
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A click on a view, handled by branch [b]: 1 is the button ([a], its data) of a bookmark
 * collection sheet ([c]), whose click action ([d]) the sheet handles.
 */
class a_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (b) {
            1 -> (c as BottomSheetBookmarkCollectionAction).handleActionItem(d as ActionItemData)
        }
    }
}
