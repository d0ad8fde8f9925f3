package androidx.camera.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

object i_2 {
    @JvmStatic
    fun a(first: Int, second: Int, third: Int): Int {
        // Combines the three values as bit flags and always sets 0x80; the zero terms leave the
        // result unchanged.
        return first or second or third or 0 or 0x80
    }

    @JvmStatic
    fun b(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean, message: String?): View {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
        // Throws with message as text if inflate returns null, so callers always get a non-null
        // view.
        Intrinsics.checkNotNullExpressionValue(view, message)
        return view
    }

    @JvmStatic
    fun c(color: Int, evaluator: ArgbEvaluator, t: Float, startColor: Int?, message: String?): Any {
        val result = evaluator.evaluate(t, startColor, color)
        // Fails with message when the interpolated colour is null; startColor may be null and is
        // boxed as the evaluator's start value.
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result!!
    }

    @JvmStatic
    fun d(e: CloneNotSupportedException): Any {
        e.printStackTrace()
        return Any()
    }

    @JvmStatic
    fun e(localeMessage: String?, s: String, resultMessage: String?): String {
        // Lowercasing follows the device default locale, so results can vary by locale; for
        // example, under Turkish rules "I" does not become "i".
        val locale = Locale.getDefault()
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage)
        val lower = s.lowercase(locale)
        Intrinsics.checkNotNullExpressionValue(lower, resultMessage)
        return lower
    }

    @JvmStatic
    fun f(sb: StringBuilder, i: Int, s: String?): String {
        // Appends to the caller's builder, so sb keeps the added text after the call.
        sb.append(i).append(s)
        return sb.toString()
    }

    @JvmStatic
    fun g(sb: StringBuilder, obj: Any?, s: String?): String {
        sb.append(obj).append(s)
        return sb.toString()
    }

    @JvmStatic
    fun h(sb: StringBuilder, d1: TextData?, s1: String?, d2: ImageData?, s2: String?) {
        sb.append(d1).append(s1).append(d2).append(s2)
    }

    @JvmStatic
    fun i(regex: String, s: String): Boolean {
        // The whole of s must match, not just a part; an invalid pattern throws when compiled.
        return regex.toRegex().matches(s)
    }

    @JvmStatic
    fun j(
        paragraph: androidx.compose.ui.text.Paragraph,
        canvas: androidx.compose.ui.graphics.Canvas,
        brush: androidx.compose.ui.graphics.Brush,
        alpha: Float,
        shadow: androidx.compose.ui.graphics.Shadow?,
        decoration: androidx.compose.ui.text.style.TextDecoration?
    ) {
        // The last argument is always passed as null.
        paragraph.paint(canvas, brush, alpha, shadow, decoration, null)
    }
}
