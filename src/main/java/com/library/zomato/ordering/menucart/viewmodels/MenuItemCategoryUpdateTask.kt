/*
 * Runnable that pushes one cart change to the implementation's LiveData: the category update
 * first, then the item id with its list position.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData

class MenuItemCategoryUpdateTask(
    val viewModel: MenuFragmentViewModelImpl,
    val categoryId: String?,
    val updateModel: UpdateItemEventModel,
    val count: Int,
    val itemId: String,
    val position: Int
) : Runnable {

    override fun run() {
        // LiveData.setValue must run on the main thread; the flag is true only when
        // updateActionType is 1.
        viewModel.dynamicCartCategoryMutableLiveData.value = DynamicCartCategoryData(
            categoryId,
            updateModel.updateActionType == 1,
            count
        )

        viewModel.itemPositionMutableLiveData.value = Pair(itemId, position)
    }

}
