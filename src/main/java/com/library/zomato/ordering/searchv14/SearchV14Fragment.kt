package com.library.zomato.ordering.searchv14

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The search page (v14); click holders resolve its action items against its activity while it is added. */
open class SearchV14Fragment : Fragment() {

    companion object {
        const val KEY_SEARCH_INITMODEL = "KEY_SEARCH_INITMODEL"

        @JvmStatic
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment = SearchV14Fragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_SEARCH_INITMODEL, model) }
        }
    }
}
