// Overrides of ApiFragmentRefreshListener.kt (CallbackToFutureAdapter.Resolver, SQLiteEventStore.Function, ListenerSet.Event) moved out of the build: they drive CameraX view's package-private TextureViewImplementation (scrambled e0), datatransport's package-private SQLiteEventStore.Function and ExoPlayer's package-private PlaybackInfo (scrambled g1), which the served libraries do not expose.
package androidx.camera.view

import android.database.Cursor

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.g1
import com.google.android.exoplayer2.util.ListenerSet

class ApiFragmentRefreshListenerLibraryBranches(target: Any?) : CallbackToFutureAdapter.Resolver<Void>,
        SQLiteEventStore.Function<Cursor, Any?>, ListenerSet.Event<Player.b_2> {
    @JvmField
    val target: Any? = target

    override fun apply(o: Cursor): Any? {
        val store = target as SQLiteEventStore
        // Each row is read as an id in column 0 and a name in column 1, and every one is recorded
        // as dropped for being too old.
        while (o.moveToNext()) {
            val i = o.getInt(0)
            val string = o.getString(1)
            store.d(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string)
        }
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        (target as e0).k.set(completer)
        // The returned string only labels the future for debugging.
        return "textureViewImpl_waitForNextFrame"
    }

    override fun invoke(listener: Player.b_2) {
        val info = target as g1
        listener.onTracksChanged(info.i.d)
    }
}
