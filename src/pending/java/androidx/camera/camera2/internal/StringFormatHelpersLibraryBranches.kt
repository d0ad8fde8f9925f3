// Parts of StringFormatHelpers.kt moved out of the build: its Crashlytics report Transformer (Crashlytics is not served), its ExoPlayer Timeline.Period creator (it reads the period's private bundle keys, scrambled Period.h..l, and AdPlaybackState's scrambled m), and four Compose Density conversions written in the compiled value-class forms (Size.d, DpSize.d, TextUnit.b/c, Density.w0/v0) that only the Compose compiler emits.
package androidx.camera.camera2.internal

import android.os.Bundle
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.ui.atomiclib.data.ColorData
import java.nio.charset.Charset
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import kotlin.math.roundToInt

/**
 * Implements two unrelated interfaces: apply turns a crash report into bytes and fromBundle
 * rebuilds a Timeline.Period. The companion object holds density-based conversions that do not
 * depend on an instance.
 */
class StringFormatHelpersLibraryBranches : Bundleable.Creator<Timeline.Period>,
    Transformer<CrashlyticsReport, ByteArray> {

    companion object {
        @JvmStatic
        fun toRoundedPx(float: Float, density: Density): Int =
            density.w0(float).let {
                // Both positive and negative infinity give Int.MAX_VALUE here. A NaN goes on to
                // roundToInt, which throws IllegalArgumentException.
                if (it.isInfinite()) {
                    Int.MAX_VALUE
                } else {
                    it.roundToInt()
                }
            }

        @JvmStatic
        fun sizeToDpSize(density: Density, size: Long): Long = if (size != Size.d) {
            _COROUTINE.a.b(
                com.application.zomato.R(Size.d(size) / density.density),
                com.application.zomato.R(Size.b(size) / density.density)
            )
        } else {
            DpSize.d
        }

        @JvmStatic
        fun spToPx(density: Density, sp: Long): Float {
            // If the unit read from sp is not TextUnitType.c, check throws IllegalStateException
            // with this message.
            check(TextUnitType.a(TextUnit.b(sp), TextUnitType.c)) {
                "Only Sp can convert to Px"
            }
            // Example: a value of 10, v0() of 1.5 and density 2 give 10 × 1.5 × 2 = 30.
            return density.density * (TextUnit.c(sp) * density.v0())
        }

        @JvmStatic
        fun dpSizeToSize(density: Density, size: Long): Long {
            // DpSize.d maps to Size.d. Any other size has both of its parts passed through
            // density.w0, the same call toRoundedPx uses for a single value.
            return if (size != DpSize.d) {
                SizeKt.a(
                    density.w0(DpSize.b(size)),
                    density.w0(DpSize.a(size))
                )
            } else {
                Size.d
            }
        }

    }

    override fun apply(input: CrashlyticsReport): ByteArray {
        // The JSON text produced by CrashlyticsReportJsonTransform is encoded as UTF-8 bytes.
        return CrashlyticsReportJsonTransform.a.a(input).toByteArray(Charset.forName("UTF-8"))
    }

    override fun fromBundle(bundle: Bundle): Timeline.Period {
        // Each missing key falls back to a default: window index 0, duration C.TIME_UNSET,
        // position 0 and not a placeholder.
        val windowIndex = bundle.getInt(Timeline.Period.h, 0)
        val durationUs = bundle.getLong(Timeline.Period.i, C.TIME_UNSET)
        val positionInWindowUs = bundle.getLong(Timeline.Period.j, 0)
        val isPlaceholder = bundle.getBoolean(Timeline.Period.k, false)
        val adPlaybackStateBundle = bundle.getBundle(Timeline.Period.l)
        // If there is no nested ad bundle, the period gets AdPlaybackState.g.
        val adPlaybackState =
            if (adPlaybackStateBundle != null) AdPlaybackState.m.fromBundle(adPlaybackStateBundle) as AdPlaybackState else AdPlaybackState.g
        val period = Timeline.Period()
        // The id and uid arguments are both null, so the rebuilt period carries neither of them.
        period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder)
        return period
    }
}
