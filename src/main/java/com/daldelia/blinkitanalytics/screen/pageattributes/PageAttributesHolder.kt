package com.daldelia.blinkitanalytics.screen.pageattributes

/** The page the user is on, whose attributes go with the events sent from it. */
object PageAttributesHolder {
    @JvmStatic
    var pageAttributes: PageAttributesModel? = null
        private set

    @JvmStatic
    fun setPageAttributes(model: PageAttributesModel) {
        pageAttributes = model
    }
}
