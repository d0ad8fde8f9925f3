package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.toTextSizeType
import java.io.Serializable

/**
 * What a text view shows for one text: the text itself, its font type (ZTextView types: tens digit = weight, units
 * digit = size step; see toTextSizeType), the server colour and the fallback colour (a colour
 * resource or a theme attribute), alignment, icons, line limits and ellipsis.
 *
 * Built with [create] (or [ZTextDataBuilder.build]) from a server [TextData] and the defaults of the
 * place that shows it: the server's font and colour win over the defaults.
 */
class ZTextData private constructor(
    val type: Int,
    val text: CharSequence?,
    val textColorData: ColorData?,
    val textColorInt: Int?,
    val defaultTextColorAttr: Int,
    val defaultTextColorRes: Int,
    val font: TextSizeData?,
    val textSizeInSp: Float?,
    val bgColor: ColorData?,
    val alignment: String?,
    val gravity: Int,
    val minLines: Int,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val prefixIcon: IconData?,
    val suffixIcon: IconData?,
    val drawablePadding: Int,
    val visibilityIfEmpty: Int,
    val lineSpacingExtra: Int,
    val letterSpacing: Float?,
    val textAllCaps: Boolean?,
    val isStrikeThrough: Boolean?
) : Serializable {

    /** The server alignment of the text ("left", "center", "right"). */
    val textAlignment: String? get() = alignment

    /** The server text's markdown links take taps, and the markdown syntax it is written in. */
    var isClickable: Boolean? = null
    var markdownVersion: Int? = null

    /**
     * Static form of the builder's create, as Java and decompiled callers call it:
     * `ZTextData.ZTextDataBuilder.create(ZTextData.Companion, type, data, ..., mask)`.
     */
    interface ZTextDataBuilder {
        companion object {
            @JvmStatic
            fun create(
                builder: ZTextDataBuilder, type: Int, data: TextData?, text: String?, prefixText: String?,
                suffixText: String?, textColorInt: Int?, textSizeInSp: Float?, textColorAttr: Int, color: Int,
                bgColor: ColorData?, gravity: Int, minLines: Int, prefixIcon: IconData?, suffixIcon: IconData?,
                drawablePadding: Int, unusedPadding: Int, visibilityIfEmpty: Int, lineSpacingExtra: Int,
                maxLines: Int, letterSpacing: Float?, ellipsize: TextUtils.TruncateAt?, spannedText: CharSequence?,
                textAllCaps: Boolean?, isStrikeThrough: Boolean?, mask: Int
            ): ZTextData = ZTextData.create(
                type, data, text, prefixText, suffixText, textColorInt, textSizeInSp, textColorAttr, color,
                bgColor, gravity, minLines, prefixIcon, suffixIcon, drawablePadding, unusedPadding,
                visibilityIfEmpty, lineSpacingExtra, maxLines, letterSpacing, ellipsize, spannedText,
                textAllCaps, isStrikeThrough
            )
        }
    }

    companion object : ZTextDataBuilder {

        /**
         * Builds the shown text from [data] and the defaults of the caller.
         *
         * - text: [spannedText] if given, else [text], else data.text; [prefixText] and [suffixText]
         *   are put around it.
         * - type: data.font turned into a type when the server sent a weight, else [type].
         * - colour: data.color when the server sent one; else [textColorInt]; else the fallback
         *   [color] (a colour resource, or a theme attribute) or [textColorAttr].
         * The colour parameters after the positional list are other names callers give the
         * fallback colour: each is a colour resource, except colorAttr (a theme attribute).
         */
        @JvmStatic
        fun create(
            type: Int,
            data: TextData? = null,
            text: String? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            textColorInt: Int? = null,
            textSizeInSp: Float? = null,
            textColorAttr: Int = 0,
            color: Int = 0,
            bgColor: ColorData? = null,
            gravity: Int = 0,
            minLines: Int = 0,
            prefixIcon: IconData? = null,
            suffixIcon: IconData? = null,
            drawablePadding: Int = 0,
            unusedPadding: Int = 0,
            visibilityIfEmpty: Int = 0,
            lineSpacingExtra: Int = 0,
            maxLines: Int = 0,
            letterSpacing: Float? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            spannedText: CharSequence? = null,
            textAllCaps: Boolean? = null,
            isStrikeThrough: Boolean? = null,
            colorRes: Int? = null,
            colorResId: Int? = null,
            colorId: Int? = null,
            textColor: Int? = null,
            textColorRes: Int? = null,
            textColorResId: Int? = null,
            textColorId: Int? = null,
            defaultTextColor: Int? = null,
            colorAttr: Int? = null
        ): ZTextData {
            val fallbackRes = colorRes ?: colorResId ?: colorId ?: textColor ?: textColorRes ?: textColorResId
                ?: textColorId ?: defaultTextColor ?: color
            val body: CharSequence? = spannedText ?: text ?: data?.text
            val shown: CharSequence? = if (body != null && (prefixText != null || suffixText != null)) {
                (prefixText ?: "") + body + (suffixText ?: "")
            } else {
                body
            }
            val font = data?.font
            return ZTextData(
                type = if (!font?.weight.isNullOrEmpty()) font.toTextSizeType() else type,
                text = shown,
                textColorData = data?.color,
                textColorInt = textColorInt,
                defaultTextColorAttr = colorAttr ?: textColorAttr,
                defaultTextColorRes = fallbackRes,
                font = font,
                textSizeInSp = textSizeInSp,
                bgColor = bgColor,
                alignment = data?.alignment,
                gravity = gravity,
                minLines = minLines,
                maxLines = if (maxLines == 0) data?.maxLines ?: 0 else maxLines,
                ellipsize = ellipsize,
                prefixIcon = prefixIcon ?: data?.prefixIcon,
                suffixIcon = suffixIcon ?: data?.suffixIcon,
                drawablePadding = drawablePadding,
                visibilityIfEmpty = visibilityIfEmpty,
                lineSpacingExtra = lineSpacingExtra,
                letterSpacing = letterSpacing,
                textAllCaps = textAllCaps,
                isStrikeThrough = isStrikeThrough
            ).apply {
                isClickable = data?.isClickable
                markdownVersion = data?.markdownVersion
            }
        }

        /**
         * The positional form with a trailing defaults mask, as decompiled callers write it; the
         * arguments the mask marks as defaulted are passed as their zero values, so the mask adds
         * nothing and is not read.
         */
        @JvmStatic
        fun create(
            type: Int, data: TextData?, text: String?, prefixText: String?, suffixText: String?,
            textColorInt: Int?, textSizeInSp: Float?, textColorAttr: Int, color: Int, bgColor: ColorData?,
            gravity: Int, minLines: Int, prefixIcon: IconData?, suffixIcon: IconData?, drawablePadding: Int,
            unusedPadding: Int, visibilityIfEmpty: Int, lineSpacingExtra: Int, maxLines: Int,
            letterSpacing: Float?, ellipsize: TextUtils.TruncateAt?, spannedText: CharSequence?,
            textAllCaps: Boolean?, isStrikeThrough: Boolean?, @Suppress("UNUSED_PARAMETER") mask: Int
        ): ZTextData = create(
            type, data, text, prefixText, suffixText, textColorInt, textSizeInSp, textColorAttr, color,
            bgColor, gravity, minLines, prefixIcon, suffixIcon, drawablePadding, unusedPadding,
            visibilityIfEmpty, lineSpacingExtra, maxLines, letterSpacing, ellipsize, spannedText,
            textAllCaps, isStrikeThrough
        )

        /** The same, called on the companion with the companion as first argument. */
        fun create(
            builder: ZTextDataBuilder, type: Int, data: TextData?, text: String?, prefixText: String?,
            suffixText: String?, textColorInt: Int?, textSizeInSp: Float?, textColorAttr: Int, color: Int,
            bgColor: ColorData?, gravity: Int, minLines: Int, prefixIcon: IconData?, suffixIcon: IconData?,
            drawablePadding: Int, unusedPadding: Int, visibilityIfEmpty: Int, lineSpacingExtra: Int,
            maxLines: Int, letterSpacing: Float?, ellipsize: TextUtils.TruncateAt?, spannedText: CharSequence?,
            textAllCaps: Boolean?, isStrikeThrough: Boolean?, mask: Int
        ): ZTextData = ZTextDataBuilder.create(
            builder, type, data, text, prefixText, suffixText, textColorInt, textSizeInSp, textColorAttr,
            color, bgColor, gravity, minLines, prefixIcon, suffixIcon, drawablePadding, unusedPadding,
            visibilityIfEmpty, lineSpacingExtra, maxLines, letterSpacing, ellipsize, spannedText, textAllCaps,
            isStrikeThrough, mask
        )

        /** Another name callers give the companion-first form. */
        fun createWithDefaults(
            builder: ZTextDataBuilder, type: Int, data: TextData?, text: String?, prefixText: String?,
            suffixText: String?, textColorInt: Int?, textSizeInSp: Float?, textColorAttr: Int, color: Int,
            bgColor: ColorData?, gravity: Int, minLines: Int, prefixIcon: IconData?, suffixIcon: IconData?,
            drawablePadding: Int, unusedPadding: Int, visibilityIfEmpty: Int, lineSpacingExtra: Int,
            maxLines: Int, letterSpacing: Float?, ellipsize: TextUtils.TruncateAt?, spannedText: CharSequence?,
            textAllCaps: Boolean?, isStrikeThrough: Boolean?, mask: Int
        ): ZTextData = create(
            builder, type, data, text, prefixText, suffixText, textColorInt, textSizeInSp, textColorAttr,
            color, bgColor, gravity, minLines, prefixIcon, suffixIcon, drawablePadding, unusedPadding,
            visibilityIfEmpty, lineSpacingExtra, maxLines, letterSpacing, ellipsize, spannedText, textAllCaps,
            isStrikeThrough, mask
        )

        /** Short form: type (also named typeData), the server text (as data or text), fallback colour and line limit. */
        @JvmStatic
        fun build(
            type: Int = 0,
            data: TextData? = null,
            text: TextData? = null,
            color: Int = 0,
            colorAttr: Int = 0,
            maxLines: Int = 0,
            typeData: Int = 0
        ): ZTextData = create(
            type = if (typeData != 0) typeData else type,
            data = data ?: text,
            color = color,
            textColorAttr = colorAttr,
            maxLines = maxLines
        )
    }
}
