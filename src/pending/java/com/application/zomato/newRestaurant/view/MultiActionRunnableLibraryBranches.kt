// Branches of MultiActionRunnable.kt (task types 1, 2, 4) moved out of the build: they drive R8-renamed internals of ExoPlayer and Firebase Messaging, which the served libraries do not expose.
package com.application.zomato.newRestaurant.view

import android.media.AudioTrack
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.f1
import com.google.android.exoplayer2.source.w
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.p

/**
 * Runnable that runs one of three jobs chosen by caseIndex, casting receiver and payload to the
 * types that job needs. A mismatched pair throws ClassCastException when run, and any other
 * caseIndex does nothing.
 */
class MultiActionRunnableLibraryBranches(val caseIndex: Int, val receiver: Any, val payload: Any?) : Runnable {
    override fun run() {
        when (caseIndex) {
            1 -> {
                val eventListener = receiver as f1.a_2
                val pair = payload as android.util.Pair<*, *>
                // The pair's first element is unboxed to Int and its second is cast to w.b_2
                // before both are passed to e on h of the listener's outer instance, so a null
                // first element throws here.
                eventListener.`this$0`.h.e(pair.first as Int, pair.second as w.b_2)
            }
            
            2 -> {
                val audioTrack = receiver as AudioTrack
                val releasingConditionVariable = payload as ConditionVariable
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    releasingConditionVariable.open();

                    // The counter i0 is changed only while holding the lock g0. When the decrement
                    // reaches zero, h0 is shut down and cleared. For example, 1 becomes 0 and
                    // triggers the shutdown, while 2 becomes 1 and leaves h0 in place.
                    synchronized (DefaultAudioSink.g0) {
                        DefaultAudioSink.i0--;
                        if (DefaultAudioSink.i0 == 0) {
                            DefaultAudioSink.h0.shutdown();
                            DefaultAudioSink.h0 = null;
                        }
                    }
                }
            }

            4 -> {
                val messagingTask = receiver as p
                val completionSource = payload as TaskCompletionSource<Any?>

                // The source is completed either with the value returned by a() or, if a() throws
                // an Exception, with that exception.
                try {
                    completionSource.setResult(messagingTask.a())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }

            }
        }
    }
}
