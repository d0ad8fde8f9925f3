package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A photo or video on the device offered for sending in the chat; [isSelected] once the user picked it. */
data class LocalMediaItemData(
    val uri: String,
    val isVideo: Boolean = false,
    var isSelected: Boolean = false,
) : UniversalRvData, Serializable
