package com.zomato.commons.helpers

/** Null-safe reads of lists and strings. */
object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)

    @JvmStatic
    fun getSize(collection: Collection<*>?): Int = collection?.size ?: 0

    /** The item at [index], or null when the list is null or the index lies outside it. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = getSafely(index, list)

    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    @JvmStatic
    fun emptyIfNull(text: String?): String = text ?: ""

    /** [text] without surrounding whitespace; "" for null. */
    @JvmStatic
    fun formatText(text: String?): String = text?.trim() ?: ""

    /** [text] trimmed and lower-cased, for comparing and tracking; "" for null. */
    @JvmStatic
    fun normalize(text: String?): String = text?.trim()?.lowercase() ?: ""
}

/** Names some screens give [CollectionUtils]. */
typealias CollectionHelper = CollectionUtils
typealias ListHelper = CollectionUtils

/** The item at [index] of [list], or null when the list is null or the index lies outside it. */
fun <T> safeGet(index: Int, list: List<T>?): T? = CollectionUtils.getSafely(index, list)
