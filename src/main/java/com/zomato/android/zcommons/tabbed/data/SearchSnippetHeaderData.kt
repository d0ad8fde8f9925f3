package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The header of a home tab: the location, the search bar, an image, the buttons on the right,
 * the curtain that hides it and a banner.
 */
open class SearchSnippetHeaderData(
    @SerializedName("location_header") @Expose var locationHeaderData: LocationHeaderData? = null,
    @SerializedName("search_bar") @Expose var searchBarData: SearchBarData? = null,
    @SerializedName("image") @Expose var image: ImageData? = null,
    @SerializedName("right_buttons") @Expose var rightButtons: List<ButtonData>? = null,
    @SerializedName("curtain_data") @Expose var curtainData: CurtainData? = null,
    @SerializedName("banner_data") @Expose var bannerData: ImageData? = null
) : Serializable
