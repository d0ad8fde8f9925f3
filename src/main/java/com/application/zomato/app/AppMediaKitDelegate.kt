package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.library.mediakit.initialise.MediaKitCommunicator
import com.zomato.library.mediakit.initialise.MediaKitDelegate
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.zdatakit.restaurantModals.ReviewTag

/**
 * The app's side of the media kit: its pages' click actions run through the app's click action
 * handler; its camera events are tracking only, so each does nothing.
 */
class AppMediaKitDelegate : MediaKitDelegate, MediaKitCommunicator {

    override fun onActionClicked() = Unit

    override fun onTakePicture() = Unit

    override fun onFlashToggled() = Unit

    override fun handleClickAction(activity: Activity, actionItemData: ActionItemData?) {
        ZCommonsInit.communicatorOrNull()?.resolveActionItem(actionItemData, null, context = activity)
    }

    /**
     * The write-review page for the bookmark [bookmarkId], opened from [source] with the tag [reviewTag].
     * The link format is assumed: no first-commit file names it (README, "Names written from callers").
     */
    fun createIntent(activity: Activity?, bookmarkId: Int, source: String, reviewTag: ReviewTag?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("zomato://write_review?bookmark_id=$bookmarkId&source=$source"))
            .putExtra("review_tag", reviewTag)
}
