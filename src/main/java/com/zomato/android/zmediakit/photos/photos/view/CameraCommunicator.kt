package com.zomato.android.zmediakit.photos.photos.view

/** The app's side of the camera screens: told when the user acts on the camera. */
interface CameraCommunicator {
    /** The screen's done action was tapped. */
    fun onActionClicked()

    fun onTakePicture()

    fun onFlashToggled()
}
