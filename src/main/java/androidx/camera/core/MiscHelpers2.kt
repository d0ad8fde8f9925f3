package androidx.camera.core

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.jvm.internal.Intrinsics

/**
 * Small helpers. The first commit's component factory role (handing the container to
 * FirebaseSessionsRegistrar.b) and the helpers on Filament's Float4 and Firebase Performance's timer
 * are in MiscHelpers2LibraryBranches (src/pending).
 */
class MiscHelpers2 {
    companion object {
        /**
         * Returns (a - b) * c + d.
         */
        @JvmStatic
        fun scaleAndOffset(a: Float, b: Float, c: Float, d: Float): Float {
            // Subtracts before scaling, so b is the origin being shifted away: scaleAndOffset(5,
            // 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
            return (a - b) * c + d
        }

        @JvmStatic
        fun createBundle(
            key: String,
            value: String
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        /**
         * Checks that [context] is not null, then resolves the tag's color with [darkContext].
         */
        @JvmStatic
        fun resolveTagColor(context: Context?, expression: String, tagData: TagData, darkContext: Context): Int? {
            // Fails with expression in the message when context is null; only this check looks at
            // context, and the color comes from darkContext.
            Intrinsics.checkNotNullExpressionValue(context, expression)
            return AtomicViewUtils.resolveColor(darkContext, tagData.tagColorData)
        }

        @JvmStatic
        fun concatStrings(a: String, b: String, c: String, d: String): String {
            return a + b + c + d
        }

        /**
         * Appends the number and the character, then returns the builder's content.
         */
        @JvmStatic
        fun StringBuilder.appendIntAndChar(number: Int, char: Char): String {
            // The returned string covers everything already in the builder, not only the two
            // appended values.
            this.append(number)
            this.append(char)
            return this.toString()
        }

        /**
         * Appends both strings, then returns the builder's content.
         */
        @JvmStatic
        fun StringBuilder.appendStrings(value: String?, suffix: String?): String {
            // A null argument is appended as the text "null" rather than skipped.
            this.append(value)
            this.append(suffix)
            return this.toString()
        }

        @JvmStatic
        fun requireNonNullInputs(
            imageView: ImageView?,
            imageViewName: String,
            playerView: PlayerView?,
            playerViewName: String,
            prepareSource: MediaSource?,
            prepareSourceName: String
        ) {
            // Checked in order, so the first null parameter is the one whose name is reported.
            Intrinsics.checkNotNullParameter(imageView, imageViewName)
            Intrinsics.checkNotNullParameter(playerView, playerViewName)
            Intrinsics.checkNotNullParameter(prepareSource, prepareSourceName)
        }

        @JvmStatic
        fun StringBuilder.appendTextAndColor(text: TextData?, prefix: String?, color: ColorData?, textContent: String?) {
            // Nothing is returned; every null argument is written as "null".
            this.append(text)
            this.append(prefix)
            this.append(color)
            this.append(textContent)
        }
    }
}
