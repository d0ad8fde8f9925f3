// Branches of ViewLayoutTaskRunnable.kt (cases 0, 1, 4, 5) moved out of the build: they drive R8-renamed internals of CameraX
// (scrambled `u`), Room (scrambled `androidx.room.t`), the Facebook SDK's suggested-events indexer and crash shield
// (scrambled `f_2`, `c_2`, `h_2`, `e_2`, `b_2`, `a_2`) and ExoPlayer's RTSP module (scrambled `rtsp.l_2`), which the
// served libraries do not expose under those names.
package androidx.camera.camera2.internal

class ViewLayoutTaskRunnableLibraryBranches(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as u).let { ref -> ref.t() }
            1 -> {
                target as androidx.room.t
                // A wrong type throws ClassCastException; otherwise this branch always throws
                // NullPointerException.
                throw NullPointerException()
            }
            4 -> (target as com.facebook.appevents.suggestedevents.f_2).let { ref ->
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.suggestedevents.f_2::class.java)) {
                    try {
                        // Any Exception during scanning is swallowed. Other Throwables go to the
                        // crash shield.
                        try {
                            val rootView = com.facebook.appevents.internal.e_2.b(ref.a.get())
                            val activity = ref.a.get()
                            if (rootView != null && activity != null) {
                                // Sensitive views are skipped and never indexed.
                                for (view in com.facebook.appevents.suggestedevents.c_2.a(rootView)) {
                                    if (com.facebook.appevents.codeless.internal.b_2.b(view)) {
                                        continue
                                    }
                                    val text = com.facebook.appevents.suggestedevents.c_2.d(view)
                                    // Only text from 1 to 300 characters is processed. Empty or
                                    // longer text is ignored.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        com.facebook.appevents.suggestedevents.h_2.a_2.b(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                        }
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.suggestedevents.f_2::class.java,
                            throwable
                        )
                    }
                }
            }
            5 -> com.google.android.exoplayer2.source.rtsp.l_2.a(target as com.google.android.exoplayer2.source.rtsp.l_2)
        }
    }
}
