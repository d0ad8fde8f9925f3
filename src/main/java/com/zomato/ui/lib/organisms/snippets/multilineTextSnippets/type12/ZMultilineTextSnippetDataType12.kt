/*
 * Holds a title and its lines for MultiLineTextSnippetType12, plus spacing and border-margin
 * settings that only code sets.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.BorderMarginConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * Multiline text snippet type 12: a title with lines under it; the list that shows it sets its
 * spacing and its border and margins.
 */
class ZMultilineTextSnippetDataType12(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitles") val subtitles: List<TextData>? = null
) : BaseSnippetData(), SpacingConfigurationHolder {

    /**
     * Transient, so Gson and Java serialization both skip these two fields: they never come from
     * JSON and are lost when the data is serialized.
     */
    @Transient
    private var spacing: SpacingConfiguration? = null

    @Transient
    private var borderMargin: BorderMarginConfiguration? = null

    /**
     * Only the spacing is exposed through SpacingConfigurationHolder; it stays null until
     * setSpacingConfiguration is called.
     */
    override val spacingConfiguration: SpacingConfiguration?
        get() = spacing

    fun setSpacingConfiguration(spacingConfiguration: SpacingConfiguration?) {
        spacing = spacingConfiguration
    }

    fun setBorderMarginConfiguration(configuration: BorderMarginConfiguration?) {
        borderMargin = configuration
    }
}
