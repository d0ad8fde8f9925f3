package com.zomato.commons

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** A point on the map, in degrees; passed between screens in intents. */
data class ZLatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double
) : Parcelable, Serializable {

    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    /** The same point for Google Maps. */
    fun toLatLng(): LatLng = LatLng(latitude, longitude)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<ZLatLng> {
        override fun createFromParcel(source: Parcel): ZLatLng = ZLatLng(source.readDouble(), source.readDouble())

        override fun newArray(size: Int): Array<ZLatLng?> = arrayOfNulls(size)
    }
}
