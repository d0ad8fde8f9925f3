package com.library.zomato.ordering.menucart.gold

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/** A parent told which gold plan the user picked on the plan page. */
interface GoldPlanResultListener {
    fun onGoldPlanResult(result: GoldPlanResult)
}
