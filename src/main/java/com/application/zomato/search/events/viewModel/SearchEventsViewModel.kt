package com.application.zomato.search.events.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.model.EventsSectionData
import com.application.zomato.search.events.repository.EventsRepository
import com.application.zomato.search.events.view.EventsOverlayVR
import com.application.zomato.search.events.view.EventsSectionVR
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The events search page: its [repository] loads the events page by page into [getEventsAdapter];
 * while nothing is shown yet, loading and errors take the whole page ([overlayLiveData]), after
 * that they show as the list's last row ([overlayData]). [callback] is the screen, told when
 * events arrive and of the page's title.
 */
class SearchEventsViewModel(val repository: EventsRepository?) : ViewModel() {

    interface EventsCallback {
        fun onEventsLoaded()

        fun setTitle(title: String)
    }

    class Factory(private val repository: EventsRepository?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchEventsViewModel(repository) as T
    }

    var callback: EventsCallback? = null

    val headerViewModel = EventsHeaderViewModel()
    val sectionLiveData = MutableLiveData<EventsSectionData>()

    /** The list's last row while more events load, or when loading them failed or found none. */
    val overlayData = NitroOverlayData()

    /** The whole-page overlay, shown until the first events arrive. */
    val overlayLiveData = MutableLiveData(NitroOverlayData())

    private val eventsAdapter: EventsAdapter = run {
        val snippetRenderers = SnippetRendererUtils.getRenderers(this, listOf(EventsSectionVR(), EventsOverlayVR()))
            .filterIsInstance<ViewRenderer<*, *>>()
        EventsAdapter(snippetRenderers + HorizontalListVR(ArrayList<Any>(snippetRenderers)))
    }

    fun getEventsAdapter(): EventsAdapter = eventsAdapter

    fun getAdapter(): RecyclerView.Adapter<*> = eventsAdapter

    /** Events arrived: the whole-page overlay goes. */
    fun onDataLoaded() {
        showOverlay(overlayLiveData.value?.apply { setOverlayType(NitroOverlayData.OVERLAY_TYPE_NONE) })
    }

    fun showOverlay(data: NitroOverlayData?) {
        overlayLiveData.value = data
    }

    fun showLoading() {
        showOverlay(overlayLiveData.value?.apply { setOverlayType(2) })
    }

    override fun onCleared() {
        repository?.cancel()
    }
}
