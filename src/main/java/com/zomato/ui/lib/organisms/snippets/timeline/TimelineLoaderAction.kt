package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView

/**
 * A snippet button whose action takes a while: the listener that runs the action swaps the
 * [button] for its [loader] ([showLoader]) and back ([hideLoader]); [onLoaderHidden] runs when the
 * button is back.
 */
class TimelineLoaderAction(
    val button: ZButton,
    val loader: ZProgressView,
    private val onLoaderHidden: (() -> Unit)?
) {
    fun showLoader() {
        button.visibility = View.INVISIBLE
        loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader.visibility = View.GONE
        button.visibility = View.VISIBLE
        onLoaderHidden?.invoke()
    }
}
