// The posted resize that TwoArgumentTaskRunnable's last arm hands a sheet's view; no file holds this holder (R8 put it in this package).
package androidx.profileinstaller

import android.view.View

/** Runs task [b] on [c] and [d]; kind 2 sets view [d]'s height to [a] px ([c] is its sheet). */
class b(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        if (b == 2) {
            val view = d as View
            val layoutParams = view.layoutParams ?: return
            layoutParams.height = a
            view.layoutParams = layoutParams
        }
    }
}
