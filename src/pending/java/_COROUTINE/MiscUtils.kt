/*
 * Implements e_2 and e3, and gathers standalone helpers for packing two floats into one long,
 * building a stack frame, choosing an MQTT exception type, starting a thread and checking a
 * condition. lenientFormat puts arguments into a template and relies on safeToString, so an
 * argument whose toString throws is logged and shown as a marker instead of failing the call. The
 * companion also holds one mutable shared renderer reference and two separate instances.
 */
package _COROUTINE

import androidx.compose.ui.unit.f_2
import androidx.compose.ui.unit.g_2
import com.google.android.gms.internal.measurement.v9
import com.google.android.gms.internal.measurement.zzqw
import com.google.android.gms.measurement.internal.e3
import com.google.android.gms.measurement.internal.e_2
import com.google.android.play.core.integrity.u
import com.google.ar.sceneform.rendering.p
import com.google.common.base.VerifyException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.concurrent.thread
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttSecurityException

class MiscUtils : e_2, e3 {

    override fun g(key: String?, defaultValue: String?): String? {
        return null
    }

    /**
     * Reads the current value held by zzqw.b, casts it to v9 and returns its zzb() result; a value
     * of any other type fails the cast.
     */
    override fun zza(): Any? {
        // Touched only for its class initialization.
        com.google.android.gms.measurement.internal.u.a
        return (zzqw.b.get() as v9).zzb()
    }

    companion object {
        /**
         * A global mutable reference that stays null until a caller sets it; nothing here
         * synchronises access to it.
         */
        var sharedRenderer: p? = null

        /**
         * Two separate instances; they behave the same because the class has no fields.
         */
        val DEFAULT = MiscUtils().apply { }
        val ALTERNATE = MiscUtils().apply { }

        // Packs the bits of both floats into one Long, the first one in the high 32 bits.
        fun packFloatPairAlt(i: Float, j: Float): Long {
            val a = java.lang.Float.floatToIntBits(i)
            val b = java.lang.Float.floatToIntBits(j)
            val c = a.toLong() shl 32
            // The mask stops the sign extension of a negative bit pattern from spilling into the
            // high half; for example 1.0f and -0.0f pack to 0x3F80000080000000.
            val d = b.toLong() and 0xFFFFFFFF
            return c or d.also { g_2.b }
        }

        // Packs the bits of both floats into one Long, the first one in the high 32 bits.
        fun packFloatPair(i: Float, j: Float): Long {
            val a = java.lang.Float.floatToIntBits(i)
            val b = java.lang.Float.floatToIntBits(j)
            val c = a.toLong() shl 32
            val d = b.toLong() and 0xFFFFFFFF
            return c or d.also { f_2.b }
        }

        /**
         * Keeps only the file name and line number of the throwable's top frame and prefixes the
         * class name with the package; a throwable with an empty stack trace fails the index.
         */
        fun createCallerStackElement(callerClass: String, throwable: Exception): StackTraceElement {
            val stackTraceElement: StackTraceElement = throwable.stackTrace[0]
            return StackTraceElement(
                "_COROUTINE.$callerClass",
                "\u005f",
                stackTraceElement.fileName,
                stackTraceElement.lineNumber
            )
        }

        /**
         * Codes 4 and 5 give MqttSecurityException and any other code a plain MqttException; for
         * example 5 gives the security type and 6 the plain one.
         */
        fun createMqttException(paramInt: Int): MqttException {
            return if (paramInt != 4)
            {
                if (paramInt != 5)
                {
                    MqttException(paramInt)
                }
                else MqttSecurityException(paramInt)
            }
            else MqttSecurityException(paramInt)
        }

        /**
         * Starts the thread at once and returns without waiting; the Thread object is not
         * returned, so callers cannot join it.
         */
        fun runInNewThread(block: () -> Unit) {
            thread(block = block)
        }

        /**
         * The message is built only when the condition fails, so a passing check does no
         * formatting.
         */
        fun verifyCondition(errorMessageTemplate: String?, errorMessageArg: Any?, condition: Boolean) {
            if (!condition) {
                throw VerifyException(u.h(errorMessageTemplate, errorMessageArg))
            }
        }

        fun lenientFormat(template: String, vararg args: Any?): String {
            // Each argument is first turned into its string, with null becoming "null", so the
            // appends below never call toString again.
            for ((index, arg) in args.withIndex()) {
                (args as Array<Any?>)[index] = arg?.safeToString() ?: "null"
            }

            // The capacity allows 16 characters per argument; the builder grows if that is too
            // little.
            val builder = StringBuilder(template.length + 16 * args.size)

            var placeholderStart: Int
            var templateStart = 0
            var i = 0
            // Arguments fill placeholders from left to right until either runs out; placeholders
            // left over stay in the text as written.
            while (i < args.size && template.indexOf("\u0025\u0073", templateStart).also { placeholderStart = it } != -1) {
                builder.append(template, templateStart, placeholderStart).append(args[i])
                // Skips past the two-character placeholder.
                templateStart = placeholderStart + 2
                i++
            }

            builder.append(template, templateStart, template.length)

            // Extra arguments are listed at the end in brackets; for example a template with one
            // placeholder and arguments 1 and 2 gives the text with 1 in the placeholder followed
            // by " [2]".
            if (i < args.size) {
                builder.append(" [").append(args[i++])
                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Only Exception is caught, so an Error from toString still propagates; the fallback names
         * the class and identity hash, logs at WARNING and returns a marker naming the thrown
         * exception's class.
         */
        private fun Any.safeToString(): String {
            return try {
                toString()
            } catch (t: Exception) {
                val objectToString: String = "${this.javaClass.name}@${Integer.toHexString(System.identityHashCode(this))}"
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        t
                    )
                "<$objectToString threw ${t.javaClass.name}>"
            }
        }
    }
}
