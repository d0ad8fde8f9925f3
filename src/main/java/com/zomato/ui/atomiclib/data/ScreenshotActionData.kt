package com.zomato.ui.atomiclib.data

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.lang.ref.WeakReference

/** The data of a "share a screenshot" action: the text to share with it, and the view to capture, set by the screen. */
class ScreenshotActionData(
    @SerializedName("share_text") @Expose val shareText: String? = null
) : ActionData {
    @Transient
    var view: WeakReference<View?>? = null

    /** Set by the screen once [view] is ready, so the capture is shared. */
    @Transient
    var shouldShare: Boolean = false
}
