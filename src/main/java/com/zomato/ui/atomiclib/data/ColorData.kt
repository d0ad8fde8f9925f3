package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import android.content.Context
import android.graphics.Color
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A colour as the server names it: a palette family ([type], e.g. "grey", "theme", "white") and its
 * shade ([tint], e.g. "500"), or a [hex] value; [transparency] and [alpha] are fractions between 0
 * and 1. The colour int is worked out by AtomicViewUtils.getColorFromData.
 */
data class ColorData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("tint") @Expose val tint: String? = null,
    @SerializedName("hex") @Expose val hex: String? = null,
    @SerializedName("dark_mode_color") @Expose val darkModeColor: ColorData? = null,
    @SerializedName("transparency") @Expose val transparency: Double? = null,
    @SerializedName("alpha") @Expose var alpha: Double? = null
) : Serializable {

    /** The decompiled form with the defaults mask (masked values come as null) and its unused marker. */
    constructor(
        type: String?, tint: String?, hex: String?, darkModeColor: ColorData?, transparency: Double?, alpha: Double?,
        @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(type, tint, hex, darkModeColor, transparency, alpha)

    /** The colour int of this colour, or [fallback] when it does not resolve. */
    fun getColor(context: Context, fallback: Int): Int =
        AtomicViewUtils.getColorFromData(context, this) ?: fallback

    /** The colour int of this colour; one that does not resolve is transparent. */
    fun getColor(context: Context): Int = getColor(context, Color.TRANSPARENT)
}
