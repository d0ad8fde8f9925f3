package com.library.zomato.commonskit.commons

/** One CleverTap event: its [name] and the properties sent with it, stamped with where the user is. */
class CleverTapEvent(val name: String, latitude: Double, longitude: Double, cityId: Int) {

    val properties: HashMap<String, Any?> = hashMapOf(
        "Latitude" to latitude,
        "Longitude" to longitude,
        "City_ID" to cityId
    )

    fun addProperty(value: Any?, key: String): CleverTapEvent {
        properties[key] = value
        return this
    }

    fun setPlace(placeName: String?, placeId: String?) {
        addProperty(placeName, "Place_Name")
        addProperty(placeId, "Place_ID")
    }
}
