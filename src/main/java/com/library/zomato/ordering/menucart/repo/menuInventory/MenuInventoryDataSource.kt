/*
 * Fetches inventory per item and posts non-empty results to one LiveData. A new request for an
 * item id cancels that id's earlier job, then waits 500 ms before calling the API, so rapid
 * repeats lead to one call. getInstance shares a single instance created on first use.
 */
package com.library.zomato.ordering.menucart.repo.menuInventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuInventoryDataSource(
    private val apiService: InventoryApiService,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : InventoryDataSource {
    private val inventoryLiveData = MutableLiveData<List<InventoryItemDTO>>()
    val inventoryItems: MutableLiveData<List<InventoryItemDTO>> = inventoryLiveData

    override fun getInventoryLiveData(): LiveData<List<InventoryItemDTO>> = inventoryLiveData
    /**
     * Latest job per item id, looked up so a repeat request can cancel it.
     */
    private val itemJobs = hashMapOf<String, Job>()

    override fun fetchInventoryDetails(
        coroutineScope: CoroutineScope,
        itemId: String,
        menuInventoryRequest: MenuInventoryRequest
    ) {
        itemJobs[itemId]?.cancel()

        itemJobs[itemId] = coroutineScope.launch(
            ioDispatcher + CoroutineExceptionHandler { _, _ -> }
        ) {
            delay(500)
            val response = withContext(ioDispatcher) {
                apiService.getInventoryDetailsForItemId(menuInventoryRequest)
                    .body()
            }

            // A null body or empty list keeps the last posted value.
            response?.items?.takeIf { it.isNotEmpty() }?.let {
                inventoryLiveData.postValue(it)
            }
        }
    }

    companion object {
        private var instance: MenuInventoryDataSource? = null

        fun getInstance(apiService: InventoryApiService): MenuInventoryDataSource {
            return instance ?: synchronized(this) {
                // Checked again under the lock so racing callers build one instance; later
                // apiService arguments are ignored.
                instance ?: MenuInventoryDataSource(apiService)
                    .also { instance = it }
            }
        }
    }
}
