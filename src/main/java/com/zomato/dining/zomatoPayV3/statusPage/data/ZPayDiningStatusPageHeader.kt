/*
 * Gson-mapped header of the pay status page, split into its collapsed and expanded variants as
 * nested Serializable classes. Every field is nullable with a null default, so a key missing from
 * the JSON leaves null and each reader has to check every part. The expanded variant carries the
 * BottomContainerData row.
 */
package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The header of the pay status page: the back icon and its action, the header shown collapsed
 * (title, subtitle, colour, icons) and the larger one shown expanded (titles, tag, image, background
 * image, colour, bottom row); [shouldAnimate] runs a shimmer across the header.
 */
data class ZPayDiningStatusPageHeader(
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("collapsed_header") @Expose val collapsedHeader: CollapsedHeader? = null,
    @SerializedName("expanded_header") @Expose val expandedHeader: ExpandedHeader? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean? = null
) : Serializable {

    /**
     * The bar shown once the app bar has collapsed; icons may be null or empty, and each IconData
     * carries its own click action, which the status fragment runs on tap.
     */
    data class CollapsedHeader(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("icons") @Expose val icons: List<IconData>? = null,
        @SerializedName("icon_color") @Expose val iconColorData: ColorData? = null
    ) : Serializable

    /**
     * The larger header shown while the app bar is expanded; subtitle through subtitle4 are
     * separate optional lines, and bottomContainer holds the row under it, whose button the status
     * fragment shows only when one is present.
     */
    data class ExpandedHeader(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
        @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
        @SerializedName("tag") @Expose val tagData: TagData? = null,
        @SerializedName("image") @Expose val imageData: ImageData? = null,
        @SerializedName("bg_image") @Expose val bgImage: ImageData? = null
    ) : Serializable
}
