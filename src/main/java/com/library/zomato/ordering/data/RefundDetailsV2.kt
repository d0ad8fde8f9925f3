package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import java.io.Serializable

/** An order's refund: the section's title and the refund's steps as timeline rows. */
data class RefundDetailsV2(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("refund_items") @Expose val refundItems: List<TimelineDataType2>? = null
) : Serializable
