/*
 * Handles the three buttons of the write-review alert dialog. Each button logs a tracking event
 * through the fragment's view model and dismisses the dialog. Discard then either finishes the
 * activity or deletes the draft and switches the review type with true. Cancel puts the two type
 * radio buttons back. Submit notifies tag changes and refreshes the aero bar before switching the
 * type with false.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.application.zomato.R
import com.application.zomato.app.AppMediaKitDelegate
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.RestaurantUploadManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

class WriteReviewDialogActions(
    val fragment: WriteReviewFragment,
    val dialog: AlertDialog,
    val activity: FragmentActivity,
    val reviewId: String,
    val reviewSource: String
) : WriteReviewDialogCallbacks {
    override fun onDiscardTapped(tappedItem: ActionItemData) {
        // With an existing review attached, discarding skips draft deletion and type switching and
        // simply finishes the activity.
        if (fragment.viewModel?.writeReviewData?.existingReview != null) {
            fragment.viewModel?.trackDialogAction("discard_tapped")
            dialog.dismiss()
            activity.finish()
        } else {
            fragment.viewModel?.trackDialogAction("discard_tapped")
            fragment.viewModel?.apply {
                // Falls back to 0 when writeReviewData or its resId is null.
                val resId = writeReviewData?.resId ?: 0
                // The media kit delegate is expected to be the app's implementation.
                MediaKit.delegate as AppMediaKitDelegate
                RestaurantUploadManager.getInstance().deleteDraft(
                    resId, null, 1523, BasePreferencesManager.getUserId().toString(), reviewText
                )
            }
            dialog.dismiss()
            if (activity is WriteReviewActivity) {
                (activity as WriteReviewActivity).switchReviewType(reviewId, reviewSource, true)
            }
        }
    }

    override fun onCancelTapped(tappedItem: ActionItemData) {
        fragment.viewModel?.trackDialogAction("cancel_tapped")
        val activity = activity
        if (activity is WriteReviewActivity) {
            activity.isTypeChangeReverted = true
            with(activity) {
                // When the selected button is dining the second radio ends up checked, otherwise
                // the first, so exactly one of the two is checked afterwards.
                if (selectedTypeButton.id == R.id.dining) {
                    typeRadioButtons[0].isChecked = false
                    typeRadioButtons[1].isChecked = true
                } else {
                    typeRadioButtons[0].isChecked = true
                    typeRadioButtons[1].isChecked = false
                }
            }
        }
        dialog.dismiss()
    }

    override fun onSubmitTapped(tappedItem: ActionItemData) {
        fragment.viewModel?.trackDialogAction("submit_tapped")
        dialog.dismiss()
        // Tag changes are pushed after the dialog closes and before the review type switch.
        WriteReviewFragment.notifyTagChanges(fragment)
        AeroBarHelper.refreshAeroBar()
        val activity = activity
        if (activity is WriteReviewActivity) {
            activity.switchReviewType(reviewId, reviewSource, false)
        }
    }

}
