package com.application.zomato.user.profile.viewModel

import com.zomato.zdatakit.interfaces.ReviewActionListener
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** A review card of the profile page with its [photos]; a tap on a photo opens them in the photo viewer. */
class ProfileReviewViewModel(val photos: ArrayList<ZPhotoDetails>) {

    interface PhotoViewerListener {
        fun openPhotoViewer(position: Int, photos: ArrayList<ZPhotoDetails>)
    }

    /**
     * The card's actions: its menu's go to [actions], its photos to the viewer (`val$a`); the card
     * they belong to is `this$0`.
     */
    inner class ReviewClickListener(
        private val actions: ReviewActionListener?,
        val `val$a`: PhotoViewerListener?
    ) : ReviewActionListener {

        val `this$0`: ProfileReviewViewModel get() = this@ProfileReviewViewModel

        override fun onCancel() {
            actions?.onCancel()
        }

        override fun showDeleteDialog() {
            actions?.showDeleteDialog()
        }

        override fun openRestaurant() {
            actions?.openRestaurant()
        }
    }
}
