/*
 * Gives ExoPlayer a single MP3 extractor for every media source, and its companion holds unrelated
 * static helpers for vector distance, colour lookup, hash mixing, layout inflation and string
 * building. The helpers keep no state and don't depend on each other. The factory methods build a
 * new extractor array on each call, and the overload that takes a uri passes straight through to
 * the one without arguments.
 */
package androidx.camera.core

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.filament.utils.Float3
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetItemView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class Mp3ExtractorsFactory : ExtractorsFactory {
    companion object {
        @JvmStatic
        fun distanceFromZ(vector: Float3, dist: Float): Float {
            val z = vector.z
            // Only the z component counts, so the result is never negative: z = 2 and dist = 5
            // give 3, and so do z = 8 and dist = 5.
            val distance = Math.abs(z - dist)
            return distance
        }
        @JvmStatic
        fun buttonColor(button: ZUKButton, id: Int): Int {
            // An id that names no colour resource makes getColor throw
            // Resources.NotFoundException.
            return button.context.resources.getColor(id)
        }
        @JvmStatic
        fun resolveSnippetColor(snippet: SnippetItemView, id: String, colorResId: Int): Int {
            return AtomicViewUtils.resolveResourceValue(colorResId, snippet.context)
        }
        @JvmStatic
        fun combineListHash(identity: List<*>, result: Int, prime: Int): Int {
            // For example, a list hash of 10, a result of 3 and a prime of 31 give (10 + 3) * 31 =
            // 403; larger values wrap around on Int overflow.
            return (identity.hashCode() + result) * prime
        }
        @JvmStatic
        fun inflateFromViewGroup(view: ViewGroup, ignoredName: String, layoutId: Int, container: ViewGroup?, flag: Boolean): View {
            // With flag true and a non-null container, LayoutInflater returns the container rather
            // than the inflated child.
            return  LayoutInflater.from(view.getContext()).inflate(layoutId, container, flag)
        }
        @JvmStatic
        fun inflateFromRecyclerView(view: RecyclerView, layoutId: Int, container: RecyclerView?, flag: Boolean): View {
            return  LayoutInflater.from(view.getContext()).inflate(layoutId, container, flag)
        }
        @JvmStatic
        fun chatSdkString(stringId: Int, string: String): String {
            // The string is read through ChatSdk's application context, so it follows that
            // context's locale configuration.
            val string = ChatSdk.getAppContext().getResources().getString(stringId)
            return string
        }
        @JvmStatic
        fun concatAroundInt(str1: String, firstValue: Int, str2: String): String {
            // For example, "Item ", 3 and "s" give "Item 3s".
            return  StringBuilder(str1).append(firstValue).append(str2).toString()
        }
        @JvmStatic
        fun concat(str1: String, str2: String): String {
            return  StringBuilder(str1).append(str2).toString()
        }
        @JvmStatic
        fun appendTwoIntsAndBuild(sb: StringBuilder, firstValue: Int?, str1: String, secondValue: Int?, str2: String): String {
            // The caller's builder keeps the appended text, and a null Int or Boolean is written
            // as "null".
            sb.append(firstValue).append(str1).append(secondValue).append(str2)
            return sb.toString()
        }
        @JvmStatic
        fun appendColorAndInnerFlag(sb: StringBuilder, colorData: ColorData?, str1: String, isInner: Boolean?, str2: String): Unit {
            sb.append(colorData).append(str1).append(isInner).append(str2)
        }
        @JvmStatic
        fun appendIntAndFlag(sb: StringBuilder, firstValue: Int?, str1: String, secondValue: Boolean?, str2: String): Unit {
            sb.append(firstValue).append(str1).append(secondValue).append(str2)
        }
        @JvmStatic
        fun appendListAndBuild(sb: StringBuilder, firstValue: List<*>?, str1: String): String {
            sb.append(firstValue).append(str1)
            return sb.toString()
        }
    }
    override fun createExtractors(): Array<Extractor> {
        // A new Mp3Extractor is built on each call, so no two callers share an instance.
        return arrayOf<Extractor>(
            Mp3Extractor()
        )
    }
    /**
     * The uri and response headers are ignored, so every source gets the same single Mp3Extractor
     * list.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }
}
