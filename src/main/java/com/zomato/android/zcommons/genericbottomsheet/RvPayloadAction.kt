/*
 * Applies one recycler change payload to the sheet's adapter. Each RvPayload kind maps to the
 * matching adapter insert, remove, range refresh or update call. Nothing happens when the adapter
 * is null.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.utils.RvPayload

class RvPayloadAction(private val sheet: BaseGenericBottomSheet) : Function1<RvPayload?, Unit> {
    override fun invoke(rvPayload: RvPayload?) {
        sheet.adapter?.apply {
            // The single payload is wrapped in a one-item list, so a null payload reaches the null
            // branch and changes nothing.
            listOf(rvPayload).forEach {
                when (it) {
                    is RvPayload.ItemInserted -> {
                        addItem(it.position, it.data)
                    }
                    is RvPayload.ItemsInserted -> {
                        addItems(it.position, it.items)
                    }
                    is RvPayload.ItemRemoved -> {
                        removeItem(it.position)
                    }
                    is RvPayload.ItemRangeChanged -> {
                        // Range payloads carry a start and a count: start 2 with count 3 covers
                        // positions 2 through 4.
                        refreshItemRange(it.positionStart, it.itemCount)
                    }
                    is RvPayload.ItemRangeRemoved -> {
                        removeItemRange(it.positionStart, it.itemCount)
                    }
                    is RvPayload.ItemChanged -> {
                        updateItem(it.position, it.data)
                    }
                    null -> {}
                }
            }
        }
    }
}
