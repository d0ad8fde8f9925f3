/*
 * Holds the smart view's dish list, which is fixed when built, and the index of the dish the
 * fragment last reported on screen.
 */
package com.zomato.dining.smartView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dishes of the smart view, the one shown ([currentIndex]) and each one's button action. */
class SmartViewViewModel(initModel: SmartViewInitModel?) : ViewModel() {

    class Factory(private val initModel: SmartViewInitModel?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SmartViewViewModel(initModel) as T
    }

    val items: List<SmartViewItemData> = initModel?.items.orEmpty()

    val actionList: List<ActionItemData?> = items.map { it.clickAction }

    /**
     * With 3 items, a startIndex of 7 becomes 2 and -1 becomes 0. With no items, the upper bound
     * is coerced up to 0, so the index is 0.
     */
    var currentIndex: Int = initModel?.startIndex?.coerceIn(0, (items.size - 1).coerceAtLeast(0)) ?: 0
        private set

    fun onItemShown(index: Int) {
        // Indices outside the list, such as -1, leave the current one unchanged.
        if (index in items.indices) currentIndex = index
    }
}
