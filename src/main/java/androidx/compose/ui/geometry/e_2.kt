package androidx.compose.ui.geometry

import com.zomato.commons.ZLatLng

/**
 * Two app-wide slots the screens read: [e], which home clears when it is created, and [f], the
 * listener the location pages hand a picked location to (null while none is set; pages that need
 * it do nothing then).
 */
object e_2 {
    @JvmField
    var e: Any? = null

    @JvmField
    var f: LocationUpdateListener? = null

    /** Hears of the location the user picked. */
    interface LocationUpdateListener {
        fun updateLocation(
            addressId: Int,
            latLng: ZLatLng,
            entityTitle: String,
            displayTitle: String?,
            displaySubtitle: String?,
            entityName: String?,
        )
    }
}
