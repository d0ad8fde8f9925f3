package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The state of one menu tab, shared with its child pages: its rows and the dish picked (id, category id). */
class MenuTabFragmentViewModelImpl : ViewModel() {
    val rvItemsLiveData = MutableLiveData<ArrayList<UniversalRvData>>()
    private val selectedItemLiveData = MutableLiveData<Pair<String?, String?>>()

    fun getSelectedItemLiveData(): LiveData<Pair<String?, String?>> = selectedItemLiveData

    /** The onboarding animation the tab's first dish plays: none, as nothing supplies one yet. */
    fun getSocialOnBoardingAnimation(): AnimationData? = null

    /** The id of this tab. */
    var tabId: String? = null

    /** The id of the menu's tab picked now. */
    private var selectedTabId: String? = null

    fun getSelectedTabId(): String? = selectedTabId

    fun setSelectedTabId(id: String?) {
        selectedTabId = id
    }

    companion object {
        /** The state a tab starts in, before its rows have loaded. */
        const val INIT_STATE = 0
    }
}
