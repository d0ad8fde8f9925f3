package androidx.camera.core.impl

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Window helpers of the popups: [s] paints the window's background in one colour (0: transparent). */
object f1 {
    @JvmStatic
    fun s(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
