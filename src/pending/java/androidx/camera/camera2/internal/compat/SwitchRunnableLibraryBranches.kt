// Branches of SwitchRunnable.kt (task types 0, 1, 5, 8) moved out of the build: they drive R8-renamed internals of CameraX (camera2 compat c0.b_2, ImageCapture.g_2, u0) and ExoPlayer (extractor o, source e0/f0) and the Pine Labs card SDK (CardIssueDateTextView), which the served libraries do not expose.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import androidx.camera.core.ImageCapture
import androidx.camera.core.u0
import com.google.android.exoplayer2.extractor.o
import com.google.android.exoplayer2.source.e0
import com.google.android.exoplayer2.source.f0
import com.pinelabs.pineperks.screens.components.CardIssueDateTextView
import android.widget.TextView

class SwitchRunnable(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (type) {
            0-> {
                (target as c0.b_2).a.onOpened(arg as CameraDevice)
            }
            1-> {
                val u = arg as u0
                val f = target as ImageCapture.g_2
                f.e.a(u)
            }
            5-> {
                val extractorFactory = arg as o
                val sourceFactory = target as e0
                // -9223372036854775807L marks an unset time
                sourceFactory.y = if (sourceFactory.r == null) extractorFactory else o.b_2(-9223372036854775807L)
                sourceFactory.z = extractorFactory.i()
                // Set only when the extractor reports the unset-time marker and F is false; it
                // then selects 7 rather than 1 for B.
                sourceFactory.A = !sourceFactory.F && extractorFactory.i() == -9223372036854775807L
                sourceFactory.B = if (sourceFactory.A) 7 else 1
                val builder = sourceFactory.g as f0
                builder.c(sourceFactory.z, extractorFactory.d(), sourceFactory.A)
                // y() runs only while v_2 is false.
                if (!sourceFactory.v_2) {
                    sourceFactory.y()
                }
            }
            8 -> {
                CardIssueDateTextView.setDateText(target as TextView, arg as String)
            }
        }
    }
}
