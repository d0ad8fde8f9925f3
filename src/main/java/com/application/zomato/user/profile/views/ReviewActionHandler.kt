/*
 * Handles actions on one review shown in a feed list. Deleting it happens only after the user
 * confirms in a dialog, and opening its restaurant goes through the order SDK's listener.
 * Cancelling does nothing.
 */
package com.application.zomato.user.profile.views

import com.application.zomato.R
import com.application.zomato.app.AppMediaKitDelegate
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.reviews.display.common.ReviewCommonUtils
import com.zomato.library.mediakit.reviews.display.view.ReviewActionListener
import com.zomato.zdatakit.restaurantModals.Review

class ReviewActionHandler(private val fragment: FeedListFragment, private val review: Review) : ReviewActionListener {

    override fun onCancel() {}

    override fun showDeleteDialog() {
        val dialogBuilder = ZCustomAlertDialog.Builder(fragment.activity)
        dialogBuilder.setMessage(fragment.getString(R.string.delete_review_dialog_message))
        dialogBuilder.setTitle(R.string.delete_text)
        dialogBuilder.setPositiveButton(R.string.discard)
        dialogBuilder.setListener(object : ZCustomAlertDialog.OnClickListener {
            // The dialog is closed before the review is deleted by its id. The negative button
            // only closes the dialog.
            override fun onPositiveClick(dialog: ZCustomAlertDialog?) {
                dialog?.dismiss()
                ReviewCommonUtils.deleteReview(review.reviewId)
            }

            override fun onNegativeClick(dialog: ZCustomAlertDialog?) {
                dialog?.dismiss()
            }
        })
        dialogBuilder.show()
    }

    override fun openRestaurant() {
        val activity = fragment.activity
        val restaurantId = review.restaurant.id
        // The media kit delegate is expected to be the app's own implementation.
        (MediaKit.delegate as AppMediaKitDelegate).let {
            OrderSDK.getInstance().listener?.onRestaurantSelected(activity, restaurantId, review)
        }
    }
}
