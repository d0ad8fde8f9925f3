package com.application.zomato.npsreview.viewmodel

/** What a survey page's view model asks of the screen that shows it. */
interface NpsInteraction {
    fun showLoader()
    fun hideLoader()
    fun showFailure()
    fun onRatingResponse()
    fun onRatingError()
    fun updateQuestions(questions: List<NpsQuestion>?, isSelected: Boolean)
}
