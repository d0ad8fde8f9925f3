// Roles of AppServices.kt (class e_2) moved out of the build: its Facebook FeatureManager.Callback, datatransport SQLiteEventStore.Function, ExoPlayer (ExtractorsFactory, AdPlaybackState Bundleable.Creator, ListenerSet.Event and its analytics-event constructor), Tink AES-GCM key parser and Firestore Function roles, and the Room TableInfo string helper.
package androidx.compose.animation

import android.database.Cursor
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import com.application.zomato.user.drawer.FeatureCallback
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.filament.utils.Float3
import com.google.android.gms.measurement.internal.z9
import com.google.crypto.tink.Key
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.util.CrystalInAppState
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

/**
 * The class holds no fields, so each interface method depends only on its arguments and one
 * instance can serve all these roles at once.
 */
class AppServicesLibraryBranches() : FeatureManager.a_2,
        com.google.android.datatransport.runtime.scheduling.persistence.q.a_2,
        com.google.android.exoplayer2.extractor.i_2,
        com.google.android.exoplayer2.h_2.a_2,
        com.google.crypto.tink.internal.c_2.a_2,
        com.google.firebase.firestore.util.f_2,
        com.google.android.exoplayer2.util.r.a_2 {

    /**
     * All three arguments are ignored and construction goes to the no-argument constructor, so the
     * result is identical to it.
     */
    constructor(
        eventTime: com.google.android.exoplayer2.analytics.b_2.a_2?,
        loadEventInfo: com.google.android.exoplayer2.source.p?,
        mediaLoadData: com.google.android.exoplayer2.source.t?
    ) : this()

    companion object {
        // Joins prefix, expected, separator and found through their toString forms, and a null
        // table info is written as "null".
        @JvmStatic
        fun tableInfoMismatchText(
            prefix: String,
            expected: androidx.room.util.c_2?,
            separator: String?,
            found: androidx.room.util.c_2?
        ): String = StringBuilder(prefix).append(expected).append(separator).append(found).toString()
    }

    /**
     * Every call returns a new one-element array holding a fresh MatroskaExtractor, so callers
     * never share an extractor instance.
     */
    fun a(): Array<com.google.android.exoplayer2.extractor.e_2> =
            arrayOf<com.google.android.exoplayer2.extractor.e_2>(MatroskaExtractor())

    override fun apply(`object`: Any?): Any? {
        // The argument must be a Cursor already positioned on a row, or the cast fails with
        // ClassCastException; column 0 is read as a long and returned boxed.
        val cursor = `object` as Cursor
        return cursor.getLong(0)
    }

    /**
     * The uri and response headers are ignored, so every stream gets the same extractor list as
     * a().
     */
    override fun c(uri: Uri?, responseHeaders: Map<*, *>?): Array<com.google.android.exoplayer2.extractor.e_2> =
            a()

    override fun f(bundle: Bundle): com.google.android.exoplayer2.h_2 {
        // A missing ad-group list yields an empty array instead of an error.
        val adGroupBundles = bundle.getParcelableArrayList<Bundle>(com.google.android.exoplayer2.source.ads.a_2.i)
        val adGroups: Array<com.google.android.exoplayer2.source.ads.a_2.a_3> = if (adGroupBundles == null) {
            emptyArray()
        } else {
            // Each nested bundle is rebuilt through a_3.q.f and cast back, so the order of the ad
            // groups stays the same as in the stored list.
            Array(adGroupBundles.size) { index ->
                com.google.android.exoplayer2.source.ads.a_2.a_3.q.f(adGroupBundles[index])
                        as com.google.android.exoplayer2.source.ads.a_2.a_3
            }
        }
        // A missing resume position falls back to 0 and a missing removed-group count also falls
        // back to 0.
        val adResumePositionUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.j, 0L)
        val contentDurationUs = bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.k, -9223372036854775807L)
        val removedAdGroupCount = bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.l, 0)
        // The first constructor argument is always null here; only the groups and the three values
        // read from the bundle are restored.
        return com.google.android.exoplayer2.source.ads.a_2(
            null,
            adGroups,
            adResumePositionUs,
            contentDurationUs,
            removedAdGroupCount
        )
    }

    @Throws(GeneralSecurityException::class)
    override fun g(serializedKey: com.google.crypto.tink.internal.t): Key {
        val serialization = serializedKey as com.google.crypto.tink.internal.r
        // A wrong type URL raises IllegalArgumentException, which is not a
        // GeneralSecurityException, so callers catching only the declared type will not catch it.
        if (serialization.a != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
        try {
            val value: ByteString = serialization.c
            // The key proto is parsed from serialization.c with the registry from k_2.a(); a
            // malformed payload reaches the catch below.
            val keyProto = com.google.crypto.tink.proto.l_2.L(com.google.crypto.tink.shaded.protobuf.k_2.a(), value)
            // Any key version other than 0 is refused before its size is checked.
            if (keyProto.J() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val size = keyProto.I().size()
            // Only 16, 24 or 32 key bytes pass, e.g. a 20-byte key throws
            // InvalidAlgorithmParameterException with its size in the message.
            if (size != 16 && size != 24 && size != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(size)
                    )
                )
            }
            val keySize: Int? = size
            // The IV size of 12 and the tag size of 16 are fixed here, not read from the
            // serialization.
            val ivSize: Int? = 12
            val tagSize: Int? = 16
            // The variant comes from serialization.e, while serialization.f is copied onto the
            // builder further down.
            val variant = com.google.crypto.tink.aead.l_2.a(serialization.e)
            if (keySize == null) {
                throw GeneralSecurityException("Key size is not set")
            }
            if (ivSize == null) {
                throw GeneralSecurityException("IV size is not set")
            }
            if (tagSize == null) {
                throw GeneralSecurityException("Tag size is not set")
            }
            val parameters = com.google.crypto.tink.aead.k_2(keySize, ivSize, tagSize, variant)
            // The returned Key comes from builder.a() after the parameters, the wrapped key bytes
            // and serialization.f have been stored on the builder fields.
            val builder = com.google.crypto.tink.aead.i_2.a_2()
            builder.a = parameters
            val keyBytes = keyProto.I().toByteArray()
            builder.b = z9(com.google.crypto.tink.util.a_2.a(keyBytes))
            builder.c = serialization.f
            return builder.a()
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    /**
     * The listener must be a b_2, or the cast throws ClassCastException; its g0() is then called
     * with no arguments.
     */
    override fun invoke(listener: Any?) {
        (listener as com.google.android.exoplayer2.analytics.b_2).g0()
    }

    override fun j(enabled: Boolean) {
        // Nothing is registered when enabled is false or com.facebook.s.b() returns false;
        // otherwise three callbacks are registered, one each for CrashReport, ErrorReport and
        // AnrReport.
        if (enabled && com.facebook.s.b()) {
            FeatureManager.a(FeatureCallback(1), FeatureManager.Feature.CrashReport)
            FeatureManager.a(com.facebook.appevents.l_2(1), FeatureManager.Feature.ErrorReport)
            FeatureManager.a(com.facebook.appevents.m(1), FeatureManager.Feature.AnrReport)
        }
    }
}
