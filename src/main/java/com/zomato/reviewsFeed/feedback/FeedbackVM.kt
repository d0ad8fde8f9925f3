package com.zomato.reviewsFeed.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.user.drawer.DrawerMapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feedback.data.FeedbackPageData
import com.zomato.reviewsFeed.feedback.data.FeedbackQuestionData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel

/**
 * The order feedback page: loads the questions for the init model's postback params into [items],
 * keeps the answers as they are picked ([updateItem]) and submits them. Submitting is enabled once
 * every question has an answer; [hasUnsavedChanges] tells whether answers would be lost on leaving.
 */
class FeedbackVM(val initModel: FeedbackInitModel?) : ViewModel() {

    /** Buttons of the leave-page dialog. */
    enum class DIALOG_CLICK_TYPE { POSITIVE, NEGATIVE }

    val repository = FeedbackRepository(initModel?.postbackParams ?: HashMap(), initModel?.rating)

    var resId = 0
    var resName: String? = null

    val items = MutableLiveData<List<UniversalRvData>>()
    val title = MutableLiveData<String?>()
    val hasUnsavedChanges = MutableLiveData(false)
    val submitEnabled = MutableLiveData(false)

    /** The dialog asking before the page is left. */
    val alertEvent = SingleLiveEvent<AlertData?>()

    /** Fires when the page is to close. */
    val closeScreenEvent = SingleLiveEvent<Void?>()

    /** The action a stored feedback's answer asks for; null while none came or when it failed. */
    val submitSuccessAction: LiveData<ActionItemData?> =
        repository.getSubmitLiveData().map { DrawerMapper(2).apply(it) as ActionItemData? }

    /** The question answered last; the page scrolls to it. */
    val selectedItem = MutableLiveData<Int?>()

    val loading = MediatorLiveData<Boolean>().apply {
        addSource(repository.getFeedbackLiveData()) { value = it.status == Resource.Status.LOADING }
        addSource(repository.getSubmitLiveData()) { value = it.status == Resource.Status.LOADING }
    }

    private val pageObserver = androidx.lifecycle.Observer(::onPageResource)

    init {
        items.value = emptyList()
        repository.getFeedbackLiveData().observeForever(pageObserver)
    }

    fun fetchPage() {
        repository.fetchPage()
    }

    private fun onPageResource(resource: Resource<FeedbackPageData>) {
        val page = resource.data ?: return
        if (resource.status != Resource.Status.SUCCESS) return
        resId = page.resId
        resName = page.resName
        title.value = page.title
        items.value = page.questions.orEmpty()
        submitEnabled.value = false
    }

    /** The option at [optionIndex] of the question at [position] is the answer to that question. */
    fun updateItem(position: Int, optionIndex: Int) {
        val question = items.value?.getOrNull(position) as? FeedbackQuestionData ?: return
        val option = question.options?.getOrNull(optionIndex) ?: return
        question.selectedOptionId = option.id
        repository.getFeedbackData().answers[question.id ?: position.toString()] = option.id ?: ""
        hasUnsavedChanges.value = true
        selectedItem.value = position
        submitEnabled.value = items.value.orEmpty().all { it !is FeedbackQuestionData || it.selectedOptionId != null }
    }

    fun closeScreen() {
        closeScreenEvent.value = null
    }

    fun submitFeedback() {
        repository.submit()
    }

    override fun onCleared() {
        repository.getFeedbackLiveData().removeObserver(pageObserver)
    }
}
