package com.library.zomato.ordering.home

/**
 * Holds a global switch and a map of boolean flags keyed by snippet id.
 */
object FlagStore {
    /**
     * A single process-wide flag shared by every caller; nothing here synchronizes access.
     */
    @JvmField
    var enabled = false

    /**
     * Shared mutable HashMap keyed by snippet id; an id with no entry reads as null.
     */
    @JvmField
    val snippetFlags = HashMap<String, Boolean>()
}
