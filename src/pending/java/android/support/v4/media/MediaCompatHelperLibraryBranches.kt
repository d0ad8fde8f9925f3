// Roles of MediaCompatHelper.kt (ExoPlayer's Bundleable.Creator h_2.a_2, ExtractorsFactory i_2 and ListenerSet.Event, Firebase platform-info's f_2.a_2, Crashlytics' CrashlyticsReportJsonTransform.a_2 and the Firebase components factory e_2 for Firebase Sessions) and its Filament Float4 and Compose-runtime helpers moved out of the build: they drive R8-renamed internals of ExoPlayer, Firebase, Crashlytics, Filament and Compose, which the served libraries do not expose.
package android.support.v4.media

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.JsonReader
import androidx.compose.runtime.c_2
import androidx.compose.runtime.q0
import androidx.compose.runtime.v0
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.extractor.i_2
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.h_2
import com.google.android.exoplayer2.l1
import com.google.android.exoplayer2.util.r
import com.google.android.filament.utils.Float4
import com.google.firebase.components.e_2
import com.google.firebase.components.s
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.platforminfo.f_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.IOException
import kotlin.jvm.internal.Intrinsics

/**
 * One instance answers every interface listed here; each override serves one of them, and none
 * keeps state.
 */
class MediaCompatHelperLibraryBranches() : h_2.a_2<h_2>, i_2,
    f_2.a_2<Context>, CrashlyticsReportJsonTransform.a_2<Any?>, r.a_2<com.google.android.exoplayer2.analytics.b_2>,
    e_2<Any?> {

    /**
     * The arguments are dropped, so this builds the same object as the no-arg constructor.
     */
    constructor(kind: Int, timeMs: Long, eventTime: com.google.android.exoplayer2.analytics.b_2.a_2?) : this()

    override fun a(): Array<com.google.android.exoplayer2.extractor.e_2> {
        // A fresh one-element array with a new Mp4Extractor on each call.
        return arrayOf<com.google.android.exoplayer2.extractor.e_2>(Mp4Extractor())
    }

    override fun b(container: s): Any? {
        // Hands the container straight to FirebaseSessionsRegistrar.e and returns its result.
        return FirebaseSessionsRegistrar.e(container)
    }

    override fun c(uri: Uri, responseHeaders: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.e_2> {
        // The uri and headers are ignored: every source gets the same list as a().
        return a()
    }

    @Throws(IOException::class)
    override fun e(reader: JsonReader): Any? {
        // An IOException from the reader passes through to the caller.
        return CrashlyticsReportJsonTransform.e(reader)
    }

    override fun f(bundle: Bundle): h_2 {
        // Receives whether the int under l1.a is 1; a bundle without that key reads -1, giving
        // false.
        com.google.android.exoplayer2.util.a_2.b(bundle.getInt(l1.a, -1) == 1)
        val percent = bundle.getFloat(PercentageRating.d, -1.0f)
        // -1.0f is both the missing-key default and the "no value" marker: a stored 42.5 builds
        // PercentageRating(42.5), while a missing key or stored -1.0 gives PercentageRating().
        return if (percent == -1.0f) PercentageRating() else PercentageRating(percent)
    }

    override fun h(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null
        // applicationInfo return the empty string.
        return if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            applicationInfo.minSdkVersion.toString()
        } else {
            ""
        }
    }

    override fun invoke(listener: com.google.android.exoplayer2.analytics.b_2) {
        listener.q()
    }

    companion object {

        fun distanceToX(point: Float4, value: Float): Float {
            // Distance along x only: x = 3 and value 5 give 2; y, z and w are ignored.
            return Math.abs(value - point.x)
        }

        fun checkComposeState(
            composer: c_2?,
            composerName: String,
            state: v0?,
            stateName: String,
            scope: q0?,
            scopeName: String
        ) {
            // Each argument is checked in turn with its paired name, and the first null one
            // throws; nothing is returned.
            Intrinsics.checkNotNullParameter(composer, composerName)
            Intrinsics.checkNotNullParameter(state, stateName)
            Intrinsics.checkNotNullParameter(scope, scopeName)
        }
    }
}
