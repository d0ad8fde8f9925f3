package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.BorderMarginConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Text snippet type 3: a title with subtitles, laid out in a row or, when [verticalSubtitles] is
 * given, one below the other. The list that shows it sets its spacing and its border and margins.
 */
class TextSnippetType3Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitles")
    val subtitles: List<TextData>? = null,
    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<TextData>? = null
) : UniversalRvData, SpacingConfigurationHolder, Serializable {

    @Transient
    private var spacing: SpacingConfiguration? = null

    override val spacingConfiguration: SpacingConfiguration?
        get() = spacing

    fun setSpacingConfiguration(spacingConfiguration: SpacingConfiguration?) {
        spacing = spacingConfiguration
    }

    @Transient
    private var borderMargin: BorderMarginConfiguration? = null

    fun setBorderMarginConfiguration(configuration: BorderMarginConfiguration?) {
        borderMargin = configuration
    }
}
