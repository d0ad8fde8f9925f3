/*
 * Gson model of a variant's shape: an integer shape code plus optional dimension blocks for
 * circle, rectangle and rounded rectangle. Every property is nullable, so a key missing from the
 * JSON leaves that property null.
 */
package com.application.zomato.photocake.cropper.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VariantProperties(
    @SerializedName("shape")
    @Expose
    val shape: Int?,
    @SerializedName("circle_dimensions")
    @Expose
    val circleDimensions: CircleDimensions?,
    @SerializedName("rectangle_dimensions")
    @Expose
    val rectangleDimensions: RectangleDimensions?,
    @SerializedName("rounded_rectangle_dimensions")
    @Expose
    private val roundedRectangleDimensions: RoundedRectangleDimensions?,
) {
    data class CircleDimensions(
        @SerializedName("radius")
        @Expose
        val radius: Float?,
    )

    data class RectangleDimensions(
        @SerializedName("length")
        @Expose
        val length: Float?,
        @SerializedName("breadth")
        @Expose
        val breadth: Float?,
    )

    /**
     * Has the same length and breadth keys as RectangleDimensions, plus corner_radius; the outer
     * class keeps this block in a private property.
     */
    data class RoundedRectangleDimensions(
        @SerializedName("length")
        @Expose
        val length: Float?,
        @SerializedName("breadth")
        @Expose
        val breadth: Float?,
        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Float?,
    )
}
