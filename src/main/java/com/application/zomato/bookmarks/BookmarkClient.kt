package com.application.zomato.bookmarks

import androidx.fragment.app.FragmentManager
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction

/** Opens the bookmark sheets. */
object BookmarkClient {

    /**
     * Shows the sheet that saves a bookmark to a collection, for [modalData]; [source] names the
     * page it was opened from, [listener] hears its actions.
     */
    @JvmStatic
    fun showBookmarkCollectionActionSheet(
        fragmentManager: FragmentManager?,
        source: String?,
        modalData: SaveBookmarkCollectionModalData?,
        listener: BottomSheetBookmarkCollectionAction.ActionListener?
    ) {
        fragmentManager ?: return
        if (fragmentManager.isStateSaved) return
        BottomSheetBookmarkCollectionAction.newInstance(BottomSheetBookmarkCollectionAction.InitModel(modalData, source)).also {
            it.actionListener = listener
        }.show(fragmentManager, BottomSheetBookmarkCollectionAction.TAG)
    }
}
