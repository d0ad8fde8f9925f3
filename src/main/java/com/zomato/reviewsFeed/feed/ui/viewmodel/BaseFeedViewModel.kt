package com.zomato.reviewsFeed.feed.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.models.FeedEventData
import com.zomato.reviewsFeed.feed.models.FeedModelUpdate
import com.zomato.reviewsFeed.feed.models.PostCommentPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The model of a feed page: the page's items as they load, and the post events (updates, comments
 * posted and deleted, errors) the page's dispatchers post from the event bus.
 */
open class BaseFeedViewModel : ViewModel() {

    /** The items of the page, or of the next page when [requestType] is LOAD_MORE. */
    val feedItemsLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    val feedUpdateLiveData = MutableLiveData<FeedModelUpdate>()
    val mPostCommentPayloadLD = MutableLiveData<PostCommentPayload>()
    val feedEventLiveData = MutableLiveData<FeedEventData>()
    val deleteCommentLiveData = MutableLiveData<DeleteCommentPayload>()
    val errorMessageLiveData = SingleLiveEvent<String>()

    /** Whether the next result replaces the page (NORMAL) or is appended to it (LOAD_MORE). */
    var requestType: RequestType = RequestType.NORMAL
}
