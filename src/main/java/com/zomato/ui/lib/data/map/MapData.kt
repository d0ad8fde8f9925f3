package com.zomato.ui.lib.data.map

import java.io.Serializable

/** What a map screen shows; the location screens pass it from their repository to their map. */
class MapData : Serializable
