package com.zomato.commons.helpers

/** Null-safe reads of lists. */
object ListUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    /** The item at [index], or null when the list is null or the index lies outside it. */
    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
