/*
 * Gathers small stateless helpers: one scales an offset taken from a height, one gives a
 * horizontal distance, one measures text bounds, and several build strings with StringBuilder. The
 * helpers share no state and need no call order. An instance serves as a dismiss listener for both
 * AnimationListeners and NitroTooltip, forwarding every dismissal to
 * NitroTooltipDismissHandler.handleDismiss().
 */
package androidx.compose.animation

import android.graphics.Paint
import android.graphics.Rect
import com.application.zomato.animations.AnimationListeners
import com.google.android.filament.utils.Float3
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipDismissHandler
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * One onDismiss override satisfies both listener interfaces, because each of them declares an
 * onDismiss with no arguments.
 */
class d_2 : AnimationListeners.OnDismissListener, NitroTooltip.OnDismissListener {

    companion object {
        @JvmStatic
        fun scaledOffsetFromHeight(originalOffset: Float, offsetPct: Float, height: Float, scale: Float): Float {
            // The percentage scales originalOffset before it is taken from height, and the scale
            // applies after, e.g. height 100, originalOffset 40, offsetPct 0.5 gives 80, and scale
            // 2 gives 160.
            val offset = height - originalOffset * offsetPct
            return offset * scale
        }

        @JvmStatic
        fun horizontalDistanceFromCenter(start: Float3, center: Float): Float = Math.abs(start.x - center)

        // Measures the given text range into bounds and hands back a fresh Rect for the caller.
        @JvmStatic
        fun measureTextBounds(endText: String, paint: Paint, text: String?, startIndex: Int, bounds: Rect?): Rect {
            // The measured range ends at endText.length rather than at the end of text, and the
            // measurement is written into the caller's bounds, not into the returned Rect.
            paint.getTextBounds(text, startIndex, endText.length, bounds)
            return Rect()
        }

        @JvmStatic
        fun separatorAndIntText(capacity: Int, separator: String?, end: Int): String {
            // capacity only sizes the builder's initial buffer; the result is separator followed
            // by end in decimal, with a null separator appended as "null".
            return StringBuilder(capacity).append(separator).append(end).toString()
        }

        @JvmStatic
        fun formatIntPair(
            prefix: String,
            first: Int,
            separator: String?,
            second: Int,
            suffix: String?
        ): StringBuilder = StringBuilder(prefix).append(first).append(separator)
                .append(second).append(suffix)

        @JvmStatic
        fun formatSeparatorsAndFlag(
            prefix: String,
            startFieldSeparator: String?,
            endFieldSeparator: String?,
            boolField: Boolean?,
            suffix: String?
        ): StringBuilder = StringBuilder(prefix).append(startFieldSeparator)
                .append(endFieldSeparator)
                .append(boolField)
                .append(suffix)

        @JvmStatic
        fun appendImageIconColorFont(
            builder: StringBuilder,
            imageData: ImageData?,
            iconSpacing: String?,
            colorData: ColorData?,
            fontAlias: String?
        ) {
            // The builder passed in is changed in place and nothing is returned; null arguments
            // are appended as the text "null".
            builder.append(imageData)
            builder.append(iconSpacing)
            builder.append(colorData)
            builder.append(fontAlias)
        }
    }

    /**
     * The handler call takes no arguments, so every dismissal is handled the same way whichever
     * listener triggered it.
     */
    override fun onDismiss() {
        NitroTooltipDismissHandler.handleDismiss()
    }
}
