/*
 * Finishes setting up LocationMapFragment once Google Maps delivers its map. It stores the map on
 * the fragment, configures it, forwards camera movement and button clicks to fragment methods, and
 * calls updateData. It then subscribes the fragment to the search view model's LiveData events and
 * to its own view model's locationData. All observers are bound to viewLifecycleOwner, so they
 * stop when the fragment's view is destroyed.
 */
package com.zomato.library.locations.address.v2.views

import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zomato.library.locations.address.v2.utils.LocationMapUtils

class LocationMapReadyCallback(private val mapFragment: LocationMapFragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        // The map is stored first because setupMap and the camera listeners below read
        // mapFragment.map.
        mapFragment.map = googleMap
        // context is null once the fragment is detached; map setup is then skipped while the rest
        // of the wiring still runs.
        mapFragment.context?.let { context ->
            LocationMapUtils.setupMap(context, mapFragment.map, true)
        }
        mapFragment.map.setOnCameraMoveStartedListener { reason: Int ->
            mapFragment.onCameraMoveStarted(reason)
        }
        mapFragment.map.setOnCameraMoveListener {
            mapFragment.onCameraMove()
        }
        mapFragment.updateData()

        mapFragment.binding.mapContainer.setOnClickListener {
            mapFragment.hideKeyboard()
        }

        mapFragment.binding.proceedButton.setOnClickListener {
            mapFragment.listenerRef?.get()?.getSearchViewModel()?.onProceed(mapFragment.latLng)
        }

        mapFragment.binding.currentLocationButton.setOnClickListener {
            mapFragment.getCurrentLocation()
        }

        // Each of these observers needs listenerRef to still hold a listener with a search view
        // model; if either is gone, that observer is not registered and nothing is reported.
        mapFragment.listenerRef?.get()?.getSearchViewModel()?.hideKeyboardEvent?.observe(
            mapFragment.viewLifecycleOwner,
            Observer {
                mapFragment.hideKeyboard()
            }
        )

        mapFragment.listenerRef?.get()?.getSearchViewModel()?.searchStateEvent?.observe(
            mapFragment.viewLifecycleOwner,
            Observer {
                mapFragment.onSearchStateChanged()
            }
        )

        mapFragment.listenerRef?.get()?.getSearchViewModel()?.pinLocationEvent?.observe(
            mapFragment.viewLifecycleOwner,
            Observer {
                mapFragment.onPinLocationChanged(it)
            }
        )

        mapFragment.listenerRef?.get()?.getSearchViewModel()?.locationChangeEvent?.observe(
            mapFragment.viewLifecycleOwner,
            Observer {
                // Null location events are ignored.
                it?.let { location ->
                    mapFragment.updateDataOnLocationChange(
                        location = location
                    )
                }
            }
        )

        mapFragment.listenerRef?.get()?.getSearchViewModel()?.mapStateEvent?.observe(
            mapFragment.viewLifecycleOwner,
            Observer {
                mapFragment.onMapStateChanged(it)
            }
        )

        // This observer uses the fragment's own view model, so it is registered whatever
        // listenerRef holds.
        mapFragment.viewmodel.locationData.observe(
            mapFragment.viewLifecycleOwner,
            Observer {
                mapFragment.onLocationDataChanged(it)
            }
        )

        mapFragment.listenerRef?.get()?.getSearchViewModel()?.proceedEvent?.observe(
            mapFragment.viewLifecycleOwner,
            Observer {
                mapFragment.onProceedEvent(it)
            }
        )
    }

}
