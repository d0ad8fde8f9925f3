package com.zomato.crystal.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.gms.MapTouchWrapper

/**
 * Binding of layout_crystal_map_view (merged into the map view): the holder of the map, the
 * overlay shown while the map is touched and the current-location button.
 */
class LayoutCrystalMapViewBinding private constructor(
    private val rootView: ViewGroup,
    val mapTouchWrapper: MapTouchWrapper,
    val touchOverlay: View,
    val currentLocationButton: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** Inflates the layout into [parent]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): LayoutCrystalMapViewBinding {
            inflater.inflate(R.layout.layout_crystal_map_view, parent)
            return LayoutCrystalMapViewBinding(
                parent,
                parent.findViewById(R.id.crystal_map_touch_wrapper),
                parent.findViewById(R.id.crystal_map_touch_overlay),
                parent.findViewById(R.id.crystal_map_current_location_button)
            )
        }
    }
}
