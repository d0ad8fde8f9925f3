package com.library.zomato.ordering.utils

/** The state of the app that search requests send along as "app_contextual_params". */
object AppContextualParamsHelper {

    /** The app's contextual params; this build keeps none, so the map is empty. */
    @JvmStatic
    fun getAppContextualParams(): HashMap<String, Any?> = HashMap()
}
