// Members of Mp3ExtractorsFactory.kt (the Compose runtime outlines applyUpdateAndWrapComposer and invokeAndRecordKeys, the Room outline putAndNewIntersectingSet, and the Facebook app-events settings callback, the Firestore cursor reader and the ExoPlayer ad-group creator) moved out of the build: they drive R8-renamed internals of Compose, Room, Facebook, Firestore and ExoPlayer, which the served libraries do not expose.
package androidx.camera.core

import android.database.Cursor
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import android.os.Bundle
import android.net.Uri

/**
 * Acts as three unrelated callbacks at once: a feature-state callback, a creator that rebuilds an
 * AdGroup from a Bundle, and a function from a Cursor row to a Long. The companion helpers keep no
 * state and work only on their arguments.
 */
class Mp3ExtractorsFactoryLibraryBranches : FeatureManager.Callback, Bundleable.Creator<AdPlaybackState.AdGroup>,
    com.google.firebase.firestore.util.Function<Cursor, Long> {
    companion object {
        /**
         * Runs Updater.b on composer with view and update, then calls composer.o(). The returned
         * s0 is built from currentComposer, not from composer.
         */
        @JvmStatic
        fun applyUpdateAndWrapComposer(composer: ComposerImpl, view: androidx.compose.ui.platform.m1, update: Function2<Any?, Any?, Unit>, presenter: ComposerImpl, key: String, currentComposer: ComposerImpl): androidx.compose.runtime.s0<*> {
            Updater.b(composer, view, update)
            composer.o()
            return  androidx.compose.runtime.s0<Any?>(currentComposer)
        }
        /**
         * HashMap.put replaces any entry already stored under key. The returned set is new and
         * empty, with size only as its initial capacity, so it holds nothing from the map. A
         * negative size makes the HashSet constructor throw, but only after the put has already
         * happened.
         */
        @JvmStatic
        fun putAndNewIntersectingSet(intermediate: java.util.HashMap<String, androidx.room.util.c_2.a_2>, key: String, entry: androidx.room.util.c_2.a_2, size: Int): HashSet<Any?> {
            intermediate.put(key, entry)
            val intersecting = java.util.HashSet<Any?>(size)
            return intersecting
        }
        /**
         * The two A calls run only after invoke returns, in the order key1 then key2.
         */
        @JvmStatic
        fun invokeAndRecordKeys(key: Int, view: ComposableLambdaImpl, composer: androidx.compose.runtime.s0<*>, composableLambda: androidx.compose.runtime.e_2, key1: Int, key2: Int): Unit {
            view.invoke(composer, composableLambda, key)
            composableLambda.A(key1)
            composableLambda.A(key2)
        }
    }
    /**
     * Does nothing when enabled is false, or when the crash shield reports AppEventsManager as
     * crashing.
     */
    override fun onCompleted(enabled: Boolean): Unit {
        if (enabled) {
            val javaClass = com.facebook.appevents.AppEventsManager::class.java
            val isCrashing = com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(javaClass)
            if (!isCrashing) {
                try {
                    val callback = com.facebook.appevents.n()
                    // The new n instance is added to the shared list e before loadAppSettingsAsync
                    // is called, so it is already registered when the load starts.
                    val callbacks = FetchedAppSettingsManager.e
                    callbacks.add(callback)
                    FetchedAppSettingsManager.loadAppSettingsAsync()
                } catch (th: Throwable) {
                    // Any Throwable, including Errors, goes to the crash shield under the same
                    // class instead of propagating to the caller.
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, javaClass)
                }
            }
        }
    }
    /**
     * Reads only the first column of the row the cursor is on now, so the caller must have moved
     * the cursor to a row first.
     */
    override fun apply(t: Cursor): Long {
        val value = t.getLong(0)
        return value
    }
    /**
     * For missing keys, Bundle returns 0 from getLong and getInt and false from getBoolean. For
     * example, an empty bundle gives time 0, count 0 and empty arrays.
     */
    override fun fromBundle(bundle: Bundle): AdPlaybackState.AdGroup {
        val time = bundle.getLong(AdPlaybackState.AdGroup.i)
        val count = bundle.getInt(AdPlaybackState.AdGroup.j)
        val originalCount = bundle.getInt(AdPlaybackState.AdGroup.p)
        // The URI list keeps its order when it becomes an array, so URI i lines up with index i of
        // the int and long arrays.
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
