package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.ZLatLng

/**
 * State of the location map: the spot at the centre of the camera (under the pin).
 */
class LocationMapViewModel : ViewModel() {
    private val _locationData = MutableLiveData<ZLatLng?>()
    val locationData: LiveData<ZLatLng?> = _locationData

    fun setCameraCenter(latLng: ZLatLng) {
        _locationData.value = latLng
    }

    /** The name of the selected point of interest, null when none is. */
    val selectedPoiName = MutableLiveData<String?>()

    /** The time (ms) the refresh button waits before it shows; null once it is no longer waited for. */
    val consumeTimerLiveData = MutableLiveData<Long?>()

    /** The address looked up for the centre spot; null while none is shown. */
    val revGeoCodingData = MutableLiveData<com.zomato.android.locationkit.data.LocationFromLatLngResponse?>()
}
