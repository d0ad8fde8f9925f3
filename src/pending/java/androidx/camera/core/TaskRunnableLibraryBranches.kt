// Branches of TaskRunnable.kt (task types 0, 1, 2, 5, 6, 7, 8) moved out of the build: they drive R8-renamed internals of CameraX, ProfileInstaller, ExoPlayer and Firestore, which the served libraries do not expose.
package androidx.camera.core

import android.content.Context

import com.google.android.exoplayer2.source.dash.DashMediaSource

/**
 * run picks a branch by taskId, and each branch returns once done. Ids 3, 4 and any others do
 * nothing.
 */
class TaskRunnableLibraryBranches(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val page = target as l1
                synchronized(page.m) {
                    // Flag n, checked and set under lock m, makes sure o is closed, p released and
                    // t.a called at most once, even if run is called again.
                    if (!page.n) {
                        page.o.close()
                        page.p.release()
                        page.t.a()
                        page.n = true
                    }
                    return
                }
            }
            1 -> {
                val page = target as androidx.camera.view.z
                val listener = page.g
                // g is cleared after its a() runs, so a repeated run skips the call.
                if (listener != null) {
                    (listener as androidx.camera.view.r).a()
                    page.g = null
                }
                return
            }
            2 -> {
                androidx.profileinstaller.f_2.b(
                    target as Context,
                    androidx.privacysandbox.ads.adservices.adid.b_2(1),
                    androidx.profileinstaller.f_2.a,
                    false
                )
                return
            }
            5 -> {
                val page = target as DashMediaSource
                page.e(false)
                return
            }
            6 -> {
                val page = target as com.google.android.exoplayer2.ui.t
                page.l.start()
                val delayedRunnable = page.u
                // l is started at once, and page.u is posted on page.a to run 2000 ms later.
                page.a.postDelayed(delayedRunnable, 2000L)
                return
            }
            7 -> {
                (target as com.google.firebase.firestore.local.x0).a
                    .execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))")
                return
            }
            8 -> {
                val page = target as com.google.firebase.firestore.remote.a_2
                // The state becomes Healthy only when c() returns true; otherwise it stays as it
                // was.
                if (page.c()) {
                    page.i = com.google.firebase.firestore.remote.Stream.State.Healthy
                }
                return
            }
        }
    }
}
