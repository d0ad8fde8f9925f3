package androidx.camera.view

import android.database.Cursor

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.g1
import com.google.android.exoplayer2.util.ListenerSet
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment

class b0(o: Any?) : CallbackToFutureAdapter.Resolver<Void>, SwipeRefreshLayout.OnRefreshListener,
        SQLiteEventStore.Function<Cursor, Any?>, ListenerSet.Event<Player.b_2> {
    @JvmField
    val a: Any? = o

    override fun apply(o: Cursor): Any? {
        val store = a as SQLiteEventStore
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
        (a as e0).k.set(completer)
        // The returned string only labels the future for debugging.
        return "textureViewImpl_waitForNextFrame"
    }

    override fun invoke(listener: Player.b_2) {
        val info = a as g1
        listener.onTracksChanged(info.i.d)
    }

    override fun onRefresh() {
        val fragment = a as BaseApiFragment
        // Refreshing is flagged before loading so the indicator stays on while data is fetched.
        fragment.isRefreshing = true
        fragment.loadData()
    }
}
