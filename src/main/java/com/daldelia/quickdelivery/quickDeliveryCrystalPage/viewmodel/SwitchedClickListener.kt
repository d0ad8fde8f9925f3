/*
 * Routes a click to one of three targets by kind: a crystal view model refetch, a generic form
 * cancel, or a restaurant screen reload.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.view.View

import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener

class SwitchedClickListener(val target: Any, val kind: Int) : ClickableListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val impl = target as CrystalFragmentV2VMImpl
                // Marks the call as a refresh and passes a zero interval rather than null.
                impl.getData(true, 0L)
            }

            1 -> (target as BaseGenericFormViewModel).cancel()
            else -> {
                val activity = target as RestaurantActivity
                // Does nothing when restaurantViewModel is null.
                activity.restaurantViewModel?.getData()
            }
        }
    }
}
