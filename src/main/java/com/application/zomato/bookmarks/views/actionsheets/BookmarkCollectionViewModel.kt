package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The state of the bookmark collection sheet: its title, rows, footer button, note field and
 * private switch, the loader and the error shown when the page has no rows.
 */
class BookmarkCollectionViewModel : ViewModel() {

    val curator = BookmarkCollectionCurator()

    val paramBuilder = BookmarkSaveCollectionParamBuilder()

    val pageTitle = MutableLiveData<ZTextData?>()

    val collectionItems = MutableLiveData<List<UniversalRvData>?>()

    val footerButtonData = MutableLiveData<ButtonData?>()

    val noteInputData = MutableLiveData<BookmarkCollectionTextInputSnippetData?>()

    val privateSectionData = MutableLiveData<BookmarkCollectionPrivateSnippetData?>()

    val showLoader = MutableLiveData<Boolean>()

    /** The message of the error state; null shows the error state without a message of the server. */
    val errorMessage = MutableLiveData<String?>()

    fun showLoadingState() {
        showLoader.value = true
    }

    fun showErrorState(message: String?) {
        showLoader.value = false
        errorMessage.value = message
    }
}
