package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The leaderboard's top bar: its [title] between two icons whose taps load another board. */
data class LBTopHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null
) : UniversalRvData, Serializable
