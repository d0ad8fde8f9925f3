/*
 * Loads similar-item recommendations for out-of-stock cart items and publishes them through
 * similarItemsLiveData as loading, success or error. fetchSimilarItems builds a request from the
 * constructor's recommendation data and fetches it in a coroutine job. It then posts the outcome
 * back, replacing any earlier fetch still in progress.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.menucart.datafetcher.CartSimilarItemRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CartOosRecommendationRepo(

    cartMode: CartMode,
    paymentSDKClient : com.zomato.library.paymentskit.PaymentsClient,
    val parentSharedModel: CartRepo,
    val childSharedModel: CartRepo,
    private val scope: CoroutineScope? = null,
    private val cartOosRecommendationData: CartOosRecommendationData

) : CartRepoImpl(cartMode, paymentSDKClient, childSharedModel, scope)  {

    val similarItemsLiveData =
        MutableLiveData<com.zomato.commons.network.Resource<CartSimilarItemsResponse>>()
    /**
     * Keeps the mode passed at construction; getCartMode returns this value.
     */
    private var cartMode: CartMode = cartMode
    private var similarItemsJob: Job? = null
    override fun getCartMode(): CartMode {
        return cartMode
    }

    override fun updateCartMode(mode: CartMode) {
        throw NullPointerException()
    }

    fun fetchSimilarItems() {

        // Loading is set synchronously, so callers must invoke this on the main thread, as
        // LiveData.value requires.
        similarItemsLiveData.value = com.zomato.commons.network.Resource.loading(null)
        // Cancels a previous fetch that is still running, so the field only tracks the newest job.
        similarItemsJob?.cancel()
        similarItemsJob = launchJob(launchContext) {

            val requestBody = CartSimilarItemRequest(resId = cartOosRecommendationData.resId,
                                                    source = cartOosRecommendationData.source,
                                                    focusedItem = cartOosRecommendationData.focusedItem,
                                                    unavailableItems = cartOosRecommendationData.unavailableItemDetails,
                                                    availableItems = cartOosRecommendationData.availableItemDetails)
            val resource = cartNetworkHelper.similarItemsFetcher.getData(requestBody)

            // LiveData.value may only be set on the main thread, hence this hop before publishing.
            launchOnMain {
                val responseBody = resource.data
                when(resource.status) {

                    NetworkResource.Status.SUCCESS -> {

                        // let yields Unit when the body is non-null and null otherwise, so a
                        // success with no body falls through to the error branch below.
                        val intermediateResult:Unit? = responseBody?.let {

                            similarItemsLiveData.value = com.zomato.commons.network.Resource.success(responseBody)
                        }
                        intermediateResult ?: run {

                            similarItemsLiveData.value =
                                com.zomato.commons.network.Resource.error(
                                    message = null,
                                    data = null,
                                    errorTypeModel = null
                                )
                        }
                    }

                    else -> {


                        // Every non-success status becomes an error with no message, data or error
                        // type.
                        similarItemsLiveData.value =
                            com.zomato.commons.network.Resource.error(
                                message = null,
                                data = null,
                                errorTypeModel = null
                            )
                    }
                }
            }
        } as Job?
        similarItemsJob?.start()
    }
}
