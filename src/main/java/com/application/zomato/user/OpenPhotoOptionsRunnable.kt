package com.application.zomato.user

/** Opens the photo options of [activity]; posted with a delay so the keyboard closes first. */
class OpenPhotoOptionsRunnable(private val activity: EditProfileActivity) : Runnable {
    override fun run() = activity.openPhotoOptions()
}
