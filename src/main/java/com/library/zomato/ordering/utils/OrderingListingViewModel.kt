package com.library.zomato.ordering.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An ordering page made of the rows of one listing endpoint ([repo]): the rows, whether it is
 * loading, and the error of a failed load (an error leaves no rows).
 */
open class OrderingListingViewModel(protected val repo: GenericListingRepositoryImpl) : ViewModel() {

    init {
        OrderingSnippetTypes.register()
    }

    private val curator = GenericListingCurator()

    val loadingLD: LiveData<Boolean> = repo.pageLiveData.map { it.status == Resource.Status.LOADING }

    val itemsLD: LiveData<List<UniversalRvData>> = repo.pageLiveData.map {
        if (it.status == Resource.Status.SUCCESS) curator.curate(it.data, null) else emptyList()
    }

    val errorLD: LiveData<String?> = repo.pageLiveData.map { if (it.status == Resource.Status.ERROR) it.message else null }

    override fun onCleared() {
        repo.cancel()
    }

    companion object {
        /** The repository of the page at [url] of the app's server. */
        @JvmStatic
        fun listingRepository(url: String, queryParams: String? = null, postBody: String? = null) =
            GenericListingRepositoryImpl(
                CommonsKitHelper.NETWORK_CONFIG_KEY, url, queryParams, null, postBody,
                CommonsKitHelper.createService(GenericListingApi::class.java),
            )
    }
}
