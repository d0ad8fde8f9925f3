package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Animated snippet type 1: a Lottie animation ([animatedImage], sized by its animation's width and
 * height) over [bgColor], shown for [duration] milliseconds.
 */
data class ZAnimatedSnippetDataType1(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("animated_image") val animatedImage: ImageData? = null,
    @Expose @SerializedName("duration") val duration: Long? = null
) : BaseSnippetData()
