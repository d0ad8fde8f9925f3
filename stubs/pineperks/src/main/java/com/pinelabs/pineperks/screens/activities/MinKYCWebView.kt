package com.pinelabs.pineperks.screens.activities

import android.app.Activity
import android.view.View

/**
 * Stand-in for the Pine Perks SDK's minimum-KYC page (the SDK is not served): an empty page where
 * no KYC is done, so a tap on it changes nothing.
 */
class MinKYCWebView : Activity() {

    companion object {
        @JvmStatic
        fun onViewClicked(activity: MinKYCWebView, clicked: View?) = Unit
    }
}
