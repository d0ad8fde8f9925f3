package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** How a generic snippets page loads: the api call that gives its first page. */
data class GenericFragmentConfig(
    val initAction: ApiCallActionData? = null
) : Serializable
