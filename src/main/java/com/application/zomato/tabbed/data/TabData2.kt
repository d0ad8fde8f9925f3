package com.application.zomato.tabbed.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The profile tab's data as the server sends it (side menu and profile page): the header with the
 * user's picture, loyalty progress and banners, and the side bar's items.
 */
class TabData2(
    @Expose @SerializedName("header_data") val headerData: HeaderData? = null,
    @Expose @SerializedName("side_bar_data") val sideBarContainer: SideBarContainer? = null,
    @Expose @SerializedName("navigation_header_data") val navigationHeaderData: NavigationHeaderData? = null,
) : Serializable {
    /** The drawer's view model reads the header under this name. */
    val header: HeaderData? get() = headerData
}

/** The header of the profile tab. */
class HeaderData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("overlay_image") val overlayImage: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("progress_image_object") val progressImageObject: ProgressImageObject? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainer? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    // The drawer's header pieces (DrawerViewModel maps each one to its own LiveData).
    @Expose @SerializedName("title_text") val titleText: TextData? = null,
    @Expose @SerializedName("title_badge") val titleBadge: TagData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("footer_data") val footerData: TextData? = null,
    @Expose @SerializedName("cta_data") val ctaData: ButtonData? = null,
    @Expose @SerializedName("banner_data") val bannerData: ImageData? = null,
    @Expose @SerializedName("section_data") val sectionData: TextData? = null,
    @Expose @SerializedName("card_data") val cardData: TextData? = null,
    @Expose @SerializedName("tag_data") val tagData: TagData? = null,
    @Expose @SerializedName("status_data") val statusData: TextData? = null,
    @Expose @SerializedName("menu_data") val menuData: TextData? = null,
    @Expose @SerializedName("info_data") val infoData: TextData? = null,
    @Expose @SerializedName("strip_data") val stripData: TextData? = null,
    @Expose @SerializedName("notes_data") val notesData: TextData? = null,
    @Expose @SerializedName("promo_data") val promoData: TextData? = null,
    @Expose @SerializedName("help_data") val helpData: TextData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,

    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/** The loyalty progress of the header: from where the bar animates to where it stops. */
class ProgressImageObject(
    @Expose @SerializedName("from") val fromProgressData: ProgressData? = null,
    @Expose @SerializedName("to") val toProgressData: ProgressData? = null,
) : Serializable

/** One state of the loyalty progress bar: its percentage, its label and colour, or an image. */
class ProgressData(
    @Expose @SerializedName("progress") val progress: Int? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
) : Serializable

/** The strip below the header (e.g. the user's membership), tapped for its action. */
class BottomContainer(
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** The banner above the header; its right icon closes it when it has no action of its own. */
class TopContainer(
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData()

/** The side bar's items. */
class SideBarContainer(
    @Expose @SerializedName("items") val items: List<SideBarItem>? = null,
) : Serializable {

    val sideBarItems: List<SideBarItem>?
        get() = items
}

/** One item of the side bar: its title and icon. */
class SideBarItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable

/**
 * Where a tab's page sits, for its analytics: the tab's track id, the page's analytics id and the
 * tab's position.
 */
class TrackingData(
    val trackId: String,
    val analyticsId: String?,
    val tabPosition: Int?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackId)
        dest.writeString(analyticsId)
        dest.writeValue(tabPosition)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrackingData> {
        override fun createFromParcel(source: Parcel): TrackingData =
            TrackingData(source.readString() ?: "", source.readString(), source.readValue(Int::class.java.classLoader) as Int?)

        override fun newArray(size: Int): Array<TrackingData?> = arrayOfNulls(size)
    }
}
