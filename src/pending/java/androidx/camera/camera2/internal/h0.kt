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

class h0 : Bundleable.Creator<Timeline.Period>,
    Transformer<CrashlyticsReport, ByteArray> {

    companion object {
        @JvmStatic
        fun e(
            map: HashMap<Int?, String?>,
            key1: Int?, value1: String?,
            key2: Int, value2: String?
        ): Int? = key2.also {
            // key1 is written before key2, so when the keys are equal value2 wins; key2 is
            // returned.
            map[key1] = value1
            map[key2] = value2
        }

        @JvmStatic
        fun a(float: Float, density: Density): Int =
            density.w0(float).let {
                // An infinite pixel value maps to Int.MAX_VALUE, because roundToInt would
                // otherwise clamp or fail.
                if (it.isInfinite()) {
                    Int.MAX_VALUE
                } else {
                    it.roundToInt()
                }
            }

        @JvmStatic
        fun b(density: Density, size: Long): Long = if (size != Size.d) {
            _COROUTINE.a.b(
                com.application.zomato.R(Size.d(size)),
                com.application.zomato.R(Size.b(size))
            )
        } else {
            DpSize.d
        }

        @JvmStatic
        fun c(density: Density, sp: Long): Float {
            // Only sp-typed units pass this check; any other unit throws IllegalStateException
            // with this message.
            check(TextUnitType.a(TextUnit.b(sp), TextUnitType.c)) {
                "Only Sp can convert to Px"
            }
            // The px result is density times the sp value times v0.
            return density.density * (TextUnit.c(sp) * density.v0())
        }

        @JvmStatic
        fun d(density: Density, size: Long): Long {
            // Unspecified DpSize.d maps back to Size.d; otherwise each dimension is converted to
            // px separately.
            return if (size != DpSize.d) {
                SizeKt.a(
                    density.w0(DpSize.b(size)),
                    density.w0(DpSize.a(size))
                )
            } else {
                Size.d
            }
        }

        @JvmStatic
        fun g(value: String, context: Any?) =
            StringBuilder(value).append(context).toString()

        @JvmStatic
        fun h(builder: StringBuilder, obj1: ColorData?, obj2: String?): String =
            builder.append(obj1).append(obj2).toString()

        @JvmStatic
        fun i(args: Array<Any?>, count: Int, value: String, message: String?): String {
            // Only the first count arguments are passed to the format.
            val result = java.lang.String.format(value, *args.copyOf(count))
            // The message names the expression in the error thrown when result is null.
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }

        @JvmStatic
        fun j(
            obj1: String?,
            message1: String?,
            obj2: String?,
            message2: String?,
            obj3: String?,
            message3: String?,
            obj4: String?,
            message4: String?,
            obj5: String?,
            message5: String?
        ) {
            // Each parameter is checked in order, so the first null one sets the exception
            // message.
            Intrinsics.checkNotNullParameter(obj1, message1)
            Intrinsics.checkNotNullParameter(obj2, message2)
            Intrinsics.checkNotNullParameter(obj3, message3)
            Intrinsics.checkNotNullParameter(obj4, message4)
            Intrinsics.checkNotNullParameter(obj5, message5)
        }
    }

    override fun apply(input: CrashlyticsReport): ByteArray {
        // The report is serialized to JSON and encoded as UTF-8 bytes.
        return CrashlyticsReportJsonTransform.a.a(input).toByteArray(Charset.forName("UTF-8"))
    }

    override fun fromBundle(bundle: Bundle): Timeline.Period {
        // Missing keys fall back to defaults: window 0, unset duration, position 0, not a
        // placeholder.
        val windowIndex = bundle.getInt(Timeline.Period.h, 0)
        val durationUs = bundle.getLong(Timeline.Period.i, C.TIME_UNSET)
        val positionInWindowUs = bundle.getLong(Timeline.Period.j, 0)
        val isPlaceholder = bundle.getBoolean(Timeline.Period.k, false)
        val adPlaybackStateBundle = bundle.getBundle(Timeline.Period.l)
        val adPlaybackState =
            if (adPlaybackStateBundle != null) AdPlaybackState.m.fromBundle(adPlaybackStateBundle) as AdPlaybackState else AdPlaybackState.g
        val period = Timeline.Period()
        // The id and uid are left null.
        period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder)
        return period
    }
}
