package androidx.camera.core

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.filament.utils.Float3
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetItemView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class d0 : FeatureManager.Callback, ExtractorsFactory, Bundleable.Creator<AdPlaybackState.AdGroup>,
    com.google.firebase.firestore.util.Function<Cursor, Long> {
    companion object {
        @JvmStatic
        fun b(vector: Float3, dist: Float): Float {
            val z = vector.z
            val distance = Math.abs(z - dist)
            return distance
        }
        @JvmStatic
        fun d(button: ZUKButton, id: Int): Int {
            return button.context.resources.getColor(id)
        }
        @JvmStatic
        fun e(snippet: SnippetItemView, id: String, colorResId: Int): Int {
            return AtomicViewUtils.resolveResourceValue(colorResId, snippet.context)
        }
        @JvmStatic
        fun g(identity: List<*>, result: Int, prime: Int): Int {
            return (identity.hashCode() + result) * prime
        }
        @JvmStatic
        fun h(view: ViewGroup, s: String, layoutId: Int, container: ViewGroup?, flag: Boolean): View {
            return  LayoutInflater.from(view.getContext()).inflate(layoutId, container, flag)
        }
        @JvmStatic
        fun i(view: RecyclerView, layoutId: Int, container: RecyclerView?, flag: Boolean): View {
            return  LayoutInflater.from(view.getContext()).inflate(layoutId, container, flag)
        }
        @JvmStatic
        fun k(composer: ComposerImpl, view: androidx.compose.ui.platform.m1, update: Function2<Any?, Any?, Unit>, presenter: ComposerImpl, key: String, currentComposer: ComposerImpl): androidx.compose.runtime.s0<*> {
            Updater.b(composer, view, update)
            composer.o()
            return  androidx.compose.runtime.s0<Any?>(currentComposer)
        }
        @JvmStatic
        fun l(stringId: Int, string: String): String {
            val string = ChatSdk.getAppContext().getResources().getString(stringId)
            return string
        }
        @JvmStatic
        fun m(str1: String, firstValue: Int, str2: String): String {
            return  StringBuilder(str1).append(firstValue).append(str2).toString()
        }
        @JvmStatic
        fun n(str1: String, str2: String): String {
            return  StringBuilder(str1).append(str2).toString()
        }
        @JvmStatic
        fun o(sb: StringBuilder, firstValue: Int?, str1: String, secondValue: Int?, str2: String): String {
            sb.append(firstValue).append(str1).append(secondValue).append(str2)
            return sb.toString()
        }
        @JvmStatic
        fun s(sb: StringBuilder, colorData: ColorData?, str1: String, isInner: Boolean?, str2: String): Unit {
            sb.append(colorData).append(str1).append(isInner).append(str2)
        }
        @JvmStatic
        fun t(sb: StringBuilder, firstValue: Int?, str1: String, secondValue: Boolean?, str2: String): Unit {
            sb.append(firstValue).append(str1).append(secondValue).append(str2)
        }
        @JvmStatic
        fun p(sb: StringBuilder, firstValue: List<*>?, str1: String): String {
            sb.append(firstValue).append(str1)
            return sb.toString()
        }
        @JvmStatic
        fun q(intermediate: java.util.HashMap<String, androidx.room.util.c_2.a_2>, f1: String, aVar: androidx.room.util.c_2.a_2, size: Int): HashSet<Any?> {
            intermediate.put(f1, aVar)
            val intersecting = java.util.HashSet<Any?>(size)
            return intersecting
        }
        @JvmStatic
        fun r(key: Int, view: ComposableLambdaImpl, composer: androidx.compose.runtime.s0<*>, composableLambda: androidx.compose.runtime.e_2, key1: Int, key2: Int): Unit {
            view.invoke(composer, composableLambda, key)
            composableLambda.A(key1)
            composableLambda.A(key2)
        }
    }
    /**
     * Registers the app events callback with the settings manager only when the feature is enabled
     * and the class is not already flagged by the crash shield; any throwable is handed to the
     * crash shield instead of propagating.
     */
    override fun onCompleted(enabled: Boolean): Unit {
        if (enabled) {
            val javaClass = com.facebook.appevents.AppEventsManager::class.java
            val isCrashing = com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(javaClass)
            if (!isCrashing) {
                try {
                    val callback = com.facebook.appevents.n()
                    val callbacks = FetchedAppSettingsManager.e
                    callbacks.add(callback)
                    FetchedAppSettingsManager.loadAppSettingsAsync()
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, javaClass)
                }
            }
        }
    }
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(
            Mp3Extractor()
        )
    }
    /**
     * Reads only column 0, so the cursor must already be positioned on a row whose first column
     * holds a long; a SQL NULL there comes back as 0.
     */
    override fun apply(t: Cursor): Long {
        val value = t.getLong(0)
        return value
    }
    /**
     * The uri and response headers are ignored, so every source gets the same single Mp3Extractor
     * list.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }
    /**
     * Each field is read by its AdGroup key; a key absent from the bundle yields 0 or false for
     * the scalars, and null for the arrays, which the constructor call below replaces with empty
     * arrays.
     */
    override fun fromBundle(bundle: Bundle): AdPlaybackState.AdGroup {
        val time = bundle.getLong(AdPlaybackState.AdGroup.i)
        val count = bundle.getInt(AdPlaybackState.AdGroup.j)
        val originalCount = bundle.getInt(AdPlaybackState.AdGroup.p)
        val uriList = bundle.getParcelableArrayList<Uri>(AdPlaybackState.AdGroup.k)
        val intArray = bundle.getIntArray(AdPlaybackState.AdGroup.l)
        val longArray = bundle.getLongArray(AdPlaybackState.AdGroup.m)
        val resumeOffset = bundle.getLong(AdPlaybackState.AdGroup.n)
        val serverSideInserted = bundle.getBoolean(AdPlaybackState.AdGroup.o)
        // missing arrays are replaced by empty ones
        return AdPlaybackState.AdGroup(time, count, originalCount, intArray ?: IntArray(0),
            uriList?.toTypedArray() ?: arrayOf<Uri>(), longArray ?: LongArray(0), resumeOffset, serverSideInserted)
    }
}
