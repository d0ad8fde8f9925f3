package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Safe list access (an index outside the list, or a null list, gives null) and small helpers the
 * screens share: placeholder filling, number checks, closing and backing out of an activity.
 */
object ListUtils2 {

    /** The item at [index], or null when [list] is null or has no such index. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getSafe(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getElementSafely(index: Int, list: List<T>?): T? = getOrNull(index, list)

    /** [text], or "" for null. */
    @JvmStatic
    fun getNonNull(text: String?): String = text ?: ""

    /** Fills each "{key}" in [text] with its value from [values]; unknown keys stay as they are. */
    @JvmStatic
    fun replacePlaceholders(text: String, values: Map<String, String>): String {
        var result = text
        values.forEach { (key, value) -> result = result.replace("{$key}", value) }
        return result
    }

    /** [title] with its first letter in upper case. */
    @JvmStatic
    fun formatTitle(title: String): String = title.replaceFirstChar { it.uppercaseChar() }

    /** Whether [text] is a decimal number. */
    @JvmStatic
    fun isNumber(text: String?): Boolean = text?.trim()?.toDoubleOrNull() != null

    /** Whether [amount] can be paid: a finite amount above zero. */
    @JvmStatic
    fun isValidAmount(amount: Double): Boolean = amount > 0 && amount.isFinite()

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun finishActivity(activity: Activity) {
        activity.finish()
    }

    /** Finishes [activity] unless it is already finishing or destroyed. */
    @JvmStatic
    fun finishActivitySafely(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) activity.finish()
    }

    @JvmStatic
    fun closeActivity(activity: Activity) = finishActivitySafely(activity)

    /** A page whose response came back empty has nothing to show: it closes. */
    @JvmStatic
    fun handleEmptyResponse(activity: Activity) = finishActivitySafely(activity)

    @JvmStatic
    fun handleBackPress(activity: Activity) {
        if (activity is androidx.activity.ComponentActivity) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            @Suppress("DEPRECATION")
            activity.onBackPressed()
        }
    }

    /** [list], or an empty list for null. */
    @JvmStatic
    fun <T> getNonNull(list: List<T>?): List<T> = list ?: emptyList()

    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = getOrNull(index, list)
}
