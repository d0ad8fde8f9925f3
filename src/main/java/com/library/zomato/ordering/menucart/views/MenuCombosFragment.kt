package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The combos sheet of the menu, shown by the menu page under the tag "MenuCombosFragment". */
class MenuCombosFragment : BottomSheetDialogFragment() {

    /** The adapter of the sheet's combo list. */
    var adapter: UniversalAdapter? = null

    /** The sheet's combo list. */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    /** The sheet's close button: the sheet goes away. */
    fun onCloseClicked() {
        dismiss()
    }

    /** The sheet's sections, as the menu page opened it with. */
    val combosData: MenuCombosData?
        get() = arguments?.getSerializable("menu_combos_data") as? MenuCombosData

    /** Each dish's count when the sheet opened; only these dishes report a change when it closes. */
    val itemCountMap = HashMap<MenuItemData?, Int>()

    var viewModel: MenuViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        combosData?.itemSectionsListData?.forEach { section ->
            section.itemsInfoData?.forEach { info ->
                (info.itemData as? MenuItemData)?.let { itemCountMap[it] = it.count }
            }
        }
    }

    /** The counts have been handed on: the sheet goes away. */
    fun onCustomisationDone() {
        dismiss()
    }
}
