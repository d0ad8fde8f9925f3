/*
 * Defines the contract a customisation screen's host fulfils, covering page and cart state,
 * loading and message reporting, and the LiveData streams observers read. Implementers must also
 * satisfy the inherited upload callback and location fetcher contracts. Most outputs are LiveData,
 * with one-shot signals as SingleLiveEvent and payloads wrapped in SingleEvent. Callers push
 * changes in through setters such as setInstructions, setLoading and onActivityResult.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineScope

/**
 * Both parent interfaces are inherited, so every implementer has to provide their members as well
 * as the ones declared here.
 */
interface MenuCustomisationView : UploadManagerCallback, LocationFetcherCommunicator {
    /////////////////////// Other Functions /////////////////////////////////////////////////////
    val coroutineScope: CoroutineScope
    fun onItemsUpdated(items: ArrayList<UniversalRvData>?)
    fun onRefreshPage(refreshPageData: MenuRefreshPageData?)
    fun start()
    val savedState: Bundle
    fun isProMembershipAdded(): Boolean
    // ==============================STATUS LIVE DATA=================================================
    fun setLoading(loadingStatus: Boolean)
    /**
     * There are two loading setters: a plain Boolean one and this one, which takes a network
     * Resource status.
     */
    fun setLoadingStatus(loadingStatus: Resource.Status)

    fun showMessage(message: String)
    fun reloadMenu()

    fun isCartEmpty(): Boolean
    /**
     * dismissEvent and showCartEvent are typed SingleLiveEvent<Void>, so they signal an occurrence
     * and carry no payload.
     */
    val dismissEvent: SingleLiveEvent<Void>
    val showCartEvent: SingleLiveEvent<Void>


    ///////////////////////// Resources Fetched //////////////////////////////////////////////
    val menuRepository: CartRepo
    /**
     * Two repositories are exposed: menuRepository, typed as CartRepo, and this CartRepository.
     */
    val cartRepository: CartRepository


    ////////////////////////// Error and warning messages //////////////////////////////
    val toastLiveData: LiveData<SingleEvent<Any>>
    fun clearErrors()

    ///////////////////////////  Live Data getters //////////////////////////////////////
    val errorLiveData: LiveData<SingleEvent<Any>>
    /**
     * Status, error, toast and instruction values are wrapped in SingleEvent rather than exposed
     * as raw values.
     */
    val statusLiveData: LiveData<SingleEvent<Resource.Status>>
    /**
     * resultLiveData is exposed as MutableLiveData, so callers can set results on it as well as
     * observe it.
     */
    val resultLiveData: MutableLiveData<SingleEvent<ActivityResultData>>
    val locationConfig: LocationSearchActivityStarterConfig
    val combinedLiveData: MediatorLiveData<*>
    val instructionsLiveData: LiveData<SingleEvent<List<InstructionData>>>
    /**
     * This stream carries a map keyed by String, the same HashMap shape that setInstructions
     * accepts.
     */
    val instructionsStatusLiveData: LiveData<SingleEvent<HashMap<String, InstructionData>>>
    fun setInstructions(instructions: HashMap<String, InstructionData>)

    // ========================= Navigation Event ==================================================
    val navigationEvent: SingleLiveEvent<Void>
    /**
     * actionLiveData is nullable, so observers must handle an implementer that exposes no action
     * stream.
     */
    val actionLiveData: LiveData<SingleEvent<ActionItemData>>?
    fun onActivityResult(result: ActivityResultData)
    fun resolveAction(action: ActionItemData)

    //Refresh Live Event
    fun saveCart()
    fun onGoldPlanSelected(result: GoldPlanResult)
    val saveLiveData: LiveData<SingleEvent<Any?>>
    val refreshLiveData: LiveData<SingleEvent<Any?>>
    val paymentEvent: SingleLiveEvent<Void>
    val snackbarEvent: SingleLiveEvent<Void>
    /**
     * proSaveAmount is read as a Double property, separate from the Boolean check
     * isProMembershipAdded.
     */
    val proSaveAmount: Double

}
