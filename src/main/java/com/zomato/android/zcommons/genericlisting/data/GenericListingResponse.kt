package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel
import java.io.Serializable

/**
 * A generic listing page as the server sends it: its snippets, whether they sit in a staggered
 * grid, its colour, title and bottom button, blockers to show over it, and how it refreshes.
 */
class GenericListingResponse(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("use_staggered")
    val useStaggered: Boolean? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("header_title")
    val headerTitle: TextData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("blocker_items")
    val blockerItems: List<BlockerItemData>? = null,
    @Expose
    @SerializedName("response_data")
    val genericListingResponseData: GenericListingResponseData? = null
) : BaseTrackingData(), Serializable

/** The page's pull-to-refresh view and its polling. */
class GenericListingResponseData(
    @Expose
    @SerializedName("header_title")
    val headerTitle: TextData? = null,
    @Expose
    @SerializedName("pull_to_refresh")
    val pullToRefreshModel: PullToRefreshModel? = null,
    @Expose
    @SerializedName("polling_data")
    val pollingData: GenericListingPollingData? = null
) : Serializable

/** The page is fetched again every [interval] seconds while it shows no pull-to-refresh view. */
class GenericListingPollingData(
    @Expose
    @SerializedName("interval")
    val interval: Int? = null
) : Serializable
