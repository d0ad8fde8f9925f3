package androidx.camera.core

import android.content.Context
import android.os.SystemClock
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import io.grpc.ManagedChannel
import io.grpc.MethodDescriptor
import java.util.concurrent.Executor

class q(val first: Any, val second: Any): CallbackToFutureAdapter.Resolver<Void?>,
    com.google.android.exoplayer2.util.r.a_2<Any>, Continuation<Any?, Any?>,
    com.google.android.exoplayer2.upstream.cache.f_2.a_2 {
    override fun invoke(listener: Any) {
        (listener as com.google.android.exoplayer2.analytics.b_2).d0()
    }

    override fun a(
        l: Long,
        l1: Long,
        l2: Long
    ) {
        with(first as TriviaQuizViewModel) {
            val videoUrl = second as String
            // Percent is bytes cached over total; e.g. 512 of 1024 gives 50.0. A zero total yields
            // NaN or infinity, never 100.
            progressPercent = (l1 / l.toFloat() * 100)
            // Exact float equality means only a fully cached video, where both counts match,
            // enables playback and logs completion.
            if (progressPercent == 100.0f) {
                canPlay.postValue(true)
                Jumbo.recordEvent(
                    TrackingEvent.builder().apply {
                        eventName = "trivia_video_caching"
                        var1 = "caching_completed"
                        var2 = "source_quiz"
                        var3 = videoUrl
                    }.build()
                )
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return with(first as com.google.firebase.firestore.remote.n) {
            val grpcMethod = second as MethodDescriptor<Any, Any>
            // Wraps the new call in an already completed task so it chains onto the channel task.
            Tasks.forResult((task.result as ManagedChannel).newCall(grpcMethod, c))
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any {
        return with(first as CameraX) {
            val appContext = second as Context

            // Initialization runs on CameraX's own executor, with the start time captured here so
            // later steps can measure elapsed time.
            val executor: Executor = d
            val currentTime = SystemClock.elapsedRealtime()
            executor.execute(r(this, appContext, executor, completer, currentTime))
            // The returned string only labels the future for debugging.
            return@with "CameraX initInternal"
        }
    }
}
