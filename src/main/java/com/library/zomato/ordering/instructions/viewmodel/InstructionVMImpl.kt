package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.commons.common.ConsumableData

/**
 * The delivery instructions page: its title, snippets and bottom button from the server
 * ([PAGE_URL]); [errorEvent] is the failed-load event the first commit's observer (ObserverDispatcher4 case 6) sends.
 */
class InstructionVMImpl(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    val errorEvent = MutableLiveData<ConsumableData<Boolean>>()

    companion object {
        const val PAGE_URL = "order/instructions"
    }
}
