package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.search.data.AutoCompleteAPIResponse
import com.zomato.commons.network.NetworkResultCallback

/** The completions of the search bar's typed prefix. */
class AutoCompleteViewModel : ViewModel() {

    /** Hears the completions a fetch brought, or its failure. */
    interface AutoCompleteListener : NetworkResultCallback<AutoCompleteAPIResponse?>
}
