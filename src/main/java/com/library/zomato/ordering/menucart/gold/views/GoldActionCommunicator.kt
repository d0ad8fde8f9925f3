package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/**
 * The menu or cart page a gold action reports to (MenuCartGoldActionHelper.handleAction); the
 * source is the gold action's source code (menu, cart...).
 */
interface GoldActionCommunicator {
    fun onGoldDialogActionClicked(source: Int, actionType: String?)
    fun onGoldActionButtonClicked(source: Int)
    fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)
    fun updateGoldPlan(result: GoldPlanResult?)
    fun openMenuPage()
    fun refreshMenu()
    fun refreshCart()
}
