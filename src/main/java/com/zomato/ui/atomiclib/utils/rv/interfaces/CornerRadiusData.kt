package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Row data with settable top and bottom corner radii: the one interface under the name these callers import. */
typealias CornerRadiusData = com.zomato.ui.atomiclib.data.CornerRadiusData
