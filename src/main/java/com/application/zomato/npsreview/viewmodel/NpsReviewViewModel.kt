package com.application.zomato.npsreview.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.repository.NpsRepository

/**
 * The NPS screen's model: loads the survey page [pageNum] of [surveyId] into [pageLD]; a failed load
 * sets [errorLD]. Ratings are sent by each question's [NpsSurveyViewModel], not here; [picks] and
 * [ratingStored] keep what the page showed of them.
 */
class NpsReviewViewModel(val surveyId: String, val pageNum: Int) :
    androidx.lifecycle.ViewModel(), NpsRepository.NpsRepositoryCallback {

    private val repository = NpsRepository(this)
    val pageLD = MutableLiveData<NPSPageModel>()
    val loadingLD = MutableLiveData(false)
    val errorLD = MutableLiveData(false)
    /**
     * The rating picked for each question and whether one is stored, shown again after a turn; a
     * rating stored while the page was turned reaches the rebuilt page through [ratingStored].
     */
    val picks = HashMap<Int, Int>()
    val ratingStored = MutableLiveData(false)

    fun fetchNpsData() {
        loadingLD.value = true
        errorLD.value = false
        repository.loadPage(surveyId, pageNum)
    }

    override fun onPageLoaded(response: NPSPageModel) {
        loadingLD.value = false
        pageLD.value = response
    }

    override fun onRatingSubmitted(response: NpsRatingResponseModel) {
    }

    override fun onError(actionCode: Int) {
        loadingLD.value = false
        errorLD.value = true
    }

    companion object {
        /**
         * [NpsReviewViewModel.fetchNpsData] on [viewModel], for callers that pass an unused
         * argument and their mask of arguments left at their defaults.
         */
        @JvmStatic
        fun fetchNpsData(viewModel: NpsReviewViewModel, unused: Any?, mask: Int) = viewModel.fetchNpsData()
    }
}
