package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import androidx.databinding.BaseObservable
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.BottomSheetType

/**
 * View model of one button of the restaurant page's user action bar ([userActionButton]); a tap
 * goes to [interaction] by the button's type, and [bookmarkStateListener] hears a bookmark toggle.
 */
class UserActionButtonVM(
    val userActionButton: UserActionButton?,
    val interaction: Interaction?,
) : BaseObservable() {

    /** What the page does for a tapped button. */
    interface Interaction {
        fun onUserActionClicked(clickAction: ActionItemData, type: String?)
        fun onBookmarkClicked(source: Int, bookmarked: Boolean, sourceName: String, clickAction: ActionItemData?)
        fun onRatingClicked(source: String, rating: Double)
        fun onReviewClicked(source: Int, sourceName: String, openEditor: Boolean)
        fun onAddPhotosClicked()
        fun openBottomSheet(type: BottomSheetType, title: String)
        fun onShareClicked(source: String)
        fun onCustomActionClicked(data: UserActionButtonData?)
        fun handleClickAction(clickAction: ActionItemData?)
    }

    /** Hears that the bookmark button changed state. */
    interface BookmarkStateListener {
        fun onBookmarkStateChanged()
    }

    var bookmarkStateListener: BookmarkStateListener? = null

    /** True when a tap bookmarks the restaurant, i.e. it is not bookmarked yet. */
    fun shouldBookmark(): Boolean =
        (userActionButton?.data as? BookmarkUserActionButtonData)?.bookmarked != true
}
