package com.zomato.android.zcommons.genericlisting.utils

import android.app.Activity
import com.zomato.android.zcommons.genericlisting.view.GenericListingStateListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Holds what a listing page's state changes are reported to. */
class GenericListingStateHelper(val listener: GenericListingStateListener) {

    /** The pull-to-refresh snippet the page last showed, kept to show again when it resumes. */
    var resumeData: UniversalRvData? = null
        private set

    /** Keeps [data] as the snippet of the page in [activity] to resume with. */
    fun setResumeData(activity: Activity, data: UniversalRvData) {
        resumeData = data
    }
}
