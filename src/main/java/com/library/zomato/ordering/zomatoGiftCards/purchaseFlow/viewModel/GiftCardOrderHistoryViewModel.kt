package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.utils.OrderingSnippetTypes
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gift cards the user bought, as rows loaded from the server. */
class GiftCardOrderHistoryViewModel(private val repo: GenericListingRepositoryImpl) : ViewModel() {

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardOrderHistoryViewModel(
            GenericListingRepositoryImpl(
                CommonsKitHelper.NETWORK_CONFIG_KEY, PAGE_URL, null, null, null,
                CommonsKitHelper.createService(GenericListingApi::class.java),
            ),
        ) as T
    }

    init {
        OrderingSnippetTypes.register()
    }

    private val curator = GenericListingCurator()

    val loadingLD: LiveData<Boolean> = repo.pageLiveData.map { it.status == Resource.Status.LOADING }

    val itemsLD: LiveData<List<UniversalRvData>> = repo.pageLiveData.map {
        if (it.status == Resource.Status.SUCCESS) curator.curate(it.data, null) else emptyList()
    }

    val errorLD: LiveData<String?> = repo.pageLiveData.map { if (it.status == Resource.Status.ERROR) it.message else null }

    /** Fetches the orders; only a first load ([RequestType.NORMAL], [RequestType.INITIAL]) shows the loader. */
    fun fetchOrders(requestType: RequestType) =
        repo.fetchData(showLoader = requestType == RequestType.NORMAL || requestType == RequestType.INITIAL)

    override fun onCleared() {
        repo.cancel()
    }

    companion object {
        const val PAGE_URL = "gift_card/order_history"
    }
}
