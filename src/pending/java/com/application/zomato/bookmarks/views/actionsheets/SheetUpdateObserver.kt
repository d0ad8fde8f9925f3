package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Observer of a page's single snippet updates; [kind] 3 is the menu page ([ResMenuCartActivity]):
 * the updated snippet replaces the header row with the same id (rows without an id are never
 * replaced, and a snippet matching no row is dropped).
 */
class SheetUpdateObserver(private val target: Any, private val kind: Int) : Observer<UniversalRvData?> {
    override fun onChanged(value: UniversalRvData?) {
        if (kind != 3) return
        val activity = target as ResMenuCartActivity
        val id = (value as? IdentifiableData)?.id?.takeIf { it.isNotEmpty() } ?: return
        val adapter = activity.adapter ?: return
        val index = adapter.items.indexOfFirst { (it as? IdentifiableData)?.id == id }
        if (index != -1) adapter.updateItem(index, value)
    }
}
