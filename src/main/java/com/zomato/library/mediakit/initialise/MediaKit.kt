package com.zomato.library.mediakit.initialise

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the media kit asks of the app: to run the click actions of its pages. */
interface MediaKitDelegate {
    fun handleClickAction(activity: Activity, actionItemData: ActionItemData?)
}

/** The app's side of media tracking; media clicks are tracked only while one is set. */
interface MediaKitCommunicator {
    /** The camera page's done action was tapped. */
    fun onActionClicked()

    /** A picture is being taken. */
    fun onTakePicture()

    /** The camera's flash mode was changed. */
    fun onFlashToggled()
}

/** The media kit's hooks into the app, set by the app when it starts. */
object MediaKit {
    @JvmField
    var delegate: MediaKitDelegate? = null

    @JvmStatic
    var communicator: MediaKitCommunicator? = null
}
