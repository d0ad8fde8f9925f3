package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.application.zomato.R

/**
 * Shown while an order is about to be placed: [progressBar] runs down the time left to cancel;
 * a cancel sets [isCancelled] so the order is not placed, and is told to [cartTracker].
 */
class MakeOrderCancelDialog : DialogFragment() {

    interface CartTracker {
        fun trackCancel(extras: HashMap<String, Any>?)
    }

    var isCancelled: Boolean = false
    var progressBar: ProgressBar? = null

    /** The progress bar, as the countdown's animation reaches it. */
    lateinit var progressView: View
    var cartTracker: CartTracker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_make_order_cancel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.make_order_progress)
        progressView = view.findViewById(R.id.make_order_progress)
    }
}
