package com.application.zomato.pro.homepage.view

import java.io.Serializable

/**
 * How a plan page is opened: the query [params] it loads with, whether its caller waits for a
 * result, whether it shows the small design, and whether it keeps space for the home tabs below.
 */
class ProHomePageInitModel(val params: HashMap<String, String>? = null) : Serializable {

    var shouldHaveBottomSpacing: Boolean = false

    private var startedForResult: Boolean = false
    private var useSmallDesign: Boolean = false

    fun setStartedForResult(startedForResult: Boolean) {
        this.startedForResult = startedForResult
    }

    /** The caller waits for the plan picked on the page (the cart's plan sheet). */
    fun isStartedForResult(): Boolean = startedForResult

    fun setUseSmallDesign(useSmallDesign: Boolean) {
        this.useSmallDesign = useSmallDesign
    }
}
