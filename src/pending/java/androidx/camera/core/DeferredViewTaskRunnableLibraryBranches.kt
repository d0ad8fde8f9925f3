// Branches of DeferredViewTaskRunnable.kt (task types 0, 1, 2, 3, 5, 6, 7) moved out of the build: they drive R8-renamed internals of CameraX, Room, kotlinx.coroutines, Lottie, Firestore and Firebase Performance, which the served libraries do not expose.
package androidx.camera.core

import android.os.Build
import androidx.room.d_2
import com.airbnb.lottie.h0
import com.google.firebase.firestore.local.x0
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import kotlinx.coroutines.i1

/**
 * Runs one action chosen by taskType against target, which must have the type that branch casts
 * to. Types 4 and any value not listed do nothing.
 */
class DeferredViewTaskRunnableLibraryBranches(
    @JvmField val target: Any,
    @JvmField val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val imageCapture = target as ImageCapture
                // Below API 26 this branch does nothing, and it also does nothing when the
                // processor field B is null.
                if (Build.VERSION.SDK_INT >= 26) {
                    val yuvToJpegProcessor = imageCapture.B
                    if (yuvToJpegProcessor != null) {
                        // Marks the processor closed and releases its writer when no image is in flight.
                        synchronized(yuvToJpegProcessor.b) {
                            // Because e is set before the rest runs, a second run finds it true
                            // and skips. g is closed and completer i resolved with null only when
                            // f is 0 and g is non-null; otherwise only the log call runs.
                            if (!yuvToJpegProcessor.e) {
                                yuvToJpegProcessor.e = true
                                if (yuvToJpegProcessor.f == 0 && yuvToJpegProcessor.g != null) {
                                    y0.a("YuvToJpegProcessor")
                                    yuvToJpegProcessor.g.close()
                                    val closeCompleter = yuvToJpegProcessor.i
                                    closeCompleter?.a(null)
                                } else {
                                    y0.a("YuvToJpegProcessor")
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val roomHelper = target as d_2
                val db = roomHelper.f
                // The helper's field l is handed to the execute method of its field f.
                db.execute(roomHelper.l)
            }
            2 -> {
                val job = target as i1
                // Calls a on the job with a null argument.
                job.a(null)
            }
            3 -> {
                val task = target as h0<*>
                // Calls c on the task with no arguments.
                task.c()
            }
            5 -> {
                val firestoreLocalTask = target as com.google.firebase.firestore.local.j_2
                // Starts the object held in field c.
                firestoreLocalTask.c.start()
            }
            6 -> {
                val sqlitePersistence = target as x0
                val db2 = sqlitePersistence.a
                // Plain CREATE TABLE without IF NOT EXISTS fails in SQLite when the table already
                // exists, so this branch can succeed only once per database.
                db2.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)")
                db2.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)")
            }
            7 -> {
                val appStartTrace = target as AppStartTrace
                // Only the first run records anything: q gets a new Timer, so later runs see it
                // non-null and skip the whole block.
                if (appStartTrace.q == null) {
                    appStartTrace.q = Timer()
                    val onDrawMetric = com.google.firebase.perf.v1.j_2.e0()
                    onDrawMetric.N("_experiment_onDrawFoQ")
                    onDrawMetric.L(appStartTrace.c().a)
                    val startTime = appStartTrace.c()
                    val onDrawTime = appStartTrace.q
                    // The duration is q.b minus c().b; for example, a start b of 1000 and an
                    // onDraw b of 1600 give 600, in whatever unit the Timer holds.
                    onDrawMetric.M(onDrawTime.b - startTime.b)
                    val onDrawTrace = onDrawMetric.C()
                    val builder = appStartTrace.e
                    builder.J(onDrawTrace)
                    // The second metric is added only when h is non-null, and its value is a().b
                    // minus c().b.
                    if (appStartTrace.h != null) {
                        val classLoadMetric = com.google.firebase.perf.v1.j_2.e0()
                        classLoadMetric.N("_experiment_procStart_to_classLoad")
                        classLoadMetric.L(appStartTrace.c().a)
                        val processStartTime = appStartTrace.c()
                        val classLoadTime = appStartTrace.a()
                        classLoadMetric.M(classLoadTime.b - processStartTime.b)
                        builder.J(classLoadMetric.C())
                    }
                    var str: String = "true"
                    // The attribute is "false" exactly when v is false; otherwise it stays "true".
                    if (!appStartTrace.v) {
                        str = "false"
                    }
                    // builder.E() is called before each static write into builder.b, here and
                    // again before the sessions are attached.
                    builder.E()
                    com.google.firebase.perf.v1.j_2.P(builder.b)
                        .put("systemDeterminedForeground", str)
                    builder.K(
                        appStartTrace.t,
                        "onDrawCount"
                    )
                    // The sessions from r.a() go onto the builder, and then the finished builder
                    // is passed to e.
                    val sessions = appStartTrace.r.a()
                    builder.E()
                    com.google.firebase.perf.v1.j_2.Q(builder.b, sessions)
                    appStartTrace.e(builder)
                }
            }        }
    }
}
