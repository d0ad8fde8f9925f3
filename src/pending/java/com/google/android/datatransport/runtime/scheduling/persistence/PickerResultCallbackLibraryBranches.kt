// Roles of PickerResultCallback.kt (Play tasks' Continuation a_2 and OnFailureListener d_2, Firebase inject's a_2.a_3 and ExoPlayer's ListenerSet.Event) moved out of the build: they drive R8-renamed internals of Crashlytics (internal.common.o0, the native component c_2), CameraX (camera2 z2) and ExoPlayer (l0, analytics b_2), which the served libraries do not expose.
package com.google.android.datatransport.runtime.scheduling.persistence

import androidx.camera.camera2.internal.z2
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.l0
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.o0
import java.util.concurrent.ExecutorService

class PickerResultCallbackLibraryBranches(val target: Any, val kind: Int) : com.google.android.exoplayer2.util.r.a_2<Any?>,
    com.google.firebase.inject.a_2.a_3<Any?>, com.google.android.gms.tasks.a_2<Any?, Any?>,
    com.google.android.gms.tasks.d_2 {

    override fun d(task: Task<Any?>): Any? {
        val taskCompletionSource: TaskCompletionSource<Any?> = target as TaskCompletionSource<Any?>;
        val executorService: ExecutorService = o0.a;
        // When p() is true, l() is handed to d. Otherwise k() is handed to c, but only if it is
        // non-null. A task with neither leaves the completion source untouched.
        if (task.p()) {
            taskCompletionSource.d(task.l());
        } else if (task.k() != null) {
            taskCompletionSource.c(task.k());
        }
        return null;
    }

    override fun h(provider: com.google.firebase.inject.b_2<Any?>) {
        val crashlyticsNativeComponent: com.google.firebase.crashlytics.internal.c_2 =
            target as com.google.firebase.crashlytics.internal.c_2;
        com.google.firebase.crashlytics.internal.f_2.c.a(3);
        val component: com.google.firebase.crashlytics.internal.a_2 =
            provider.get() as com.google.firebase.crashlytics.internal.a_2;
        // The component from the provider replaces whatever b held before.
        crashlyticsNativeComponent.b.set(component);
    }

    override fun i(exception: Exception) {
        z2.k(target);
    }

    override fun invoke(obj: Any?) {
        // With kind 1, the outer instance's P is passed to each listener. Every other kind calls
        // s().
        when (kind) {
            1 -> {
                val componentListener = target as l0.b_2;
                (obj as Player.b_2).onMediaMetadataChanged(componentListener.`this$0`.P);
            }
            else -> {
                (obj as com.google.android.exoplayer2.analytics.b_2).s();
            }
        }
    }
}
