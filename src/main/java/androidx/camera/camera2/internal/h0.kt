package androidx.camera.camera2.internal

import com.zomato.ui.atomiclib.data.ColorData
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

/**
 * String and map helpers the app's files call: joined messages, a checked format, null checks of
 * parameters.
 */
class h0 {

    companion object {
        @JvmStatic
        fun e(
            map: HashMap<Int?, String?>,
            key1: Int?, value1: String?,
            key2: Int, value2: String?
        ): Int? = key2.also {
            // key1 is written before key2, so when the keys are equal value2 wins; key2 is
            // returned.
            map[key1] = value1
            map[key2] = value2
        }

        @JvmStatic
        fun g(value: String, context: Any?) =
            StringBuilder(value).append(context).toString()

        @JvmStatic
        fun h(builder: StringBuilder, obj1: ColorData?, obj2: String?): String =
            builder.append(obj1).append(obj2).toString()

        @JvmStatic
        fun i(args: Array<Any?>, count: Int, value: String, message: String?): String {
            // Only the first count arguments are passed to the format.
            val result = java.lang.String.format(value, *args.copyOf(count))
            // The message names the expression in the error thrown when result is null.
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }

        @JvmStatic
        fun j(
            obj1: String?,
            message1: String?,
            obj2: String?,
            message2: String?,
            obj3: String?,
            message3: String?,
            obj4: String?,
            message4: String?,
            obj5: String?,
            message5: String?
        ) {
            // Each parameter is checked in order, so the first null one sets the exception
            // message.
            Intrinsics.checkNotNullParameter(obj1, message1)
            Intrinsics.checkNotNullParameter(obj2, message2)
            Intrinsics.checkNotNullParameter(obj3, message3)
            Intrinsics.checkNotNullParameter(obj4, message4)
            Intrinsics.checkNotNullParameter(obj5, message5)
        }
    }
}
