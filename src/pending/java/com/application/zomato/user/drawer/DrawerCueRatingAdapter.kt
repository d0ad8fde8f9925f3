package com.application.zomato.user.drawer

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.util.JsonReader
import androidx.arch.core.util.Function

import com.application.zomato.tabbed.data.SideBarContainer
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.TabData2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.w
import com.google.android.exoplayer2.util.Assertions
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.AppUpdateTracker
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.init.AtomicUiInitializer
import com.zomato.ui.lib.utils.MediaUtils

/**
 * Shared implementation of several callbacks; [mode] selects the behaviour of [apply] and [fromBundle].
 */
class DrawerCueRatingAdapter(val mode: Int) : Function<Any?, Any?>, Bundleable.Creator<Bundleable>,
    DrmSessionManager.DrmSessionReference, ExtractorsFactory, CrashlyticsReportJsonTransform.ObjectParser<Any?>,
    MediaUtils.MediaEventListener, OnFailureListener, w.b_2 {
    /**
     * The headers come from networkConfig() on every call, matching DrawerFormatAdapter.
     */
    override fun a(dataSpec: DataSpec): DataSpec {
        return dataSpec.c(AtomicUiInitializer.networkConfig().requestHeaders())
    }

    /**
     * Mode 0 needs a non-null TabData2, or the cast throws.
     */
    override fun apply(tData: Any?): Any? {
        when (mode) {
            0 -> {
                // Icon code of the first side bar item
                val sideBarContainer: SideBarContainer? = (tData as TabData2).sideBarContainer
                val items = sideBarContainer?.items
                // A null container, items list, item, iconData or code gives null. Unlike the
                // title lookup, this never falls back to "".
                val item = if (sideBarContainer == null || items == null) {
                    null
                } else {
                    kotlin.collections.k_2.A(items) as SideBarItem?
                }
                return (item ?.iconData ?.code)
            }

            else -> {
                val resource = tData as Resource<*>?
                val i = CartFragmentViewModel.stable
                return true
            }
        }
    }

    override fun b(uri: Uri): Uri {
        return uri
    }

    /**
     * The URI and headers are ignored, and the result is the same as the no-argument overload.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    /**
     * Each call builds a new Ac4Extractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(Ac4Extractor())
    }

    override fun parse(jsonReader: JsonReader): Any? {
        return CrashlyticsReportJsonTransform.b(jsonReader)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (mode) {
            0 -> {
                // A bundle without the Rating.a key reads -1, so it fails this check just like a
                // wrong type does.
                Assertions.checkArgument(bundle.getInt(Rating.a, -1) == 0)
                // If the e flag is false, an unrated HeartRating is built and f is never read.
                return if (bundle.getBoolean(HeartRating.e, false)) HeartRating(
                    bundle.getBoolean(
                        HeartRating.f,
                        false
                    )
                ) else HeartRating()
            }

            else -> {
                // Each field is set only when its key is present; otherwise the builder default
                // stays.
                val builder = Cue.Builder()
                val charSequence = bundle.getCharSequence(Cue.s)
                if (charSequence != null) {
                    builder.a = charSequence
                }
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
                // e and f are set as a pair, and only when both keys exist. One key without the
                // other is ignored.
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
                // k and j follow the same both-or-neither rule.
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
                if (bundle.containsKey(Cue.F)) {
                    builder.o = bundle.getInt(Cue.F)
                    builder.n = true
                }
                // This has to run after the F check. n ends true only when F exists and G is true,
                // and a missing G clears it even when F is set.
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

    /**
     * With no provider the event is dropped. With a provider, a null scratchAppId throws at the
     * !!.
     */
    override fun onMediaEvent(playedMs: Long, scratchAppId: String?) {
        val provider = AtomicUiInitializer.mediaEventProvider
        if (provider != null) {
            provider.onMediaEvent(playedMs, scratchAppId!!)
        }
    }

    /**
     * A failure clears updateInProgress before the failure is tracked.
     */
    override fun onFailure(exception: Exception) {
        InAppUpdateHelperImpl.updateInProgress.setValue(false)
        AppUpdateTracker.track("inApp_manual_update_failure")
    }

    /**
     * The class holds only mode, so there is nothing to release.
     */
    override fun release() {
    }
}
