package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface
import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.tabbed.fragment.TabsFragment
import java.io.IOException

/**
 * Runs one of several small actions, chosen by [a], on the objects [b], [c] and [d].
 */
class u(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Runnable {

    override fun run() {
        when (a) {
            // Case 0: forwards the session and surface to the wrapped callback
            0 -> {
                val callback = b as j_2.c_2
                val session = c as CameraCaptureSession?
                val surface = d as Surface?

                b_2.a(
                    callback.a,
                    session,
                    surface
                )
            }

            // Case 1: Logic from TabsFragment
            1 -> {
                val tabsFragment = b as TabsFragment
                val updateData = c as UpdateProfileActionData?
                val callback = d as Function0<Unit>

                // Nothing runs when the location snippet is null, and in that case the completion
                // callback is never invoked.
                tabsFragment.locationSnippet?.updateProfileImage(
                    updateData?.image,
                    callback
                )
            }
            else -> {
                // Case 2: delivers a Retrofit result, or a failure if the call was canceled
                val wrapper = b as retrofit2.e_2.b_2.a
                val responseCallback = c as retrofit2.c_2
                val response = d as retrofit2.s?

                val call = wrapper.`this$0`

                // A canceled call reports an IOException failure even if a response has arrived,
                // so the callback never sees both outcomes.
                if (call.b.h()) {
                    responseCallback.onFailure(call, IOException("Canceled"))
                } else {
                    responseCallback.onResponse(call, response)
                }
            }
        }
    }
}
