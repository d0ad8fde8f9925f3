package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.reviewsFeed.feed.data.network.FeedApiService
import com.zomato.reviewsFeed.feed.models.PostCommentPayload
import kotlinx.coroutines.launch

/** The model of one feed post's page: posts the user's comments on it. */
class FeedPostViewModel : BaseFeedViewModel() {

    private val service: FeedApiService by lazy { CommonsKitHelper.getService(FeedApiService::class.java) }

    /**
     * Posts [comment] on [postId] ([tempId] names it until the server has); a posted comment goes
     * to [mPostCommentPayloadLD], a failure's message to [errorMessageLiveData].
     */
    fun addComment(comment: String, postId: String, tempId: String) {
        viewModelScope.launch {
            try {
                service.addComment(postId, comment, tempId)
                mPostCommentPayloadLD.postValue(PostCommentPayload(postKey = postId, comment = comment))
            } catch (e: Exception) {
                errorMessageLiveData.postValue(e.message)
            }
        }
    }
}
