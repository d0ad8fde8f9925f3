package com.library.zomato.ordering.menucart.linkeddish

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.models.MenuCuratorModel
import com.library.zomato.ordering.menucart.models.MenuDataCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import java.lang.ref.WeakReference

/** The menu's linked dishes: those already shown for dishes added to the cart, and how a new one goes into the list. */
interface LinkedDishHelper {

    val addedLinkedDishes: MutableList<AddedLinkedDishInfoModel>

    /** The linked dish shown for [actualItemId] of category [categoryId] is no longer shown. */
    fun removeLinkedDish(rows: List<UniversalRvData>?, viewModel: WeakReference<MenuViewModel>, actualItemId: String?, categoryId: String?) {
        addedLinkedDishes.removeAll { it.actualItemId == actualItemId && it.categoryId == categoryId }
    }

    /**
     * Puts the linked dish of [model] into [sectionList], its row built by [dataCurator] from
     * [curatorModel]; returns the row's position, or -1 when it could not be put in.
     */
    fun insertLinkedDish(
        sectionList: MutableLiveData<List<UniversalRvData>>,
        dataCurator: MenuDataCurator,
        model: AddedLinkedDishInfoModel,
        curatorModel: MenuCuratorModel?,
    ): Int

    /**
     * A tab's rows ([rows]) were refreshed: when a section expanded ([expandedId]), the linked dishes
     * added for its category are put back into the rows; a collapsed section ([expandedId] null) has none.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateLinkedDishes(
        rows: MutableLiveData<ArrayList<UniversalRvData>>,
        dataCurator: MenuDataCurator,
        curatorModel: MenuCuratorModel?,
        viewModel: WeakReference<MenuViewModel>,
        expandedId: String?,
    ) {
        expandedId ?: return
        addedLinkedDishes.filter { it.categoryId == expandedId }.forEach {
            insertLinkedDish(rows as MutableLiveData<List<UniversalRvData>>, dataCurator, it, curatorModel)
        }
    }
}
