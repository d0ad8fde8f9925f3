package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a paged row (a carousel) pages: how many of its items each page shows. */
data class PagingConfig(
    @Expose @SerializedName("items_per_page") val itemsPerPage: Int? = null
) : Serializable

/** The items each page of [config] shows; 0 when it doesn't say. */
fun getItemsPerPage(config: PagingConfig): Int = config.itemsPerPage ?: 0
