/*
 * Handles the answers to the expert's pages for ExpertDetailRepository: the first page resets the
 * subzone, offset and rows, and a later page adds to them. Both callbacks send a missing body or a
 * status other than "success" to onPageFailed. Each sets hasMore and startOffset before
 * onPageLoaded runs.
 */
package com.application.zomato.user.expertDetail.repository

import com.application.zomato.user.expertDetail.network.ExpertFeedResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The first page: the expert's subzone and reviews; the rows replace the list. */
class ExpertFeedCallback(private val repository: ExpertDetailRepository) : Callback<ExpertFeedResponse> {

    override fun onResponse(call: Call<ExpertFeedResponse>, response: Response<ExpertFeedResponse>) {
        val body = response.body()
        if (body?.status != "success") {
            repository.onPageFailed()
            return
        }
        val reviews = body.reviews.orEmpty()
        repository.subzone = body.subzone
        repository.hasMore = body.hasMore
        // The offset restarts at this page's size, so 10 reviews set it to 10, where the next page
        // starts.
        repository.startOffset = reviews.size
        // The rows replace the list; onRefreshed then reaches the callback only if it is an
        // ExpertDetailCallback.
        repository.onPageLoaded(reviews, true)
        (repository.callback as? ExpertDetailRepository.ExpertDetailCallback)?.onRefreshed()
    }

    override fun onFailure(call: Call<ExpertFeedResponse>, t: Throwable) = repository.onPageFailed()
}

/** A later page of the expert's reviews, added after the rows shown. */
class ExpertReviewsCallback(private val repository: ExpertDetailRepository) : Callback<ExpertFeedResponse> {

    override fun onResponse(call: Call<ExpertFeedResponse>, response: Response<ExpertFeedResponse>) {
        val body = response.body()
        if (body?.status != "success") {
            repository.onPageFailed()
            return
        }
        val reviews = body.reviews.orEmpty()
        repository.hasMore = body.hasMore
        // After a first page of 10, a next page of 10 moves the offset to 20; an empty page leaves
        // it unchanged.
        repository.startOffset += reviews.size
        repository.onPageLoaded(reviews, false)
    }

    override fun onFailure(call: Call<ExpertFeedResponse>, t: Throwable) = repository.onPageFailed()
}
