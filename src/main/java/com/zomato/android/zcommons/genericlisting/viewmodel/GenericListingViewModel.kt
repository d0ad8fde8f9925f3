package com.zomato.android.zcommons.genericlisting.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.genericlisting.data.GenericListingPollingData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

/**
 * The state of a generic listing page: the page the server sent ([results], [useStaggered]) and
 * what the page shows of it (list, colour, overlay, bottom button, pull-to-refresh view), plus the
 * one-off events of its actions (alerts, toasts, intents, host events).
 */
abstract class GenericListingViewModel : ViewModel(), BaseCommonsKitViewModel {

    /** The snippets of the last page the server sent. */
    var results: List<SnippetResponseData>? = null

    /** Whether that page lays its snippets out in a staggered grid. */
    var useStaggered: Boolean? = null

    val bgColorLD: MutableLiveData<ColorData?>? = MutableLiveData()
    val overlayLD = MutableLiveData<NitroOverlayData>()
    val headerLD = MutableLiveData<TextData?>()
    val bottomButtonLD = MutableLiveData<ButtonData?>()
    val pullToRefreshLD = MutableLiveData<PullToRefreshModel>()
    val pollingLD = MutableLiveData<GenericListingPollingData?>()
    val blockerItemsLD = MutableLiveData<List<BlockerItemData>?>()

    /** The list shown first (set whole). */
    val itemsLD: LiveData<MutableList<UniversalRvData>?> = MutableLiveData()

    /** The list after a refresh or a poll (diffed against the one shown). */
    val diffItemsLD: LiveData<List<UniversalRvData>?> = MutableLiveData()

    val loadingLD = MutableLiveData<Boolean>()
    val networkErrorLD = MutableLiveData<Boolean>()
    val scrollLD = MutableLiveData<GenericListingScrollTarget?>()
    val intentEvent = MutableLiveData<Intent?>()
    val nativeAlertDialogEvent = MutableLiveData<SingleEvent<AlertActionData>>()
    val alertEvent = MutableLiveData<SingleEvent<AlertData>>()
    val hostEvent = MutableLiveData<SingleEvent<Boolean>>()
    val toastEvent = MutableLiveData<SingleEvent<String>>()
    val uiEvent = MutableLiveData<Any?>()

    /** An item (by id) and the action to run at it. */
    val actionItemLD = MutableLiveData<Pair<String?, ActionItemData?>?>()

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLD
    fun getNetworkErrorLiveData(): LiveData<Boolean> = networkErrorLD
    fun getDiffListLiveData(): LiveData<List<UniversalRvData>?> = diffItemsLD
    fun getBgColorLiveData(): LiveData<ColorData?>? = bgColorLD
    fun getOverlayLiveData(): LiveData<NitroOverlayData> = overlayLD
    fun getRvLiveData(): LiveData<MutableList<UniversalRvData>?> = itemsLD
    fun getBottomButtonLiveData(): LiveData<ButtonData?> = bottomButtonLD
    fun getScrollLiveData(): LiveData<GenericListingScrollTarget?> = scrollLD
    fun getIntentEvent(): LiveData<Intent?> = intentEvent
    fun getNativeAlertDialogEventLiveData(): LiveData<SingleEvent<AlertActionData>> = nativeAlertDialogEvent
    fun getAlertLiveData(): LiveData<SingleEvent<AlertData>> = alertEvent
    fun getHostEvent(): LiveData<SingleEvent<Boolean>> = hostEvent
    fun getToastLiveData(): LiveData<SingleEvent<String>> = toastEvent
    fun getUiEventLiveData(): LiveData<Any?> = uiEvent
    fun getPullToRefreshLiveData(): LiveData<PullToRefreshModel> = pullToRefreshLD
    fun getPollingLiveData(): LiveData<GenericListingPollingData?> = pollingLD
    fun getActionItemLiveData(): LiveData<Pair<String?, ActionItemData?>?> = actionItemLD

    fun isStaggeredLayout(): Boolean = useStaggered == true

    fun getSnippetResponseList(): List<SnippetResponseData>? = results

    /** The page scrolled to the item asked for; the request is dropped. */
    fun onListFinishScroll() {
        scrollLD.value = null
    }

    /** Loads the page, with the loader over it. */
    abstract fun fetchData()

    /** Loads the page again behind the one shown (a poll tick or a refresh). */
    abstract fun pollData()

    /** Runs [actionItemData] for the page itself (no item id) through [actionItemLD]. */
    fun onActionItemClicked(actionItemData: ActionItemData?) {
        actionItemLD.value = Pair(null, actionItemData)
    }
}

/** The item of a listing page to scroll to, by its id. */
class GenericListingScrollTarget(private val itemId: String?) {
    fun getItemId(): String? = itemId
}
