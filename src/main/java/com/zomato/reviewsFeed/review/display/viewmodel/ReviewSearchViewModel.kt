/*
 * Drives the review tag search. Typed text triggers fetchTags, whose reply fills tagsList with the
 * tags not yet picked. Picks and removals move tags between selectedTags and secondaryTagsList.
 * Every shown tag passes through style, which points both its tap callbacks here: a tap on a plain
 * tag lands in onItemClicked and a close-icon tap in onReviewClicked. At most one request is
 * tracked at a time, and onDestroy cancels it. Requests send tagsRequestData.resId and source.
 */
package com.zomato.reviewsFeed.review.display.viewmodel

import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.reviewsFeed.review.display.listeners.ReviewSearchListener
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Search of a restaurant's review tags. [tagsList] holds the tags matching the typed text that are
 * not picked yet; [secondaryTagsList] the picked ones ([selectedTags]), each with a close icon.
 * Picking a tag clears the search text; a close icon drops the tag again.
 */
class ReviewSearchViewModel(private val listener: ReviewSearchListener) : ViewModel(),
    ReviewViewData.ItemListener, ReviewViewData.ReviewInteraction {

    class TagsRequestData(var resId: Int = 0)

    class TagsResponse(
        @SerializedName("tags") @Expose
        val tags: List<ReviewViewData>? = null,
    )

    interface ReviewTagsService {
        @GET("reviews/search_tags")
        fun searchTags(@Query("res_id") resId: Int, @Query("query") query: String, @Query("source") source: String): Call<TagsResponse>
    }

    var resId = 0
    var source = ""
    val tagsRequestData = TagsRequestData()
    var selectedTags = ArrayList<ReviewViewData>()

    val loaderVisibility = MutableLiveData(false)
    val selectedText = MutableLiveData<String?>()
    val selectedTextVisibility = MutableLiveData(false)
    val tagsList = MutableLiveData<List<ReviewViewData?>?>()
    val secondaryTagsList = MutableLiveData<List<ReviewViewData?>?>()

    private val service = RetrofitHelper.createService(ReviewTagsService::class.java, null)
    private var tagsCall: Call<TagsResponse>? = null

    /** Fetches the tags matching [query]; a newer fetch cancels the one in flight. */
    fun fetchTags(query: String) {
        // Cancelling the earlier call keeps its late reply from replacing the list for the newer
        // text.
        tagsCall?.cancel()
        loaderVisibility.value = true
        val call = service.searchTags(tagsRequestData.resId, query, source)
        tagsCall = call
        call.enqueue(object : APICallback<TagsResponse>() {
            override fun onResponseImpl(call: Call<TagsResponse>, response: Response<TagsResponse>) {
                loaderVisibility.value = false
                // Tags compare by id, so a picked tag is dropped even when the server sends a
                // fresh object. For example, 5 returned with 2 of them picked leaves 3.
                val tags = response.body()?.tags.orEmpty().filter { it !in selectedTags }
                tagsList.value = tags.map { style(it, picked = false) }
            }

            override fun onFailureImpl(call: Call<TagsResponse>, t: Throwable) {
                // A cancelled call ends through failure too. Returning here leaves the newer
                // call's loader and list alone.
                if (call.isCanceled) return
                loaderVisibility.value = false
                tagsList.value = emptyList()
            }
        })
    }

    fun onTextChanged(text: String) {
        fetchTags(text)
    }

    /** Shows the picked tags and how many there are. */
    fun updateSelectedTags() {
        // style mutates and returns the same objects, so picked tags are restyled in place each
        // time.
        secondaryTagsList.value = selectedTags.map { style(it, picked = true) }
        selectedTextVisibility.value = selectedTags.isNotEmpty()
        // Shows the count text, for example for 3 picked tags, and hides it when none are picked.
        selectedText.value = ResourceUtils.getString(R.string.review_search_selected_count, selectedTags.size)
    }

    override fun onItemClicked(data: ReviewViewData) {
        // A second tap on a tag with the same id does nothing.
        if (data in selectedTags) return
        selectedTags.add(data)
        updateSelectedTags()
        // Clearing the screen's text and fetching with an empty query refreshes the suggestions
        // without the tag just picked.
        listener.onTextChanged("")
        fetchTags("")
    }

    override fun onReviewClicked(data: ReviewViewData) {
        selectedTags.remove(data)
        updateSelectedTags()
        // The removed tag is appended, unstyled as picked, only when a list is already shown. It
        // goes at the end, whatever the current text.
        tagsList.value?.let { shown -> tagsList.value = shown + style(data, picked = false) }
    }

    override fun onDestroy() {
        tagsCall?.cancel()
    }

    /**
     * Changes the given object in place and returns it, so the same instance can appear in either
     * list.
     */
    private fun style(data: ReviewViewData, picked: Boolean): ReviewViewData {
        data.showCloseIcon = picked
        data.textColor = ResourceUtils.getColor(if (picked) R.color.review_tag_picked_text else R.color.review_tag_text)
        data.background = GradientDrawable().apply {
            cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.review_tag_corner_radius).toFloat()
            setColor(ResourceUtils.getColor(if (picked) R.color.review_tag_picked_bg else R.color.review_tag_bg))
        }
        data.listener = this
        data.interaction = this
        return data
    }
}
