/*
 * Gathers small static helpers, each wrapping a fixed, short call sequence so a call site passes
 * in the pieces and gets one result. Several pair a call with
 * Intrinsics.checkNotNullExpressionValue, which throws when the value is null and uses the given
 * message to describe the expression. The StringBuilder helpers append to the caller's builder and
 * so change it; two of them also return its full contents. No helper keeps state.
 */
package androidx.camera.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

object OutlinedCallHelpers {
    @JvmStatic
    fun combineFlags(first: Int, second: Int, third: Int): Int {
        // The result always has bit 0x80 set; for example, combineFlags(1, 2, 4) gives 0x87, which
        // is 135.
        return first or second or third or 0 or 0x80
    }

    @JvmStatic
    fun inflateChecked(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean, message: String?): View {
        // Inflates with the parent's context, while root and attachToRoot decide where, if
        // anywhere, the new view is attached.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
        Intrinsics.checkNotNullExpressionValue(view, message)
        return view
    }

    @JvmStatic
    fun evaluateColorChecked(color: Int, evaluator: ArgbEvaluator, fraction: Float, startColor: Int?, message: String?): Any {
        // Passes fraction first, then startColor before color; after the null check the !! cannot
        // fail.
        val result = evaluator.evaluate(fraction, startColor, color)
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result!!
    }

    @JvmStatic
    fun printCloneFailure(e: CloneNotSupportedException): Any {
        e.printStackTrace()
        // Returns a fresh Any, so the caller still gets a non-null value after the stack trace is
        // printed.
        return Any()
    }

    @JvmStatic
    fun lowercaseInDefaultLocale(localeMessage: String?, text: String, resultMessage: String?): String {
        val locale = Locale.getDefault()
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage)
        // The result depends on the device's default locale: under a Turkish locale "I" becomes
        // dotless "ı" rather than "i".
        val lower = text.lowercase(locale)
        Intrinsics.checkNotNullExpressionValue(lower, resultMessage)
        return lower
    }

    @JvmStatic
    fun appendNumberAndSuffix(sb: StringBuilder, number: Int, suffix: String?): String {
        // Both append helpers change the caller's builder and return its whole contents. A builder
        // holding "Qty: ", given 3 and " items", returns "Qty: 3 items". A null suffix appends the
        // text "null".
        sb.append(number).append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendValueAndSuffix(sb: StringBuilder, value: Any?, suffix: String?): String {
        sb.append(value).append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendTextAndImage(sb: StringBuilder, textData: TextData?, separator: String?, imageData: ImageData?, suffix: String?) {
        // Appends each part's string form in order and returns nothing, so the caller reads the
        // builder itself.
        sb.append(textData).append(separator).append(imageData).append(suffix)
    }

    @JvmStatic
    fun matchesWhole(regex: String, input: String): Boolean {
        // The whole of input must match, not just a part; an invalid pattern throws when compiled.
        return regex.toRegex().matches(input)
    }

    @JvmStatic
    fun paintParagraph(
        paragraph: androidx.compose.ui.text.Paragraph,
        canvas: androidx.compose.ui.graphics.Canvas,
        brush: androidx.compose.ui.graphics.Brush,
        alpha: Float,
        shadow: androidx.compose.ui.graphics.Shadow?,
        decoration: androidx.compose.ui.text.style.TextDecoration?
    ) {
        // The last argument to paint is always passed as null.
        paragraph.paint(canvas, brush, alpha, shadow, decoration, null)
    }
}
