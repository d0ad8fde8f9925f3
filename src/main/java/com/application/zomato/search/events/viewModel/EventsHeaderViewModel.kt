package com.application.zomato.search.events.viewModel

import androidx.databinding.BaseObservable
import com.application.zomato.search.events.model.EventsSectionData

/** The events page's header, bound to the section header of the events loaded. */
class EventsHeaderViewModel : BaseObservable() {
    var sectionData: EventsSectionData? = null
}
