package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab of the home screen as the server sends it. */
class Tab(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("track_id") @Expose var trackId: String? = null
) : Serializable {
    /** The tab this is, from its id. */
    val tabEnum: TabEnum
        get() = TabEnum.from(id)
}
