/*
 * Backs one page of a rating survey and drives a single rating submission at a time. A tap arrives
 * through onRatingSelected, which shows the loader and sends the rating asynchronously through the
 * repository. The repository was built with this object as its callback, so the result comes back
 * into onRatingSubmitted or onError. Each of those hides the loader, updates isSelected, fires the
 * binding notification and pushes the questions and the new flag to the interaction. The
 * interaction receives the same update once at construction, so the screen starts from the
 * passed-in isSelected.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.databinding.Bindable
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.model.NpsRatingRequestModel
import com.application.zomato.npsreview.model.NpsRatingResponseModel
import com.application.zomato.npsreview.repository.NpsRepository
import com.application.zomato.npsreview.tracking.NpsTracker
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class NpsSurveyViewModel(
    private val surveyId: String,
    private val pageNum: Int,
    @get:Bindable var isSelected: Boolean,
    private val interaction: NpsInteraction,
) : ViewModel(), NpsRatingListener, NpsRepository.NpsRepositoryCallback {

    private val repository = NpsRepository(this)
    var reviewItems: List<ReviewSectionItem>? = null

    var questions: List<NpsQuestion>? = null

    init {
        notifyPropertyChanged(179)
        interaction.updateQuestions(questions, isSelected)
    }

    override fun onPageLoaded(response: NPSPageModel) {

    }

    /**
     * Only status 0 shows the failure message, and only status 1 marks the page selected. Any
     * other status, for example 2, leaves isSelected false and shows no failure.
     */
    override fun onRatingSubmitted(response: NpsRatingResponseModel) {
        interaction.hideLoader()
        if( response.status ==0) interaction.showFailure()
        interaction.onRatingResponse()
        isSelected = response.status == 1
        notifyPropertyChanged(179)
        interaction.updateQuestions(questions, isSelected)
    }

    override fun onRatingSelected(rating: Int, questionId: Int) {
        interaction.showLoader()
        val ratingRequestBody = NpsRatingRequestModel(rating, surveyId, questionId)
        val headers = NetworkUtils.getVersionMap()
        // The call is enqueued rather than executed, so this method returns at once. The outcome
        // reaches this object through repository.ratingCallback.
        val call = repository.service.submitRating(ratingRequestBody, headers)
        call.enqueue(repository.ratingCallback)
        // Tracking runs right after enqueueing, so a tap is recorded whether or not the submission
        // later succeeds.
        NpsTracker.trackEvent(
            "NpsRatingTap",
            surveyId,
            pageNum.toString(),
            questionId.toString(),
            rating.toString()
        )
    }
    override fun onError(actionCode: Int) {
        // Only action code 1002 is handled. For any other code nothing here runs, so the loader
        // stays visible and isSelected keeps its value.
        if(actionCode == 1002) {
            interaction.hideLoader()
            isSelected = false
            notifyPropertyChanged(179)
            interaction.updateQuestions(questions, isSelected)
            interaction.onRatingError()
            interaction.showFailure()
        }
    }
}
