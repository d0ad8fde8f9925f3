/*
 * Holds the parsed content and display settings of one image-and-text list item, filled from JSON
 * through Gson's serialized-name annotations. Each implemented interface exposes part of these
 * fields (background, border, gradient, margin, elevation, corner radius, spacing, sticky
 * behaviour), so shared list and styling code can read them without knowing this class. Fields
 * declared with var can be changed after parsing, while the val fields are fixed once the object
 * is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderColorProvider
import com.zomato.ui.atomiclib.data.interfaces.GradientColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.MarginConfigHolder
import com.zomato.ui.lib.data.StickOnTopProvider
import com.zomato.ui.lib.data.StickyViewDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.CornerRadiusConfigHolder
import com.zomato.ui.lib.organisms.snippets.helper.ElevationConfigHolder
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * JSON keys do not always match property names: "icon" fills rightIcon1, "right_icon" fills
 * rightIcon2 and "subtitle1" fills subtitleData, so renaming a key or property here changes which
 * JSON value lands where. The five properties without annotations (spacingConfiguration,
 * cornerRadiusModel, hasElevation, cornerRadius, layoutConfigData) have no serialized name,
 * default to null and, being var, can be assigned in code. As a data class, equality and hash code
 * cover every constructor property, including the mutable ones, so changing one after an item is
 * put in a hashed collection or compared for diffing changes how it matches.
 */
data class V2ImageTextSnippetDataType59(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("top_image")
    val topImageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override val borderColor: ColorData? = null,
    @Expose
    @SerializedName("icon")
    val rightIcon1: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon2: IconData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("button2")
    val button2Data: ButtonData? = null,
    @Expose
    @SerializedName("should_stick_on_top")
    override val shouldStickOnTop: Boolean? = false,
    @Expose
    @SerializedName("should_remove_end_padding")
    val shouldRemoveEndPadding: Boolean? = null,
    @Expose
    @SerializedName("gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("sticky_view")
    override val stickyViewData: SnippetResponseData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cornerRadiusModel: CornerRadiusData? = null,
    @Expose
    @SerializedName("should_show_margin")
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    BackgroundColorProvider,
    MarginConfigHolder,
    GradientColorHolder,
    ElevationConfigHolder,
    CornerRadiusConfigHolder,
    BorderColorProvider,
    SpacingConfigurationHolder,
    StickOnTopProvider,
    StickyViewDataProvider {
    // Returns a constant true, so every instance reports click tracking as disabled no matter what
    // clickAction or secondaryClickActions hold.
    override fun disableClickTracking() = true
}
