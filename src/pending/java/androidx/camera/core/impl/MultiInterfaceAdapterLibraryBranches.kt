// Roles of MultiInterfaceAdapter.kt moved out of the build: its Facebook FeatureManager.Callback, datatransport TransportScheduleCallback, ExoPlayer (ListenerSet.Event, CacheKeyFactory, Bundleable.Creator, ExtractorsFactory, the DataSpec resolver under UiLibUtils.Listener with scrambled DataSpec.c), Tink, Crashlytics ObjectParser and Firestore Continuation roles, Compose graphics and Filament Float4 helpers.
package androidx.camera.core.impl

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.JsonReader
import android.view.Window
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.e_2
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.filament.utils.Float4
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.Key
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.util.Util
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.utils.UiLibUtils
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs

class MultiInterfaceAdapterLibraryBranches() : FeatureManager.a_2, com.google.android.datatransport.g_2,
    com.google.android.exoplayer2.util.r.a_2<Any?>, com.google.android.exoplayer2.upstream.cache.d_2,
    com.google.android.exoplayer2.h_2.a_2<com.google.android.exoplayer2.h_2>,
    com.google.android.exoplayer2.extractor.i_2, com.google.crypto.tink.internal.o.a_2<Key, Any?>,
    CrashlyticsReportJsonTransform.a_2<Any?>, com.google.android.gms.tasks.a_2<Any?, Any?>,
    UiLibUtils.Listener {

    override fun a(dataSpec: DataSpec): DataSpec {
        // The spec is never used directly: the result is whatever c returns when given the params
        // from the AtomicLibInit singleton.
        return dataSpec.c(AtomicLibInit.getInstance().getDataSpecParams())
    }

    /**
     * The URI is returned unchanged, so no rewriting takes place at this step.
     */
    override fun b(uri: Uri): Uri {
        return uri
    }

    override fun c(uri: Uri, responseHeaders: Map<*, *>): Array<e_2> {
        // The URI and headers are ignored. Every call gets a new one-element array that holds a
        // fresh AdtsExtractor.
        return createExtractors()
    }

    /**
     * Returns the task's result, or throws its failure as a FirebaseFirestoreException,
     * converting gRPC status failures first.
     */
    override fun d(task: Task<Any?>): Any? {
        val random: SecureRandom = Util.a
        // When p() is true, the value from l() is returned after a cast to Void?. Otherwise the
        // value from k() becomes the error to throw.
        if (task.p()) {
            return task.l() as Void?
        }
        var error: Throwable = task.k()
        if (error is StatusException) {
            // Both gRPC exception types carry a status, and the value from Util.f replaces the
            // original error before the type check below.
            error = Util.f(error.status)
        } else if (error is StatusRuntimeException) {
            error = Util.f(error.status)
        }
        if (error is FirebaseFirestoreException) {
            throw error
        }
        // Any error that is not already a FirebaseFirestoreException is wrapped with code UNKNOWN
        // and keeps its message and cause.
        throw FirebaseFirestoreException(error.message, FirebaseFirestoreException.Code.UNKNOWN, error)
    }

    @Throws(IOException::class)
    override fun e(reader: JsonReader): Any? {
        return CrashlyticsReportJsonTransform.g(reader)
    }

    override fun j(enabled: Boolean) {
        // Only the true branch changes state by setting n. A false argument never clears a flag
        // that an earlier call set.
        if (enabled) {
            com.facebook.g_2.n = true
        } else {
            val sdk = com.facebook.g_2.a
        }
    }

    override fun f(bundle: Bundle): com.google.android.exoplayer2.h_2 {
        val cuesBundleList = bundle.getParcelableArrayList<Bundle>(
            com.google.android.exoplayer2.text.a_2.d
        )
        // A bundle without the cue list gives an empty ImmutableList rather than null. Otherwise
        // every stored bundle is converted through Cue.J.
        val cues: ImmutableList<Cue> = if (cuesBundleList == null) ImmutableList.of()
        else com.google.android.exoplayer2.util.d_2.a(
            Cue.J,
            cuesBundleList
        )
        // If the offset key is absent, Bundle.getLong returns 0.
        val offsetUs = bundle.getLong(
            com.google.android.exoplayer2.text.a_2.e
        )
        return com.google.android.exoplayer2.text.a_2(cues, offsetUs)
    }

    /**
     * Uses the data spec's key, falling back to its URI.
     */
    fun getCacheKey(dataSpec: DataSpec): String {
        val key = dataSpec.h
        // A spec whose h is null falls back to the text of its URI, so two specs with no key and
        // the same URI share one cache key.
        return key ?: dataSpec.a.toString()
    }

    override fun invoke(listener: Any?) {
        (listener as Player.b_2).onRenderedFirstFrame()
    }

    @Throws(GeneralSecurityException::class)
    override fun g(key: Key): Any? {
        // The key is cast before the wrapper is built, so a key of another type fails with
        // ClassCastException.
        return com.google.crypto.tink.mac.internal.a_2(key as com.google.crypto.tink.mac.a_2)
    }

    /**
     * The exception is ignored and nothing is recorded.
     */
    override fun h(e: Exception?) {
    }

    fun createExtractors(): Array<e_2> {
        return arrayOf(AdtsExtractor())
    }

    companion object {
        @JvmStatic
        fun applyOperation(target: androidx.compose.ui.graphics.l0, operand: androidx.compose.ui.graphics.a1) {
            // The same fixed second argument, n0.b, is passed on every call.
            target.n(operand, androidx.compose.ui.graphics.n0.b)
        }

        @JvmStatic
        fun yDistance(vector: Float4, value: Float): Float =
            abs(vector.y - value)
    }
}
