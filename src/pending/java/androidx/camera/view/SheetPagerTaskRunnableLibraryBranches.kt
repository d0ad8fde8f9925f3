// Branches of SheetPagerTaskRunnable.kt (task types 0, 1, 3, 4, 5, 6, 7, 8) moved out of the build: they drive R8-renamed internals of CameraX view (SurfaceViewImplementation, scrambled z), the Facebook SDK (codeless indexer g_2, crash shield a_2), ExoPlayer (audio m.a_2, util.y, video m.a_2), Firebase concurrent (i_2$a) and Firebase Performance (config.u, transport.d_2/b_2), which the served libraries do not expose.
package androidx.camera.view

import android.content.Context
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.y0
import com.facebook.AccessToken
import com.google.firebase.concurrent.`i_2$a`

/**
 * Runnable that dispatches on taskType to one of eight fixed actions (0, 1 and 3 through 8),
 * casting target and payload separately in each case; any other value does nothing.
 */
class SheetPagerTaskRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        when (taskType) {
            // Type 0 hands a new surface request to the view's callback in a fixed order:
            // callback.a() runs first, then the request, its resolution and d = false are stored,
            // and only after that is callback.b() consulted.
            0 -> {
                val surfaceView = target as z
                val surfaceRequest = payload as SurfaceRequest
                val callback = surfaceView.f
                callback.a()
                callback.b = surfaceRequest
                val resolution = surfaceRequest.b
                callback.a = resolution
                callback.d = false
                // The holder is resized only when callback.b() returns false; for example, a
                // 1920x1080 request sets a fixed 1920x1080 surface size.
                if (!callback.b()) {
                    y0.a("SurfaceViewImpl")
                    surfaceView.e.holder.setFixedSize(resolution.width, resolution.height)
                }
            }

            // Type 1 handles a view-tree string for the codeless indexer, and the crash shield
            // guards the whole step.
            1 -> {
                val tree = target as String
                val owner = payload as com.facebook.appevents.codeless.g_2
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.g_2::class.java)) {
                    try {
                        val bytes = tree.toByteArray(kotlin.text.a_2.b)
                        // The tree's bytes are hashed with MD5, and the digest is then compared
                        // against owner.d.
                        val hash = com.facebook.internal.z.t("MD5", bytes)
                        val token = AccessToken.b_2.b()
                        // Only send the tree again when its hash changed
                        if (hash == null || hash != owner.d) {
                            // A null hash also leads here, so a failed hash never suppresses the
                            // send; the new hash is passed along with the request.
                            owner.b(
                                com.facebook.appevents.codeless.g_2.a_2.a(tree, token, com.facebook.g_2.b()),
                                hash,
                            )
                        }
                    } catch (e: Throwable) {
                        // Any Throwable is recorded by the crash shield and swallowed.
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.codeless.g_2::class.java,
                            e,
                        )
                    }
                }
            }

            // Types 3 and 5 both forward the Exception to the dispatcher's b; they differ only in
            // dispatcher class and in the method called.
            3 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.audio.m.a_2
                val error = payload as Exception
                eventDispatcher.b.G1(error)
            }

            // Type 4 passes the result of observer.c() to the payload's a.
            4 -> {
                val observer = target as com.google.android.exoplayer2.util.y
                (payload as com.google.android.exoplayer2.util.y.a_2).a(observer.c())
            }

            5 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.video.m.a_2
                val error = payload as Exception
                eventDispatcher.b.D2(error)
            }

            // Type 6 runs the task and then settles the completer's owner with j(null) on success
            // or l(e) on an Exception; Errors propagate uncaught and settle nothing.
            6 -> {
                val task = target as Runnable
                val completer = payload as com.google.firebase.concurrent.i_2.b_2
                try {
                    task.run()
                    (completer as `i_2$a`).`this$0`.j(null)
                } catch (e: Exception) {
                    (completer as `i_2$a`).`this$0`.l(e)
                }
            }

            // Type 7 opens the "FirebasePerfSharedPrefs" preferences in private mode (0) at most
            // once; it does nothing if the preferences are already set or the context is null.
            7 -> {
                val prefsHolder = target as com.google.firebase.perf.config.u
                val context = payload as Context?
                if (prefsHolder.a == null && context != null) {
                    prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            // Type 8 unpacks the two fields of the pending item and passes them to transport.d in
            // the same order.
            8 -> {
                val transport = target as com.google.firebase.perf.transport.d_2
                val pending = payload as com.google.firebase.perf.transport.b_2
                transport.d(pending.a, pending.b)
            }
        }
    }
}
