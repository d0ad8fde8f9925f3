package androidx.profileinstaller

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The app's posted-action holder that SheetListDialogTaskRunnable's last arm builds as SheetPeekHeightRunnable(offset, 2, fragment, view); only kind 2
 * is called: the sheet holding [sheetContent] (a view) peeks [peekHeight] pixels high.
 */
class SheetPeekHeightRunnable(@JvmField val peekHeight: Int, @JvmField val kind: Int, @JvmField val sheet: Any?, @JvmField val sheetContent: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> BottomSheetBehavior.from((sheetContent as View).parent as View).setPeekHeight(peekHeight, false)
        }
    }
}
