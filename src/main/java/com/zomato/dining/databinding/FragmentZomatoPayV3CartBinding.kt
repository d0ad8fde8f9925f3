package com.zomato.dining.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3LoadingView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.lib.snippets.GenericCartButton

/** Binding of fragment_zomato_pay_v3_cart, the pay-at-restaurant cart page. */
class FragmentZomatoPayV3CartBinding private constructor(
    private val rootView: View,
    val headerTitle: TextView,
    val headerSubtitle: TextView,
    val ribbonContainer: TextView,
    val recyclerView: RecyclerView,
    val errorText: TextView,
    val loadingView: ZomatoPayV3LoadingView,
    val paymentFailedView: View,
    val paymentFailedTitle: TextView,
    val paymentFailedMessage: TextView,
    val retryContainer: View,
    val retryButton: TextView,
    val progressContainer: View,
    val progressTitle: TextView,
    val progressBar: ProgressBar,
    val progressCancel: TextView,
    val cartButton: GenericCartButton,
    val buttonWithLoader: ZButtonWithLoader
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentZomatoPayV3CartBinding =
            bind(inflater.inflate(R.layout.fragment_zomato_pay_v3_cart, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentZomatoPayV3CartBinding = FragmentZomatoPayV3CartBinding(
            view,
            view.findViewById(R.id.zpay_header_title),
            view.findViewById(R.id.zpay_header_subtitle),
            view.findViewById(R.id.zpay_ribbon),
            view.findViewById(R.id.zpay_recycler_view),
            view.findViewById(R.id.zpay_error),
            view.findViewById(R.id.zpay_loading_view),
            view.findViewById(R.id.zpay_payment_failed_view),
            view.findViewById(R.id.zpay_payment_failed_title),
            view.findViewById(R.id.zpay_payment_failed_message),
            view.findViewById(R.id.zpay_retry_container),
            view.findViewById(R.id.zpay_retry_button),
            view.findViewById(R.id.zpay_progress_container),
            view.findViewById(R.id.zpay_progress_title),
            view.findViewById(R.id.zpay_progress_bar),
            view.findViewById(R.id.zpay_progress_cancel),
            view.findViewById(R.id.zpay_cart_button),
            view.findViewById(R.id.zpay_button_with_loader)
        )
    }
}
