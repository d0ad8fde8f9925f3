/*
 * Holds the data for an image-and-text list snippet, which Gson fills from JSON through the
 * @SerializedName keys: title, first subtitle, image, background colour, tags, a right-side button
 * and title, a bottom separator, an end-padding flag and a corner radius. Its overriding
 * properties satisfy the holder and provider interfaces it implements, so shared list and snippet
 * code can read identity, texts, image, colour, layout and spacing without knowing this type.
 * Nullable fields default to null when the JSON omits their key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvSnippetHelper

data class V2ImageTextSnippetType66Data(
    @Expose
    @SerializedName(alternate = ["identifier"], value = "id")
    override val id: String? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null,

    @Expose
    @SerializedName("right_title")
    var rightTitle: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("tags")
    val tags: List<TagData>? = null,

    @Expose
    @SerializedName("should_remove_end_padding")
    val shouldRemoveEndPadding: Boolean? = null,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    var shouldAddImageTopPadding: Boolean? = null,

    var bottomSeparatorLayoutConfigData: LayoutConfigData = LayoutConfigData(),

    override var spacingConfiguration: SpacingConfiguration? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float? = null
) : BaseSnippetData(), GradientColorHolder, ImageDataProvider, IdentifiableData, UniversalRvData,
    TitleSubtitleProvider, RvSnippetHelper, LayoutConfigHolder, SpacingConfigurationHolder
