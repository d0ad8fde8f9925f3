/*
 * Static helpers that put two entries into a map, join values into strings, format with part of an
 * argument array and assert that values are not null through Kotlin's Intrinsics checks. The
 * methods keep no state and do not call one another.
 */
package androidx.camera.camera2.internal

import com.zomato.ui.atomiclib.data.ColorData
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

/**
 * String and map helpers the app's files call: joined messages, a checked format, null checks of
 * parameters.
 */
class StringFormatHelpers {

    companion object {
        /**
         * Returns key2 and stores key1 before key2, so when both keys are equal the second value
         * replaces the first; a null key1 is allowed because HashMap accepts a null key.
         */
        @JvmStatic
        fun putTwo(
            map: HashMap<Int?, String?>,
            key1: Int?, value1: String?,
            key2: Int, value2: String?
        ): Int? = key2.also {
            map[key1] = value1
            map[key2] = value2
        }

        /**
         * StringBuilder.append writes a null context as the text "null", so concat("a", null)
         * returns "anull".
         */
        @JvmStatic
        fun concat(value: String, context: Any?) =
            StringBuilder(value).append(context).toString()

        /**
         * The text is appended to the caller's builder, which still holds it after the call; a
         * null color or text is written as "null".
         */
        @JvmStatic
        fun appendTwo(builder: StringBuilder, color: ColorData?, text: String?): String =
            builder.append(color).append(text).toString()

        @JvmStatic
        fun formatChecked(args: Array<Any?>, count: Int, value: String, message: String?): String {
            // Only the first count arguments reach format: args of size 3 with count 2 passes two,
            // a count above args.size pads with nulls, and a negative count makes copyOf throw.
            val result = java.lang.String.format(value, *args.copyOf(count))
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }

        @JvmStatic
        fun checkFiveNotNull(
            value1: String?,
            message1: String?,
            value2: String?,
            message2: String?,
            value3: String?,
            message3: String?,
            value4: String?,
            message4: String?,
            value5: String?,
            message5: String?
        ) {
            // The checks run in order, so the first null value throws and the values after it are
            // never checked.
            Intrinsics.checkNotNullParameter(value1, message1)
            Intrinsics.checkNotNullParameter(value2, message2)
            Intrinsics.checkNotNullParameter(value3, message3)
            Intrinsics.checkNotNullParameter(value4, message4)
            Intrinsics.checkNotNullParameter(value5, message5)
        }
    }
}
