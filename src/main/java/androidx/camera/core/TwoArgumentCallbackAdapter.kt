/*
 * Turns cache-write progress into a percentage on a trivia quiz view model; once caching
 * completes, it marks the video playable and records a tracking event with the video URL. The
 * constructor's first argument is the view model and its second is the URL.
 */
package androidx.camera.core

import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel

class TwoArgumentCallbackAdapter(val first: Any, val second: Any): CacheWriter.ProgressListener {
    override fun onProgress(
        requestLength: Long,
        bytesCached: Long,
        newBytesCached: Long
    ) {
        with(first as TriviaQuizViewModel) {
            val videoUrl = second as String
            // Float division keeps fractions: 512 of 1024 bytes gives 50.0, where Long division
            // would give 0.
            progressPercent = (bytesCached / requestLength.toFloat() * 100)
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
}
