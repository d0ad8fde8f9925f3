package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The restaurant page as the server answers it. */
data class ResPageV2Response(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("header") @Expose val header: ResPageV2Header? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null
) : Serializable

/** The page header: what its collapsed toolbar shows. */
data class ResPageV2Header(
    @SerializedName("collapsed_state") @Expose val collapsedState: HeaderCollapsedState? = null
) : Serializable

/** The block under the header: the restaurant's info row and the tag below it. */
data class TopContainer(
    @SerializedName("info_container") @Expose val infoContainer: InfoContainer = InfoContainer(),
    @SerializedName("bottom_tag") @Expose val bottomTag: CustomTagData? = null
) : BaseTrackingData()

/** A tag with its tap action. */
data class CustomTagData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData()

/** The page's two bottom buttons. */
data class BottomContainer(
    @SerializedName("button1") @Expose val button1: ButtonData? = null,
    @SerializedName("button2") @Expose val button2: ButtonData? = null
) : BaseTrackingData()
