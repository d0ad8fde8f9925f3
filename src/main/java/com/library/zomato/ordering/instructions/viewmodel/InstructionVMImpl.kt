package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.commons.common.ConsumableData
import com.zomato.commons.network.Resource

/**
 * The delivery instructions page: its title, snippets and bottom button from the server
 * ([PAGE_URL]); a failed load is also sent once as [errorEvent].
 */
class InstructionVMImpl(repo: GenericListingRepositoryImpl = listingRepository(PAGE_URL)) : OrderingListingViewModel(repo) {

    val errorEvent = MutableLiveData<ConsumableData<Boolean>>()

    private val errorObserver = Observer<Resource<GenericListingResponse>> {
        if (it.status == Resource.Status.ERROR) errorEvent.value = ConsumableData(true)
    }

    init {
        repo.pageLiveData.observeForever(errorObserver)
    }

    override fun onCleared() {
        repo.pageLiveData.removeObserver(errorObserver)
        super.onCleared()
    }

    companion object {
        const val PAGE_URL = "order/instructions"
    }
}
