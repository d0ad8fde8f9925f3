package androidx.activity

import android.view.View
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * Runs a posted action on [target], chosen by [taskType]. 16: the POI labels of a [LocationMapFragment], laid
 * out by now, are placed beside their markers ([LocationMapFragment.POIItem.horizontal] and
 * [LocationMapFragment.POIItem.vertical] name the side) and shown.
 */
class MapPoiLabelRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            16 -> {
                val fragment = target as LocationMapFragment
                for (item in fragment.mPOIOverlayHandler) {
                    val point = fragment.map.projection.toScreenLocation(item.marker.position)
                    val view = item.view
                    view.x = if (item.horizontal == LocationMapFragment.POIOrientation.RIGHT) point.x.toFloat()
                    else (point.x - view.width).toFloat()
                    view.y = if (item.vertical == LocationMapFragment.POIOrientation.BOTTOM) point.y.toFloat()
                    else (point.y - view.height).toFloat()
                    item.position = point
                    view.visibility = View.VISIBLE
                }
            }
        }
    }
}
