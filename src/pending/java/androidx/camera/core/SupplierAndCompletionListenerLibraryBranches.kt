// Parts of SupplierAndCompletionListener.kt moved out of the build: its datatransport SQLite function, Firebase component factory, ExoPlayer MediaItem playback-properties creator (private bundle keys and constructor) and decoder lookup (scrambled MediaCodecUtil.e), and its Filament Float4 and Compose composer helpers (Float4 is not in the build's Filament stand-in; the composer calls are what only the Compose compiler writes).
package androidx.camera.core

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.filament.utils.Float4
import com.google.common.collect.ImmutableList
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.util.Objects

class SupplierAndCompletionListenerLibraryBranches : com.google.android.datatransport.runtime.scheduling.persistence.q.a_2,
    com.google.android.exoplayer2.h_2.a_2, com.google.firebase.firestore.util.f_2,
    com.google.android.exoplayer2.mediacodec.k_2, com.google.firebase.components.e_2 {

    /**
     * The argument must be a Cursor positioned on a row; column 0 is read as a long and returned
     * boxed.
     */
    override fun apply(argument: Any?): Any? {
        return (argument as Cursor).getLong(0)
    }

    /**
     * componentContainer is not read; the result is whatever ExecutorsRegistrar.b.get() returns.
     */
    override fun b(componentContainer: com.google.firebase.components.s): Any? {
        return ExecutorsRegistrar.b.get()
    }

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun c(mimeType: String?, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean) =
        MediaCodecUtil.e(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)

    /**
     * Rebuilds the item from a Bundle: each optional nested bundle becomes a config or null, each
     * missing bundle list becomes an empty list, and the Uri is the only entry checked for
     * presence.
     */
    override fun f(bundle: Bundle): com.google.android.exoplayer2.h_2 {
        val firstBundle = bundle.getBundle(MediaItem.d_2.k)
        val firstConfig = if (firstBundle == null) null else MediaItem.c_2.q.f(firstBundle)
        val secondBundle = bundle.getBundle(MediaItem.d_2.l)
        val secondConfig = if (secondBundle != null) MediaItem.a_2.c.f(secondBundle) else null
        val firstBundles = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.m)
        // A missing list yields an empty ImmutableList, never null, so the constructor gets a list
        // either way.
        val firstList = if (firstBundles == null) ImmutableList.of()
            else com.google.android.exoplayer2.util.d_2.a(androidx.core.content.c_2(), firstBundles)
        val secondBundles = bundle.getParcelableArrayList<Bundle>(MediaItem.d_2.o)
        val secondList = if (secondBundles == null) ImmutableList.of()
            else com.google.android.exoplayer2.util.d_2.a(MediaItem.f_2.o, secondBundles)
        // requireNonNull throws NullPointerException when the bundle has no Uri; the last
        // constructor argument is always null.
        return MediaItem.d_2(
            Objects.requireNonNull(bundle.getParcelable<Uri>(MediaItem.d_2.i)),
            bundle.getString(MediaItem.d_2.j), firstConfig, secondConfig, firstList,
            bundle.getString(MediaItem.d_2.n), secondList, null
        )
    }

    companion object {

        @JvmStatic
        fun scaleByW(
            scaleVector: Float4,
            value: Float,
            offset: Float
        ): Float {
            // Returns value * w + offset; e.g. w = 2, value = 3 and offset = 1 give 7.
            val w: Float = scaleVector.w
            return (value * w) + offset
        }

        @JvmStatic
        fun composeColorValue(value: Long, composer: androidx.compose.runtime.q): androidx.compose.runtime.l0 {
            // value is wrapped in androidx.compose.ui.graphics.o0 before composer.b is called, and
            // composer.b's result is returned as is.
            return composer.b(androidx.compose.ui.graphics.o0(value))
        }

    }
}
