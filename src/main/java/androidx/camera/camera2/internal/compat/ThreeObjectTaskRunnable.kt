package androidx.camera.camera2.internal.compat

import com.application.zomato.data.UpdateProfileActionData
import com.application.zomato.tabbed.fragment.TabsFragment

/**
 * Runs one of several small actions, chosen by [kind], on the objects [target], [argument] and [extra].
 */
class ThreeObjectTaskRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Case 1: Logic from TabsFragment
            1 -> {
                val tabsFragment = target as TabsFragment
                val updateData = argument as UpdateProfileActionData?
                val callback = extra as Function0<Unit>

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
