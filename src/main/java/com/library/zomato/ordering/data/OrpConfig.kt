package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How the restaurant page's header is clipped: rounded corners, or a top radius in dp (0 or less:
 * none); and whether the header keeps side padding.
 */
data class OrpConfig(
    @SerializedName("should_round_corner_in_header") @Expose val shouldRoundCornerInHeader: Boolean? = null,
    @SerializedName("top_radius") @Expose val topRadius: Int? = null,
    @SerializedName("should_add_padding_in_header") @Expose val shouldAddPaddingInHeader: Boolean? = null
) : Serializable
