package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/**
 * What the report-error page is opened with: the query parameters of the link that opened it
 * (name to value), sent along with the report.
 */
data class ReportErrorInitModel(
    val queryParams: HashMap<String, String?>
) : Serializable
