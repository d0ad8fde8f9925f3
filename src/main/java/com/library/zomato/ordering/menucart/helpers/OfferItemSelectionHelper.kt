package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuItem

/** The offer sheet's pick ([selectedItem]) and the freebie the user has taken. */
class OfferItemSelectionHelper {
    var selectedItem: ZMenuItem? = null
    private var availed: ZMenuItem? = null
    private var lastChanged: ZMenuItem? = null

    fun getFreebieAvailedByUser(): ZMenuItem? = availed

    fun getLastAddedOrRemovedItem(): ZMenuItem? = lastChanged

    fun addItem(item: ZMenuItem, sourceId: String?, trackingTag: String?) {
        availed = item
        lastChanged = item
    }

    fun removeItem(item: ZMenuItem, sourceId: String?, trackingTag: String?) {
        if (availed?.id == item.id) availed = null
        lastChanged = item
    }

    /** [newName] ([count] of [item]) took the place of freebie [oldName]; how that is shown is in no file. */
    fun showFreebieFreeItemChangeIfAny(item: ZMenuItem?, count: Int, newName: String, oldName: String) = Unit
}
