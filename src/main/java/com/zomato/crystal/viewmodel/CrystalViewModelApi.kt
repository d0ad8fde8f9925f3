/*
 * Declares the page-level contract of a crystal view model. Screens observe loading, error and
 * navigation LiveData, receive the parsed CrystalResponseV2 and the list rows as SingleLiveEvent
 * streams, and call back through handleActionClick for taps and triggerApiCall for fetches. The
 * current page is nullable.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CrystalViewModelApi {
    fun getCurrentPage(): Int?

    fun getErrorLiveData(): MutableLiveData<*>

    fun getLoadingLiveData(): MutableLiveData<*>

    fun getNavigationLiveData(): MutableLiveData<*>

    fun getResponseLiveData(): SingleLiveEvent<CrystalResponseV2>

    fun getRvDataLiveData(): SingleLiveEvent<MutableList<UniversalRvData>>

    fun handleActionClick(actionItemData: ActionItemData?, universalRvData: UniversalRvData?, baseActionClick: RVType?, actionItemCallback: ActionItemCallback?): Boolean

    fun triggerApiCall(isRefresh: Boolean, apiCallActionData: ApiCallActionData?)
}
