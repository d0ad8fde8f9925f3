package com.zomato.crystal.data

/** The tracking page's map is the shared map data the map view takes. */
typealias MapData = com.zomato.ui.lib.data.map.MapData
