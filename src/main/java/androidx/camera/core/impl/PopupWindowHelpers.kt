package androidx.camera.core.impl

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Window helpers of the popups: [setWindowBackgroundColor] paints the window's background in one colour (0: transparent). */
object PopupWindowHelpers {
    @JvmStatic
    fun setWindowBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
