// Overrides of CrystalMapCameraIdleListener.kt (SQLiteEventStore.Function, ListenerSet.Event, Continuation) moved out of the build: they drive R8-renamed internals of datatransport's event store (q, its metadata b_2 and the event builder h_2.a_2), Firebase Remote Config's fetch handler (ConfigFetchHandler, its metadata h_2 and FirebaseRemoteConfigFetchThrottledException) and ExoPlayer's analytics listener (analytics.b_2), which the served libraries do not expose.
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.exoplayer2.w1
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.util.Date

/**
 * One class implements three callback interfaces. Each method casts first and second to its own
 * types, so an instance only works through the interface matching the values it was built with.
 * Only invoke reads kind.
 */
class CrystalMapCameraIdleListener(val kind: Int, val first: Any, val second: Any) : q.a_2<Any?, Any?>, com.google.android.exoplayer2.util.r.a_2<Any?>,
    com.google.android.gms.tasks.a_2<Any?, Any?> {
    override fun apply(obj: Any?) : Any? {
        val eventStore: q = first as q;
        val transportContext: TransportContext = second as TransportContext;
        val database: SQLiteDatabase = obj as SQLiteDatabase;

        // The first call uses transportContext as given with the full limit from eventStore.d.c().
        // The loop then repeats the call for each other Priority, passing only the room that is
        // left.
        var events: ArrayList<PersistedEvent> = eventStore.j(database, transportContext, eventStore.d.c());
        for (priority in Priority.values()) {
            if (priority != transportContext.d()) {
                // Example: with a limit of 100 and 70 events so far, the next priority gets 30;
                // once the list reaches the limit, the loop stops.
                val remaining: Int = eventStore.d.c() - events.size;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.j(database, transportContext.e(priority), remaining));
            }
        }

        // Load the metadata of all selected events with a single query.
        val hashMap: java.util.HashMap<Long, Set<q.b_2>> = java.util.HashMap<Long, Set<q.b_2>>();
        // Example: events with ids 4, 9 and 12 give the selection event_id IN (4,9,12).
        val sb: StringBuilder = StringBuilder("event_id IN (");
        for (i in 0 until events.size) {
            sb.append((events.get(i) as PersistedEvent).b());
            if (i < events.size - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        q.m(database.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null), n(hashMap, 0));
        val listIterator: MutableListIterator<PersistedEvent> = events.listIterator();
        while (listIterator.hasNext()) {
            val next: PersistedEvent = listIterator.next();
            // Events with no entry in hashMap keep their original object. For the rest, each
            // entry's a and b are added to the builder from next.a().i(), and the event is
            // replaced in place through the iterator, so list order is kept.
            if (hashMap.containsKey(next.b())) {
                val builder: com.google.android.datatransport.runtime.h_2.a_2 = next.a().i();
                for (entry in hashMap.get(next.b()) as Set<q.b_2>) {
                    builder.a(entry.a, entry.b);
                }
                listIterator.set(b_2(next.b(), next.c(), builder.c()));
            }
        }
        return events;
    }

    /**
     * Records the outcome of task and returns that same task, so a chained caller sees its result
     * unchanged. When task.p() holds, last_fetch_status -1 and the date in milliseconds are
     * written while holding fetchMetadata.b. Otherwise only a non-null exception is acted on, with
     * the throttled exception taking a different path from all others.
     */
    override fun d(task: Task<Any?>): Any? {
        val fetchHandler: ConfigFetchHandler = first as ConfigFetchHandler;
        val date: Date = second as Date;
        val fetchStatuses: IntArray = ConfigFetchHandler.k;
        if (task.p()) {
            val fetchMetadata: com.google.firebase.remoteconfig.internal.h_2 = fetchHandler.h;
            synchronized (fetchMetadata.b) {
                fetchMetadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            val exception: Exception? = task.k();
            if (exception != null) {
                if (exception is FirebaseRemoteConfigFetchThrottledException) {
                    fetchHandler.h.g();
                } else {
                    fetchHandler.h.f();
                }
            }
        }
        return task;
    }

    /**
     * Kind 1 calls J with first and second cast to source.t; every other kind calls a0 with second
     * cast to w1.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            1 -> {
                val obj = obj as com.google.android.exoplayer2.analytics.b_2;
                obj.J(first as com.google.android.exoplayer2.analytics.b_2.a_2, second as com.google.android.exoplayer2.source.t);
            }
            else -> {
                val obj = obj as com.google.android.exoplayer2.analytics.b_2;
                obj.a0(first as com.google.android.exoplayer2.analytics.b_2.a_2, second as w1);
            }
        }
    }
}
