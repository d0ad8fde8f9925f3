package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A video with its thumbnail ([imageData]), title and subtitle. */
open class VideoTextSnippetDataType2 : ListingSnippetData() {
    @Expose @SerializedName("video") val videoData: BaseVideoData? = null
}

/**
 * A video snippet of type 4: its video, server [id] and what a tap opens. In a staggered list its
 * cell is [sectionData], and the list sets the image's pixel size from it.
 */
class VideoSnippetDataType4 : VideoTextSnippetDataType2(), SpacingConfigurationHolder {
    @Expose @SerializedName("id") val id: String? = null

    @Expose @SerializedName("section_data") val sectionData: SectionsData? = null

    @Transient
    private var spacing: SpacingConfiguration? = null

    override val spacingConfiguration: SpacingConfiguration?
        get() = spacing

    fun setSpacingConfiguration(spacingConfiguration: SpacingConfiguration?) {
        spacing = spacingConfiguration
    }

    /** The image's width in pixels set by the list, or null for the image's own size. */
    @Transient
    var imageWidth: Int? = null
        private set

    /** The image's height in pixels set by the list, or null for the image's own size. */
    @Transient
    var imageHeight: Int? = null
        private set

    fun setImageWidth(width: Int) {
        imageWidth = width
    }

    fun setImageHeight(height: Int) {
        imageHeight = height
    }
}
