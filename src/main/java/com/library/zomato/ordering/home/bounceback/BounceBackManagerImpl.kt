package com.library.zomato.ordering.home.bounceback

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData

/** The bounce-back rails of the list in [recyclerView] and the rows they added. */
class BounceBackManagerImpl(@JvmField var recyclerView: RecyclerView? = null) {
    val bounceBackData = BounceBackRailData()

    companion object {
        /** Removes from [manager]'s list the row whose id is the action's snippet id. */
        @JvmStatic
        fun removeSnippet(data: RemoveBounceBackSnippetActionData, manager: BounceBackManagerImpl) {
            val adapter = manager.recyclerView?.adapter as? UniversalAdapter ?: return
            val id = data.snippetId ?: return
            adapter.removeItemData(adapter.items.firstOrNull { (it as? IdentifiableData)?.id == id })
        }
    }
}

/** The ids of the rows each bounce-back rail added, by the id of its anchor snippet. */
class BounceBackRailData {
    val bounceBackRailMap = HashMap<String, MutableList<String?>>()
}
