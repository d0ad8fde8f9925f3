package com.zomato.ui.atomiclib.data.text

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A server colour with the colour resource used when it is absent or does not resolve. */
class ZColorData private constructor(val colorData: ColorData?, val defaultColorRes: Int) : Serializable {

    /** The colour int: the server colour, else the default resource, else [fallback]. */
    fun getColor(context: Context, fallback: Int = 0): Int =
        AtomicViewUtils.getColorFromData(context, colorData)
            ?: if (defaultColorRes != 0) androidx.core.content.ContextCompat.getColor(context, defaultColorRes) else fallback

    companion object {
        @JvmStatic
        fun create(colorData: ColorData?, defaultColorRes: Int = 0): ZColorData = ZColorData(colorData, defaultColorRes)

        @JvmStatic
        fun build(colorData: ColorData?, defaultColorRes: Int = 0): ZColorData = create(colorData, defaultColorRes)
    }
}
