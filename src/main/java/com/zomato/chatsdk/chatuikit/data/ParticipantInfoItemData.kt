package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of the participants or read receipts list: the person, a line under the name (last seen or read time), presence. */
data class ParticipantInfoItemData(
    val owner: OwnerData,
    val subtitle: TextData?,
    val isOnline: Boolean?,
    val presenceTopic: String?,
) : UniversalRvData
