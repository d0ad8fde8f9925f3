/*
 * Declares what a bottom-sheet view observes and calls on its view model. List contents, snippet
 * removal and one-shot events arrive as LiveData. Gradient and height values are exposed as
 * MutableLiveData, which callers may also set, and adapter events travel on a shared flow.
 * SingleEvent wrappers mark signals meant to be handled once.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvizo.calvizoCommonsKit.base.data.AdapterEventData
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import kotlinx.coroutines.flow.MutableSharedFlow

interface CrystalBottomSheetContract {
    val rvLiveData: LiveData<List<UniversalRvData>>
    val removeSnippetEvent: LiveData<UniversalRvData>
    val bottomSheetTopGradientData: MutableLiveData<GradientColorData>
    val updateGradientHeightWithSlideOffsetLD: MutableLiveData<Float>

    /**
     * The only var in this contract, so implementations must accept assignment as well as reads.
     */
    var bottomSheetHeight: Int
    val notifyItemChangeOnAdapter: LiveData<SingleEvent<UniversalRvData>>
    val tipRiderEvent: LiveData<SingleEvent<Bundle>>
    val calculateRvChildVisibilityPercentEvent: LiveData<Void>
    val sharedFlowEventBus: MutableSharedFlow<AdapterEventData>
    val modifyBottomSheetHeight: MutableLiveData<Boolean>
    val showFailureToast: LiveData<SingleEvent<Boolean>>

    fun calculatePeekHeight(): Int
    fun getData(isRefresh: Boolean, refreshInterval: Long?)
    fun onTipRiderButtonClicked(actionItemData: ActionItemData?, isChecked: Boolean?)
}
