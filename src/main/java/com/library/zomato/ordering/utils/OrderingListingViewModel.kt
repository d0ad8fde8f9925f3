package com.library.zomato.ordering.utils

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.commons.common.ConsumableData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer

/**
 * An ordering page made of the rows of one listing endpoint ([repo]): its title, rows and bottom
 * button, whether it is
 * loading, and the error of a failed load (an error leaves no rows). A tapped row's action goes
 * out once as [actionEvent] for the page to run.
 */
open class OrderingListingViewModel(protected val repo: GenericListingRepositoryImpl) : ViewModel(),
    TextTagItemViewRenderer.TextTagActionListener {

    init {
        OrderingSnippetTypes.register()
    }

    private val curator = GenericListingCurator()

    val loadingLD: LiveData<Boolean> = repo.pageLiveData.map { it.status == Resource.Status.LOADING }

    val itemsLD: LiveData<List<UniversalRvData>> = repo.pageLiveData.map {
        if (it.status == Resource.Status.SUCCESS) curator.curate(it.data, null) else emptyList()
    }

    val errorLD: LiveData<String?> = repo.pageLiveData.map { if (it.status == Resource.Status.ERROR) it.message else null }

    val titleLD: LiveData<TextData?> = repo.pageLiveData.map { it.data?.headerTitle }
    val bottomButtonLD: LiveData<ButtonData?> = repo.pageLiveData.map { it.data?.bottomButton }

    val actionEvent = MutableLiveData<ConsumableData<ActionItemData>>()

    /** Whether the page was asked for since this view model was made (one made anew after process death was not). */
    val wasRequested: Boolean get() = repo.pageLiveData.value != null

    /** A row's tap: its action (none: nothing happens) is handed to the page. */
    fun handleClickAction(action: ActionItemData?) {
        action?.let { actionEvent.value = ConsumableData(it) }
    }

    override fun onTextTagItemClicked(data: TextTagItemData) = handleClickAction(data.actionItemData)

    override fun onBottomContainerClicked(clickAction: ActionItemData) = handleClickAction(clickAction)

    override fun showTooltip(tipId: String?, anchorView: View?, tipData: TooltipActionData?) = Unit

    /** Loads the page; [showLoader] false keeps the rows shown until the answer. */
    fun load(showLoader: Boolean = true) = repo.fetchData(showLoader)

    override fun onCleared() {
        repo.cancel()
    }

    /** Makes the page's view model ([create]) over the repository of [url]. */
    class Factory(
        private val url: String,
        private val queryParams: String? = null,
        private val postBody: String? = null,
        private val create: (GenericListingRepositoryImpl) -> OrderingListingViewModel,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create(listingRepository(url, queryParams, postBody)) as T
    }

    companion object {
        /** The repository of the page at [url] of the app's server. */
        @JvmStatic
        fun listingRepository(url: String, queryParams: String? = null, postBody: String? = null) =
            GenericListingRepositoryImpl(
                CommonsKitHelper.NETWORK_CONFIG_KEY, url, queryParams, null, postBody,
                CommonsKitHelper.createService(GenericListingApi::class.java),
            )
    }
}
