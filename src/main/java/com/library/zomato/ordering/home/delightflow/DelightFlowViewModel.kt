package com.library.zomato.ordering.home.delightflow

import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl

/** The delight flow page: the rows the server answers for the flow's post body ([PAGE_URL]). */
class DelightFlowViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    /** Loads the flow of [model]: the page is requested with its post body. */
    fun setInitModel(model: DelightFlowInitModel) {
        repo.postBody = model.data?.postBody
        load()
    }

    companion object {
        const val PAGE_URL = "delight/flow"
    }
}
