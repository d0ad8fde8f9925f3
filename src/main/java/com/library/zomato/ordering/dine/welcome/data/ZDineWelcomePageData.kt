package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import java.io.Serializable

/**
 * The dine-in welcome page: header, logo, a carousel, a disclaimer and two buttons; with
 * [sanitizationPageData] the page opens the table sanitisation sheet over itself.
 */
data class ZDineWelcomePageData(
    @SerializedName("header_title") @Expose val headerTitle: TextData? = null,
    @SerializedName("header_subtitle") @Expose val headerSubtitle: TextData? = null,
    @SerializedName("logo") @Expose val logo: ImageData? = null,
    @SerializedName("carousel") @Expose val carouselData: ZViewPagerV2Data? = null,
    @SerializedName("disclaimer") @Expose val disclaimerData: TextData? = null,
    @SerializedName("primary_button") @Expose val primaryButtonData: ButtonData? = null,
    @SerializedName("secondary_button") @Expose val secondaryButtonData: ButtonData? = null,
    @SerializedName("sanitization_page") @Expose val sanitizationPageData: ZDineSanitizationPageData? = null
) : Serializable

/** The table sanitisation sheet: its texts and the button that changes with the table's state. */
data class ZDineSanitizationPageData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("button") @Expose val button: DineTableStateButton? = null
) : Serializable
