package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * A tag to show with the fallback colour resources (text, background, border) of the place that
 * shows it, used where the server tag has no colour.
 */
class ZTagData private constructor(
    val tagData: TagData?,
    val textColorRes: Int,
    val bgColorRes: Int,
    val borderColorRes: Int,
    val textType: Int,
    val paddingRes: Int,
    val defaultBgColor: ColorData?,
    val defaultBorderColor: ColorData?
) : Serializable {

    val borderColor: ColorData? get() = tagData?.borderColor ?: defaultBorderColor

    /** Static form of [Companion.create] as decompiled callers call it, companion first. */
    interface ZTagDataBuilder {
        companion object {
            @JvmStatic
            fun create(
                builder: ZTagDataBuilder, tagData: TagData?, txtColor: Int, bgColorResId: Int, borderColorResId: Int,
                textType: Int, paddingRes: Int, defaultBgColor: ColorData?, defaultBorderColor: ColorData?, mask: Int
            ): ZTagData = ZTagData.create(
                tagData, txtColor, bgColorResId, borderColorResId, textType, paddingRes, defaultBgColor, defaultBorderColor
            )
        }
    }

    companion object : ZTagDataBuilder {
        @JvmStatic
        fun create(
            tagData: TagData?,
            txtColor: Int = 0,
            bgColorResId: Int = 0,
            borderColorResId: Int = 0,
            textType: Int = 0,
            paddingRes: Int = 0,
            defaultBgColor: ColorData? = null,
            defaultBorderColor: ColorData? = null
        ): ZTagData = ZTagData(
            tagData, txtColor, bgColorResId, borderColorResId, textType, paddingRes, defaultBgColor, defaultBorderColor
        )

        /** The positional form with a trailing defaults mask; the masked arguments come as zero values. */
        @JvmStatic
        fun create(
            tagData: TagData?, txtColor: Int, bgColorResId: Int, borderColorResId: Int, textType: Int,
            paddingRes: Int, defaultBgColor: ColorData?, defaultBorderColor: ColorData?,
            @Suppress("UNUSED_PARAMETER") mask: Int
        ): ZTagData = create(tagData, txtColor, bgColorResId, borderColorResId, textType, paddingRes, defaultBgColor, defaultBorderColor)

        @JvmStatic
        fun fromTagData(
            tagData: TagData?,
            txtColor: Int = 0,
            bgColorResId: Int = 0,
            borderColorResId: Int = 0
        ): ZTagData = create(tagData, txtColor, bgColorResId, borderColorResId)
    }
}
