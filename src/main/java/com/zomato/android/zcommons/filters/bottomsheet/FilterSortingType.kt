package com.zomato.android.zcommons.filters.bottomsheet

/** The order a search's results are sorted in; [id] is the sort filter's id on the server. */
enum class FilterSortingType(val id: String?) {
    NONE(null),
    POPULARITY("popularity"),
    RATING("rating"),
    DISTANCE("distance"),
    COST_LOW_TO_HIGH("cost_low_to_high"),
    COST_HIGH_TO_LOW("cost_high_to_low"),
    DELIVERY_TIME("delivery_time");

    companion object {
        /** The sort whose filter id is [id]; [NONE] for an unknown or missing id. */
        @JvmStatic
        fun fromId(id: String?): FilterSortingType = values().firstOrNull { it.id != null && it.id == id } ?: NONE
    }
}
