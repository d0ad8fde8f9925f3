package androidx.camera.camera2.internal.compat

import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.tabbed.fragment.TabsFragment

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
        }
    }
}
