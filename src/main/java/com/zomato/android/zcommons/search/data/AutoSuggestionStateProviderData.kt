package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The header of a search page: its icons (left and right, in order), colours and what a tap on it does. */
class AutoSuggestionStateProviderData(
    @SerializedName("right_icons") @Expose var rightIcons: ArrayList<NavigationIconData>? = null,
    @SerializedName("left_icon") @Expose var leftIcon: NavigationIconData? = null,
    @SerializedName("text_color") @Expose var textColor: ColorData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("bg_image") @Expose var bgImageData: ImageData? = null,
    @SerializedName("bg_gradient") @Expose var bgGradientColor: GradientColorData? = null,
    @SerializedName("back_button_config") @Expose var backButtonConfig: BackButtonConfig? = null,
    @SerializedName("should_hide_underline") @Expose var shouldHideUnderline: Boolean? = null,
    @SerializedName("should_show_header_on_scroll") @Expose var shouldShowHeaderOnScroll: Boolean? = null,
    @SerializedName("should_hide_header") @Expose var shouldHideHeader: Boolean? = null,
    @SerializedName("should_hide_location") @Expose var shouldHideLocation: Boolean? = null
) : Serializable

/** The header's back button: hidden, or drawn in [color] over [bgColor]. */
class BackButtonConfig(
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("color") @Expose var color: ColorData? = null,
    @SerializedName("should_hide") @Expose var shouldHideBackButton: Boolean? = null
) : Serializable
