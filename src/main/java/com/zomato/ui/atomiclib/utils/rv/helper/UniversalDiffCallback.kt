package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.DiffUtil

/**
 * A DiffUtil callback over an old and a new list, given by [updateLists] before each diff.
 * Subclasses say which items are the same and which have the same contents.
 */
abstract class UniversalDiffCallback<T> : DiffUtil.Callback() {

    protected var oldList: List<T> = emptyList()
        private set
    protected var newList: List<T> = emptyList()
        private set

    /** Copies both lists, so clearing or refilling the old list afterwards does not change the diff. */
    fun updateLists(oldList: List<T>, newList: List<T>) {
        this.oldList = ArrayList(oldList)
        this.newList = ArrayList(newList)
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
