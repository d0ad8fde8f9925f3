package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The leaderboard's answer: its [data], whose header holds the sticky rows over the board. */
data class LeaderBoardAPIResponse(
    @SerializedName("data")
    @Expose
    val data: LeaderBoardData? = null
) : Serializable

data class LeaderBoardData(
    @SerializedName("header_data")
    @Expose
    val headerData: LeaderBoardHeaderData? = null
) : Serializable

data class LeaderBoardHeaderData(
    @SerializedName("sticky_container")
    @Expose
    val stickyContainer: LeaderBoardStickyContainer? = null
) : Serializable

data class LeaderBoardStickyContainer(
    @SerializedName("bottom_header")
    @Expose
    val bottomHeader: LBBottomHeaderData? = null
) : Serializable

/**
 * The user's own rows: the top one ([container1]), the one whose top-left tag colours the user's tag
 * ([container2]), the bottom one with its check box ([container3]) and the bubble under them.
 */
data class LBBottomHeaderData(
    @SerializedName("container1")
    @Expose
    val container1: LeaderBoardContainerData? = null,
    @SerializedName("container2")
    @Expose
    val container2: LeaderBoardContainerData? = null,
    @SerializedName("container3")
    @Expose
    val container3: LeaderBoardContainerData? = null,
    @SerializedName("bubble_data")
    @Expose
    val bubbleData: TextData? = null
) : Serializable

data class LeaderBoardContainerData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("checkbox_data")
    @Expose
    val checkBoxdata: CheckBoxData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null
) : Serializable
