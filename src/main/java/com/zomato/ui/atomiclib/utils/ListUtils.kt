/*
 * Null-tolerant checks for Java callers: three names for one emptiness test, where null counts as
 * empty, and six names for one index lookup that gives null for a null list or an index outside
 * it.
 */
package com.zomato.ui.atomiclib.utils

/** Null-safe checks and index access on collections. */
object ListUtils {

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    /**
     * For example, index 2 of a two-item list gives null, and so does index -1.
     */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
