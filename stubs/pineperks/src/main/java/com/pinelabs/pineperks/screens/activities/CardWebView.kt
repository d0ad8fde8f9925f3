package com.pinelabs.pineperks.screens.activities

import android.app.Activity
import android.view.View

/**
 * Stand-in for the Pine Perks SDK's card page (the SDK is not served): an empty page that shows no
 * card; its close button closes it.
 */
class CardWebView : Activity() {

    companion object {
        @JvmStatic
        fun onCloseButtonClicked(activity: CardWebView, clicked: View?) {
            activity.finish()
        }
    }
}
