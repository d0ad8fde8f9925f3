package com.zomato.crystal.view

/** An action on the tracking page's views; [kind] selects which view [target] is and what runs. */
class CrystalViewAction(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The map's move aside for the offers was cut short: the map goes back in place.
            1 -> (target as CrystalTopFragmentV2).mapView?.resetMap()
        }
    }
}
