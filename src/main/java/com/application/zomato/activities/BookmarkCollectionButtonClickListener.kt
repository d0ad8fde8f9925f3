package com.application.zomato.activities

import android.view.View
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A click on a view, handled by branch [branch]: 1 is the button ([buttonData], its data) of a bookmark
 * collection sheet ([sheet]), whose click action ([clickAction]) the sheet handles.
 */
class BookmarkCollectionButtonClickListener(@JvmField val buttonData: Any?, @JvmField val branch: Int, @JvmField val sheet: Any?, @JvmField val clickAction: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (branch) {
            1 -> (sheet as BottomSheetBookmarkCollectionAction).handleActionItem(clickAction as ActionItemData)
        }
    }
}
