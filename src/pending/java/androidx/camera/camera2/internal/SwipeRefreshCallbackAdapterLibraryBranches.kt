// Overrides of SwipeRefreshCallbackAdapter.kt (r0.e_2.a_2, BinarySearchSeeker.SeekTimestampConverter, CacheWriter.ProgressListener) moved out of the build: they drive R8-renamed internals of CameraX and ExoPlayer (its downloader and the protected seeker interface), which the served libraries do not expose.
package androidx.camera.camera2.internal

import com.google.android.exoplayer2.extractor.BinarySearchSeeker

class SwipeRefreshCallbackAdapterLibraryBranches(val target: Any?, val kind: Int) : r0.e_2.a_2, BinarySearchSeeker.SeekTimestampConverter,
    com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener {

    override fun onProgress(contentLength: Long, bytesCached: Long, elapsedMs: Long) {
        val listener = (target as com.google.android.exoplayer2.offline.l_2).e
        if (listener != null) {
            // -1 when the content length is unknown or zero
            val percent = if (contentLength != -1L && contentLength != 0L) bytesCached * 100.0f / contentLength else -1.0f
            (listener as com.google.android.exoplayer2.offline.e_2.d_2).b(contentLength, percent, bytesCached)
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamMetadata = target as com.google.android.exoplayer2.extractor.FlacStreamMetadata
        // Converts microseconds to a sample index at the sample rate and clamps it to the range 0 to
        // totalSamples - 1.
        // At 44100 Hz, 500,000 us gives 22050.
        return com.google.android.exoplayer2.util.Util.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L)
    }
}
