// Branches of ClickDispatchListener.kt (task types 6) moved out of the build: they drive R8-renamed internals of the Pine Perks SDK (its selfie view's capture handler), which no served library or stand-in exposes.
package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.camera.core.ImageCapture
import com.pinelabs.pineperks.screens.activities.SelfieValidationView

class ClickDispatchListenerLibraryBranches(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                (first as SelfieValidationView).onCaptureClicked(second as ImageCapture, view)
            }
        }
    }
}
