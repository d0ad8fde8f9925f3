/*
 * Shows one NPS survey page and collects a rating for each question. The NpsReviewViewModel loads
 * the page, and its LiveData drive the loader, the failure toast, the page contents and the action
 * button. showPage rebuilds the question rows, giving each question an NpsSurveyViewModel that has
 * this activity as its NpsInteraction. A rating tap marks the button, saves the pick and tells
 * that row's RatingDeselectListener. A stored rating, reported through updateQuestions, enables
 * the action button.
 */
package com.application.zomato.npsreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.R
import com.application.zomato.databinding.ActivityNpsReviewBinding
import com.application.zomato.loginConsent.ClickActionListener
import com.application.zomato.npsreview.model.NPSPageModel
import com.application.zomato.npsreview.viewmodel.NpsInteraction
import com.application.zomato.npsreview.viewmodel.NpsQuestion
import com.application.zomato.npsreview.viewmodel.NpsRatingGroup
import com.application.zomato.npsreview.viewmodel.NpsRatingItem
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.application.zomato.npsreview.viewmodel.NpsSurveyViewModel
import com.application.zomato.npsreview.viewmodel.RatingDeselectListener
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * NPS survey page: loads page [EXTRA_PAGE_NUM] of survey [EXTRA_SURVEY_ID], shows each question with
 * its rating buttons; a tap sends the rating through that question's [NpsSurveyViewModel]. The action
 * button is enabled once a rating is stored, and closes the survey.
 */
class NpsReviewActivity : BaseAppCompactActivity(), NpsInteraction {

    lateinit var binding: ActivityNpsReviewBinding
    lateinit var viewModel: NpsReviewViewModel
    /**
     * Holds one entry per question shown, in question order, and is cleared and refilled each time
     * a page is shown.
     */
    val surveyViewModels = ArrayList<NpsSurveyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNpsReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing survey id becomes an empty string.
        val surveyId = intent.getStringExtra(EXTRA_SURVEY_ID) ?: ""
        // Falls back to page 1 when the extra is absent, which is the case for every intent built
        // by newIntent.
        val pageNum = intent.getIntExtra(EXTRA_PAGE_NUM, 1)
        // The provider returns the same view model after a rotation, so the initializer, and with
        // it surveyId and pageNum, runs only on first creation.
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer { NpsReviewViewModel(surveyId, pageNum) }
        })[NpsReviewViewModel::class.java]
        binding.actionButton.setOnClickListener(ClickActionListener(this, 1))
        viewModel.loadingLD.observe(this) { if (it) showLoader() else hideLoader() }
        viewModel.errorLD.observe(this) {
            if (it) Toast.makeText(this, R.string.nps_load_failed, Toast.LENGTH_SHORT).show()
        }
        viewModel.pageLD.observe(this) { showPage(it) }
        // ratingStored starts false, so the button stays disabled until a rating is reported
        // stored.
        viewModel.ratingStored.observe(this) { binding.actionButton.isEnabled = it }
        // After a rotation the view model still holds the page and pageLD redelivers it to the
        // observer above, so only a first start loads the page.
        if (viewModel.pageLD.value == null) viewModel.fetchNpsData()
    }

    private fun showPage(page: NPSPageModel) {
        binding.title.text = page.title
        binding.subtitle.text = page.subtitle
        binding.actionButton.text = page.buttonText ?: getString(R.string.nps_done)
        // Clearing the old views and survey models first keeps a redelivered page from doubling
        // its rows.
        binding.questionsContainer.removeAllViews()
        surveyViewModels.clear()
        page.questions?.forEach { addQuestion(it) }
    }

    private fun addQuestion(question: NpsQuestion) {
        // The third argument tells the new question whether a rating was already stored, for
        // example true when the page is rebuilt after a rating went through.
        val surveyViewModel = NpsSurveyViewModel(viewModel.surveyId, viewModel.pageNum, viewModel.ratingStored.value == true, this)
        surveyViewModels.add(surveyViewModel)
        binding.questionsContainer.addView(TextView(this).apply { text = question.text })
        val row = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        val items = ArrayList<NpsRatingItem>()
        // The listener holds the same items list that the loop below fills, so by the time a
        // button is tapped it sees every rating of the question.
        val deselectListener = RatingDeselectListener(items, NpsRatingGroup(question.id, surveyViewModel))
        question.ratings?.forEach { rating ->
            val item = NpsRatingItem(rating, viewModel.picks[question.id] == rating.id)
            items.add(item)
            val button = Button(this).apply {
                // A rating without text is labelled with its id, for example "7".
                text = rating.text ?: rating.id.toString()
                // Eleven buttons share one row: no side padding, so their digits fit.
                setPadding(0, paddingTop, 0, paddingBottom)
                setTextColor(resources.getColorStateList(R.color.nps_rating_text, theme))
                tag = item
                isSelected = item.isSelected
                // Marks the item and the button, saves the pick for rebuilding, and only then
                // passes the rating and question ids to the listener.
                setOnClickListener {
                    item.isSelected = true
                    isSelected = true
                    viewModel.picks[question.id] = rating.id
                    deselectListener.onRatingSelected(rating.id, question.id)
                }
            }
            // Keeps the button's selected state equal to the item's whenever the item notifies a
            // change.
            item.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    button.isSelected = item.isSelected
                }
            })
            // Zero width with weight 1 gives each button an equal share of the row.
            row.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        binding.questionsContainer.addView(row)
    }

    fun onActionButtonClicked() {
        finish()
    }

    override fun showLoader() {
        binding.loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        binding.loader.visibility = View.GONE
    }

    override fun showFailure() {
        Toast.makeText(this, R.string.nps_rating_failed, Toast.LENGTH_SHORT).show()
    }

    override fun onRatingResponse() {
    }

    override fun onRatingError() {
    }

    /**
     * Only the flag is kept: it goes into ratingStored, whose observer enables the action button;
     * the questions passed in are not used.
     */
    override fun updateQuestions(questions: List<NpsQuestion>?, isSelected: Boolean) {
        viewModel.ratingStored.value = isSelected
    }

    companion object {
        const val EXTRA_SURVEY_ID = "survey_id"
        const val EXTRA_PAGE_NUM = "page_num"

        @JvmStatic
        fun newIntent(context: Context, surveyId: String): Intent =
            Intent(context, NpsReviewActivity::class.java).putExtra(EXTRA_SURVEY_ID, surveyId)
    }
}
