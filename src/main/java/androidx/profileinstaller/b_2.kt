package androidx.profileinstaller

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The app's posted-action holder that n0's last arm builds as b_2(offset, 2, fragment, view); only kind 2
 * is called: the sheet holding [d] (a view) peeks [a] pixels high.
 */
class b_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (b) {
            2 -> BottomSheetBehavior.from((d as View).parent as View).setPeekHeight(a, false)
        }
    }
}
