package com.zomato.library.locations.search.model

/**
 * Marks the part of the search list that orders its rows (DistanceComparator is built for it).
 */
interface LocationSearchHelper
