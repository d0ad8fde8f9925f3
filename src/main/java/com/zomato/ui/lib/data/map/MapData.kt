package com.zomato.ui.lib.data.map

import java.io.Serializable

/**
 * What a map screen shows, as its view models hand it to the map view (LiveData<MapData>).
 */
open class MapData : Serializable
