package com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.utils.OrderingSnippetTypes
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gift card balance page: the user's balance and transactions, as rows loaded from the server. */
class GiftCardBalanceViewModel(private val repo: GenericListingRepositoryImpl) : ViewModel() {

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardBalanceViewModel(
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

    /** The page's rows; an error leaves none. */
    val itemsLD: LiveData<List<UniversalRvData>> = repo.pageLiveData.map {
        if (it.status == Resource.Status.SUCCESS) curator.curate(it.data, null) else emptyList()
    }

    val errorLD: LiveData<String?> = repo.pageLiveData.map { if (it.status == Resource.Status.ERROR) it.message else null }

    fun loadData() = repo.fetchData()

    /** A pull to refresh: the page is fetched again without the full-page loader. */
    fun onPullToRefresh() = repo.fetchData(showLoader = false)

    override fun onCleared() {
        repo.cancel()
    }

    companion object {
        const val PAGE_URL = "gift_card/balance_page"
    }
}
