/*
 * Handles the recommended-items reply. A failure changes nothing. A response stores its body, null
 * included, on the repository, then hands the cart repository a map from each excluded item id to
 * the indices of the exclusion groups naming it.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class RecommendedItemsCallback(private val repo: MenuRepoImpl) :
    APICallback<RecommendedItemsResponse>() {
    override fun onFailureImpl(call: Call<RecommendedItemsResponse>, t: Throwable) {
        return
    }

    override fun onResponseImpl(
        call: Call<RecommendedItemsResponse>,
        response: Response<RecommendedItemsResponse>?
    ) {
        val data = response?.body()
        repo.recommendedItemsResponse = data

        // Generating a HashMap from the alternateRecommendationsConfig data
        val exclusionMap = mutableMapOf<String, MutableList<String>>()
        data?.forRecommendationData?.alternateRecommendationsConfig?.let {
            // For example, groups [a, b] and [b] give a to ["0"] and b to ["0", "1"].
            it.exclusionList?.forEachIndexed { index, exclusionData ->
                // Each excluded item id collects the indices of the groups listing it
                exclusionData?.exclusionList?.forEach { itemId ->
                    exclusionMap[itemId] = exclusionMap[itemId]?.apply {
                        add(index.toString())
                    } ?: mutableListOf(index.toString())
                }
            }
        }
        // Runs even for a null body or config, passing an empty map.
        repo.cartRepo?.setItemCategoryHashMap(exclusionMap)
        return
    }
}
