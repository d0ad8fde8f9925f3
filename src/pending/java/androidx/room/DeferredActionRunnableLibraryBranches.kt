// Branches of DeferredActionRunnable.kt (task types 0, 1, 2, 3) moved out of the build: they drive R8-renamed internals of Room, the Facebook SDK, ExoPlayer and Firebase Performance, which the served libraries do not expose.
package androidx.room

import android.content.Context
import android.content.SharedPreferences
import android.util.Pair
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.f1
import com.google.android.exoplayer2.source.t
import com.google.android.exoplayer2.source.w
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState

/**
 * Runnable that selects one of four actions by caseIndex, casting target, payload and extra
 * separately in each case; any other index does nothing.
 */
class DeferredActionRunnableLibraryBranches(
    val target: Any?,
    val caseIndex: Int,
    val payload: Any?,
    val extra: Any?,
) : Runnable {
  override fun run() {
    when (caseIndex) {
      0 -> {
        val `this` = target!! as RoomQueryOwner
        val sql = payload!! as String
        val inputArguments = extra!! as List<*>
        throw NullPointerException()
      }

      // Case 1 sends an install ping for the application id only once, tracked in the named
      // preference file.
      1 -> {
        val context = target as Context?
        val preferenceName = payload as String?
        val applicationId = extra as String?
        if (CrashShieldHandler.b(OnDeviceProcessingManager::class.java)) return
        try {
          val sharedPreferences: SharedPreferences =
              context!!.getSharedPreferences(
                  preferenceName,
                  Context.MODE_PRIVATE,
              )
          // For example, id "123" gives the key "pingForOnDevice123", and a null id gives
          // "pingForOnDevicenull".
          val pingKey = "pingForOnDevice$applicationId"
          val lastPingTime = sharedPreferences.getLong(pingKey, 0L)
          // A missing key reads as the default 0, so both "never stored" and an explicit 0 trigger
          // the ping.
          if (lastPingTime == 0L) {
            if (!CrashShieldHandler.b(RemoteServiceWrapper::class.java)) {
              try {
                // A null applicationId throws here; the inner catch records it, and the timestamp
                // below is still written.
                RemoteServiceWrapper.b(
                    RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                    applicationId!!,
                    emptyList(),
                )
              } catch (e: Throwable) {
                CrashShieldHandler.a(RemoteServiceWrapper::class.java, e)
              }
            }
            // The timestamp is saved even when the shield skipped the send or the send failed, so
            // the ping is attempted at most once per file and id.
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putLong(pingKey, System.currentTimeMillis())
            editor.apply()
          }
        } catch (th: Throwable) {
          // A null context, a failing preferences read or any other Throwable lands here and is
          // recorded by the shield rather than thrown.
          CrashShieldHandler.a(OnDeviceProcessingManager::class.java, th)
        }
        return
      }

      // Case 2 forwards the event's int, its non-null second element and the optional load to
      // this$0.h.d; a null second element throws NullPointerException.
      2 -> {
        val `this` = target!! as f1.a_2
        @Suppress("UNCHECKED_CAST")
        val event = payload!! as Pair<Int, w.b_2>
        val mediaLoad = extra as t?
        `this`.`this$0`.h.d(event.first, event.second!!, mediaLoad)
        return
      }

      3 -> {
        // Case 3 delegates straight to the static GaugeManager.c, and each of its three arguments
        // may be null.
        GaugeManager.c(target as GaugeManager?, payload as String?, extra as ApplicationProcessState?)
        return
      }

    }
  }
}
