package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

/**
 * Rows of two versions of a listing page are the same row when they have the same id (rows
 * without ids: when they are the same class and equal); the same row changed when it is not equal.
 */
class GenericListingPageDiffUtilCallback : UniversalDiffCallback<UniversalRvData>() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        val oldId = (old as? IdentifiableData)?.id
        val newId = (new as? IdentifiableData)?.id
        return if (oldId != null || newId != null) {
            old.javaClass == new.javaClass && oldId == newId
        } else {
            old.javaClass == new.javaClass && old == new
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
