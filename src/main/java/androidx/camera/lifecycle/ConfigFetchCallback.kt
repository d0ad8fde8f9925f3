package androidx.camera.lifecycle

import com.google.android.gms.tasks.OnFailureListener
import com.zomato.appupdate.helpers.AppUpdateEventTracker

// One callback type for several call sites; `kind` selects which one.
class ConfigFetchCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) :
    OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        // A null tracker skips tracking. A metadata argument that is not a HashMap makes the cast
        // throw.
        val tracker = target as AppUpdateEventTracker?
        val metadata = argument as HashMap<String, Any?>
        tracker?.trackEvent("APP_UPDATE_INFO_FAILED", e, metadata)
    }
}
