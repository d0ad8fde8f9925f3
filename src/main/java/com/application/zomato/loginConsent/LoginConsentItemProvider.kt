package com.application.zomato.loginConsent

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class LoginConsentItemProvider(val activity: LoginConsentActivity) :
    SpanLayoutConfigGridLayoutManager.ItemPositionProvider {

    /**
     * Reads the activity's adapter, so it must be set up before layout asks for positions.
     */
    override fun getItemAtPosition(position: Int): Any {
        return activity.adapter.getItem(position)
    }

}
