package com.application.zomato.red.webview

import android.content.DialogInterface

/** Tells [fragment] that its showcase was dismissed. */
class ShowcaseDismissListener(private val fragment: GoldWebViewFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.onShowcaseDismissed()
    }
}
