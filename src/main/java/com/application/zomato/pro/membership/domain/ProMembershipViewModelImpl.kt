package com.application.zomato.pro.membership.domain

import androidx.lifecycle.ViewModel
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2ViewModel

/** The view model of the membership page, which loads as a plan page ([page]) with the query [params]. */
class ProMembershipViewModelImpl(params: Map<String, String>) : ViewModel() {

    val page = ProPlanPageV2ViewModel(params)

    /** Loads the membership again, with a loader over the page when [showLoader]. */
    fun refreshMembership(showLoader: Boolean) {
        page.refresh(showLoader)
    }
}
