package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.application.zomato.red.screens.search.recyclerview.data.ActionCardItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The view model of an action card row (item_suspended_plan_section): the row bound and its timer. */
class ActionCardViewModel : ItemViewModel() {

    @JvmField
    var item: ActionCardItemData? = null

    val timerData: CountDownTimerView.TimerData?
        get() = item?.data?.timer

    override fun setItem(item: Any?) {
        this.item = item as? ActionCardItemData
        notifyChange()
    }
}
