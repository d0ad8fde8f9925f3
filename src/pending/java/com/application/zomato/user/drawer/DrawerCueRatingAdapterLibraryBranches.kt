// Overrides of DrawerCueRatingAdapter.kt (its Bundleable.Creator fromBundle, modes 0 and else, and Crashlytics' CrashlyticsReportJsonTransform.ObjectParser parse) moved out of the build: they drive ExoPlayer's private HeartRating/Rating/Cue bundle keys and Cue.Builder fields, and Crashlytics' internal report transform, which is not served.
package com.application.zomato.user.drawer

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.util.JsonReader

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.Assertions
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform

/**
 * mode picks what fromBundle rebuilds: 0 gives a HeartRating and any other value a Cue. parse
 * ignores mode.
 */
class DrawerCueRatingAdapterLibraryBranches(val mode: Int) : Bundleable.Creator<Bundleable>,
    CrashlyticsReportJsonTransform.ObjectParser<Any?> {
    override fun parse(jsonReader: JsonReader): Any? {
        // The whole reader is handed to the transform's static helper, whatever the mode.
        return CrashlyticsReportJsonTransform.b(jsonReader)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (mode) {
            0 -> {
                // The int under Rating.a must equal 0; a missing key reads as -1, and
                // checkArgument then throws IllegalArgumentException before anything is built.
                Assertions.checkArgument(bundle.getInt(Rating.a, -1) == 0)
                // If the boolean under HeartRating.e is absent or false, the unrated HeartRating()
                // is returned and HeartRating.f is never read; otherwise f, defaulting to false,
                // becomes the constructor argument.
                return if (bundle.getBoolean(HeartRating.e, false)) HeartRating(
                    bundle.getBoolean(
                        HeartRating.f,
                        false
                    )
                ) else HeartRating()
            }

            else -> {
                // Each builder field is set only when its key is present, so a missing key leaves
                // that field at the builder's own default.
                val builder = Cue.Builder()
                val charSequence = bundle.getCharSequence(Cue.s)
                if (charSequence != null) {
                    builder.a = charSequence
                }
                // getSerializable gives null for a missing key, and a stored value of another type
                // fails the cast with ClassCastException.
                val serializable = bundle.getSerializable(Cue.t) as Layout.Alignment?
                if (serializable != null) {
                    builder.c = serializable
                }
                val serializable2 = bundle.getSerializable(Cue.u) as Layout.Alignment?
                if (serializable2 != null) {
                    builder.d = serializable2
                }
                val bitmap = bundle.getParcelable<Parcelable>(Cue.v) as Bitmap?
                if (bitmap != null) {
                    builder.b = bitmap
                }
                // This pair is all-or-nothing: if only one of Cue.w and Cue.x exists, neither
                // field is copied.
                if (bundle.containsKey(Cue.w) && bundle.containsKey(Cue.x)) {
                    builder.e = bundle.getFloat(Cue.w)
                    builder.f = bundle.getInt(Cue.x)
                }
                if (bundle.containsKey(Cue.y)) {
                    builder.g = (bundle.getInt(Cue.y))
                }
                if (bundle.containsKey(Cue.z)) {
                    builder.h = (bundle.getFloat(Cue.z))
                }
                if (bundle.containsKey(Cue.A)) {
                    builder.i = (bundle.getInt(Cue.A))
                }
                // The same all-or-nothing rule holds here: builder.k and builder.j are set only
                // when both Cue.C and Cue.B are present.
                if (bundle.containsKey(Cue.C) && bundle.containsKey(Cue.B)) {
                    builder.k = bundle.getFloat(Cue.C)
                    builder.j = bundle.getInt(Cue.B)
                }
                if (bundle.containsKey(Cue.D)) {
                    builder.l = bundle.getFloat(Cue.D)
                }
                if (bundle.containsKey(Cue.E)) {
                    builder.m = bundle.getFloat(Cue.E)
                }
                // Order matters: Cue.F sets o and switches n on, then the next check switches n
                // off unless the boolean under Cue.G is true. For example, F present with G
                // missing ends with o kept and n false.
                if (bundle.containsKey(Cue.F)) {
                    builder.o = bundle.getInt(Cue.F)
                    builder.n = true
                }
                if (!bundle.getBoolean(Cue.G, false)) {
                    builder.n = false
                }
                if (bundle.containsKey(Cue.H)) {
                    builder.p = bundle.getInt(Cue.H)
                }
                if (bundle.containsKey(Cue.I)) {
                    builder.q = bundle.getFloat(Cue.I)
                }
                return builder.a()
            }
        }
    }
}
