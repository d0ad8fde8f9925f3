// Overrides of DrawerFormatAdapter.kt (its MediaCodecUtil.ScoreProvider getScore, Crashlytics ObjectParser parse, Bundleable.Creator fromBundle modes 0 and else, Tink c_2.a_2 g) moved out of the build: they drive ExoPlayer's private ScoreProvider, MediaCodecUtil pattern and Format/Player.Commands bundle keys and builder fields, Crashlytics' internal report transform (not served), Tink's internal key parser and Play measurement's z9.
package com.application.zomato.user.drawer

import android.os.Bundle
import android.util.JsonReader

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.measurement.internal.z9
import com.google.crypto.tink.Key
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform

import java.security.GeneralSecurityException

/**
 * mode picks what fromBundle rebuilds: 0 gives a Format and any other value a Player.Commands.
 * getScore, parse and g ignore mode.
 */
class DrawerFormatAdapterLibraryBranches(val mode: Int) : Bundleable.Creator<Bundleable>,
    MediaCodecUtil.ScoreProvider<Any?>,
    com.google.crypto.tink.internal.c_2.a_2<com.google.crypto.tink.internal.t>,
    CrashlyticsReportJsonTransform.ObjectParser<Any?> {
    // Ranks Google's software codecs above the others
    override fun getScore(format: Any?): Int {
        // Any input that is not a MediaCodecInfo throws ClassCastException. The prefix test is
        // case-sensitive, so every matching info ties at 1 and all others tie at 0.
        if ((format as MediaCodecInfo).a.startsWith("OMX.google")) {
            val pattern = MediaCodecUtil.a
            return 1
        } else {
            val pattern2 = MediaCodecUtil.a
            return 0
        }
    }

    override fun parse(reader: JsonReader): Any? {
        // The whole reader is handed to the transform's static helper, whatever the mode.
        return CrashlyticsReportJsonTransform.b(reader)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (mode) {
            0 -> {
                val builder = Format.Builder()
                if (bundle != null) {
                    val classLoader = BundleableUtil::class.java.classLoader
                    val utilValue = Util.a
                    // The class loader is set before any getParcelable call so that the Metadata
                    // and DrmInitData parcelables below can be unparcelled.
                    bundle.classLoader = classLoader
                }
                // Each missing key falls back to the matching field of Format.I, so an empty
                // bundle takes all these values from it.
                val format = Format.I
                builder.a = (bundle.getString(Format.J) ?: format.a)
                builder.b = (bundle.getString(Format.L) ?: format.b)
                builder.c = (bundle.getString(Format.M) ?: format.c)
                builder.d = (bundle.getInt(Format.P, format.d))
                builder.e = (bundle.getInt(Format.Q, format.e))
                builder.f = (bundle.getInt(Format.R, format.f))
                builder.g = (bundle.getInt(Format.S, format.g))
                builder.h = (bundle.getString(Format.T) ?: format.i)
                builder.i = (bundle.getParcelable<Metadata>(Format.W) ?: format.j)
                builder.j = (bundle.getString(Format.X) ?: format.k)
                builder.k = (bundle.getString(Format.Y) ?: format.l)
                builder.l = (bundle.getInt(Format.Z, format.m))
                var i = 0
                val arrayList = ArrayList<ByteArray>()
                // Byte arrays are read under Format.d(0), Format.d(1) and so on until the first
                // missing index. Entries at 0, 1 and 3 give a two-element list and the entry at 3
                // is never read; no entry at 0 gives an empty list.
                while (true) {
                    val byteArray = bundle.getByteArray(Format.d(i))
                    if (byteArray == null) {
                        break
                    }
                    arrayList.add(byteArray)
                    i++
                }
                builder.m = arrayList
                // Unlike the fields around it, this value and the byte array under Format.N0 have
                // no fallback and stay null when their keys are absent.
                builder.n = (bundle.getParcelable<DrmInitData>(Format.G0))
                builder.o = bundle.getLong(Format.H0, format.p)
                builder.p = bundle.getInt(Format.I0, format.q)
                builder.q = bundle.getInt(Format.J0, format.r)
                builder.r = bundle.getFloat(Format.K0, format.s)
                builder.s = bundle.getInt(Format.L0, format.t)
                builder.t = bundle.getFloat(Format.M0, format.u)
                builder.u = bundle.getByteArray(Format.N0)
                builder.v = bundle.getInt(Format.O0, format.w)
                val bundle2 = bundle.getBundle(Format.P0)
                // The nested bundle is decoded by ColorInfo's own creator only when present;
                // otherwise builder.w is not touched.
                if (bundle2 != null) {
                    builder.w = ColorInfo.k.fromBundle(bundle2) as ColorInfo
                }
                builder.x = bundle.getInt(Format.Q0, format.y)
                builder.y = bundle.getInt(Format.R0, format.z)
                builder.z = bundle.getInt(Format.S0, format.A)
                builder.A = bundle.getInt(Format.T0, format.B)
                builder.B = bundle.getInt(Format.U0, format.C)
                builder.C = bundle.getInt(Format.V0, format.D)
                builder.D = bundle.getInt(Format.X0, format.E)
                builder.E = bundle.getInt(Format.Y0, format.F)
                builder.F = bundle.getInt(Format.W0, format.G)
                return Format(builder)
            }

            else -> {
                // With no integer list under Player.Commands.c, the shared Player.Commands.b is
                // returned without building anything.
                val commands = bundle.getIntegerArrayList(Player.Commands.c) ?: return Player.Commands.b
                val builder2 = Player.Commands.Builder()
                var i = 0
                // Integers are passed on in list order, duplicates included, one call per element.
                while (i < commands.size) {
                    builder2.a.a(commands.get(i))
                    i++
                }
                return builder2.b()
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun g(serialization: com.google.crypto.tink.internal.t): Key? {
        val protoSerialization = serialization as com.google.crypto.tink.internal.r?
        val serializer = com.google.crypto.tink.aead.t.a_5
        // A null serialization throws at the !!; a wrong type URL is rejected with
        // IllegalArgumentException before any bytes are parsed.
        if (protoSerialization!!.a != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
            throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
        }
        // Malformed key bytes raise InvalidProtocolBufferException, which the catch turns into
        // GeneralSecurityException, so callers see one checked exception type for bad input.
        try {
            val protoKey = com.google.crypto.tink.proto.r.L(
                com.google.crypto.tink.shaded.protobuf.k_2.a(),
                protoSerialization.c
            )
            // Any nonzero J() is refused even when the bytes parse; the throw has type Nothing, so
            // only the else branch supplies the returned Key.
            return if (protoKey.J() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            } else {
                // The variant comes from protoSerialization.e and the raw bytes from protoKey.I(),
                // and both are passed with protoSerialization.f to build the key.
                val variant = com.google.crypto.tink.aead.t.a(protoSerialization.e)
                val keyBytes = protoKey.I().toByteArray()
                com.google.crypto.tink.aead.q.a(
                    variant,
                    z9(com.google.crypto.tink.util.a_2.a(keyBytes)),
                    protoSerialization.f
                )
            }
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
    }
}
