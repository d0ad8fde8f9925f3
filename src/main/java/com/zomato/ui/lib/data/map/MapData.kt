package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What a map screen shows, as its view models hand it to the map view (LiveData<MapData>).
 */
open class MapData : Serializable {

    /** Where the customer is, when the map shows them. */
    @SerializedName("customer_details")
    @Expose
    var customerDetails: MapCustomerDetails? = null

    /** The markers the map draws (the tracking page's restaurant, rider and customer). */
    @SerializedName("markers")
    @Expose
    var markers: List<com.zomato.crystal.data.MarkerData>? = null
}

/** The customer's position on a map. */
data class MapCustomerDetails(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
) : Serializable
