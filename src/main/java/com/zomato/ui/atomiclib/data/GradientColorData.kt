package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * A gradient background: its colours in order, the direction the server names
 * ([gradientType], a [GradientDrawable.Orientation] name such as "TOP_BOTTOM"; left to right when
 * absent) and a corner radius in px.
 */
class GradientColorData(
    colorList: List<ColorData>? = null,
    gradientType: String? = null,
    cornerRadius: Float = 0f
) : Serializable {

    @SerializedName("colors")
    @Expose
    val colors: List<ColorData>? = colorList

    @SerializedName("gradient_type")
    @Expose
    val gradientType: String? = gradientType

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float = cornerRadius

    /** A border drawn around the gradient when [strokeWidth] (px) is above 0; set by the view. */
    @Transient
    var strokeColor: ZColorData? = null

    @Transient
    var strokeWidth: Int = 0

    fun setCornerRadius(radius: Number) {
        cornerRadius = radius.toFloat()
    }

    /** The orientation named by [gradientType], or left to right. */
    fun getOrientation(): GradientDrawable.Orientation =
        GradientDrawable.Orientation.values().firstOrNull { it.name.equals(gradientType, ignoreCase = true) }
            ?: GradientDrawable.Orientation.LEFT_RIGHT

    /**
     * A drawable of these colours with [cornerRadius]; null when none of them resolves. A single
     * colour gives a plain fill. [gradientType] is a GradientDrawable gradient type (linear 0,
     * radial 1, sweep 2).
     */
    fun getLinearGradientColorDrawable(
        context: Context,
        orientation: GradientDrawable.Orientation = getOrientation(),
        gradientType: Int = GradientDrawable.LINEAR_GRADIENT
    ): GradientDrawable? {
        val ints = colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }
        if (ints.isEmpty()) return null
        val drawable = GradientDrawable(orientation, if (ints.size == 1) intArrayOf(ints[0], ints[0]) else ints.toIntArray())
        drawable.gradientType = gradientType
        drawable.cornerRadius = cornerRadius
        strokeColor?.let { if (strokeWidth > 0) drawable.setStroke(strokeWidth, it.getColor(context)) }
        return drawable
    }
}
