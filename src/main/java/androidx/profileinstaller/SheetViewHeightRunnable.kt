// The posted resize that TwoArgumentTaskRunnable's last arm hands a sheet's view; no file holds this holder (R8 put it in this package).
package androidx.profileinstaller

import android.view.View

/** Runs task [kind] on [sheet] and [sheetContent]; kind 2 sets view [sheetContent]'s height to [height] px ([sheet] is its sheet). */
class SheetViewHeightRunnable(@JvmField val height: Int, @JvmField val kind: Int, @JvmField val sheet: Any?, @JvmField val sheetContent: Any?) : Runnable {
    override fun run() {
        if (kind == 2) {
            val view = sheetContent as View
            val layoutParams = view.layoutParams ?: return
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }
}
