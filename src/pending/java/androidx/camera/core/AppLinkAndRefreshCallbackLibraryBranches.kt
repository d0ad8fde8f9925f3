// Overrides of AppLinkAndRefreshCallback.kt (CallbackToFutureAdapter.Resolver, ExoPlayer's ExtractorsFactory i_2) moved out of the build: they drive R8-renamed internals of CameraX (ProcessingImageReader h1) and ExoPlayer (subtitle extractors), which the served libraries do not expose.
package androidx.camera.core

import android.net.Uri
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.Format

class AppLinkAndRefreshCallbackLibraryBranches(val target: Any?) : CallbackToFutureAdapter.Resolver<Void>,
    com.google.android.exoplayer2.extractor.i_2 {

    fun b(): Array<com.google.android.exoplayer2.extractor.e_2> {
        val format: Format = target as Format
        val decoderFactory = com.google.android.exoplayer2.text.f_2.a

        // Formats the text decoder factory supports get a subtitle extractor; any other format
        // gets the fallback extractor. Either way a single extractor is returned.
        val extractor: com.google.android.exoplayer2.extractor.e_2 = if (decoderFactory.b(format)) {
            com.google.android.exoplayer2.text.g_2(decoderFactory.a(format), format)
        } else {
            com.google.android.exoplayer2.source.m.b_2(format)
        }

        return arrayOf(extractor)
    }

    /**
     * The URI and response headers are ignored; the extractor depends only on the captured format.
     */
    override fun c(uri: Uri?, map: Map<*, *>?): Array<com.google.android.exoplayer2.extractor.e_2> {
        return b()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val processingImageReader = target as h1
        // The completer is stored under the reader's lock so it is not set while other code
        // holding that lock reads it; the returned string is only a debug tag.
        synchronized(processingImageReader.a) {
            processingImageReader.k = completer
            return "ProcessingImageReader-close"
        }
    }
}
