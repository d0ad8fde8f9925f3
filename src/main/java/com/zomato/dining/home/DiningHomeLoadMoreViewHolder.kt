/*
 * Shows one vertical row whose look depends on the state object bound through setData: a spinner
 * for loading states or unknown data, or a message with a retry for the two error states. Whatever
 * was bound last is kept, so a retry tap passes exactly that object back to the callback.
 */
package com.zomato.dining.home

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The load-more row of the dining lists. While a page loads ([PayloadLoadingView.PROGRESS],
 * [PayloadLoadingView.SHIMMER]) it shows a spinner; after a failed filter or tab refresh it shows
 * the error message and a retry that hands the same payload back to [loadMoreCallback].
 */
class DiningHomeLoadMoreViewHolder(
    context: Context,
    private val loadMoreCallback: UniversalAdapter.LoadMoreCallback?
) : LinearLayout(context), DataBindable<Any?> {

    /**
     * When bgColor is non-null it paints the whole row; a null leaves the current background in
     * place, because setData only sets it when a color is present.
     */
    sealed class PayloadLoadingView(val bgColor: Int?) {
        class SHIMMER(bgColor: Int?) : PayloadLoadingView(bgColor)
        class PROGRESS(bgColor: Int?) : PayloadLoadingView(bgColor)
        class FILTER_ERROR(val message: String?, bgColor: Int?) : PayloadLoadingView(bgColor)
        class TAB_REFRESH_ERROR(
            val message: String?,
            bgColor: Int?,
            val messageColor: Int?,
            val retryColor: Int?
        ) : PayloadLoadingView(bgColor)
    }

    val progressBar = ProgressBar(context)
    val messageView = TextView(context)
    val retryView = TextView(context)

    /**
     * The last value passed to setData is stored even when it is not a PayloadLoadingView, and
     * retry sends it as it stands.
     */
    private var payload: Any? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        messageView.gravity = Gravity.CENTER
        retryView.setText(R.string.retry)
        // The listener reads payload at tap time, so it always hands back the most recent binding;
        // with a null callback the tap does nothing.
        retryView.setOnClickListener { loadMoreCallback?.loadMore(payload) }
        addView(progressBar)
        addView(messageView)
        addView(retryView)
    }

    override fun setData(data: Any?) {
        payload = data
        // Any other type, or null, gives a null state and falls through to the spinner layout.
        val state = data as? PayloadLoadingView
        state?.bgColor?.let { setBackgroundColor(it) }
        val message = when (state) {
            is PayloadLoadingView.FILTER_ERROR -> state.message
            is PayloadLoadingView.TAB_REFRESH_ERROR -> state.message
            else -> null
        }
        // Only the two error states hide the spinner; SHIMMER, PROGRESS and non-state data all
        // show it, with the message and retry hidden.
        val isError = state is PayloadLoadingView.FILTER_ERROR || state is PayloadLoadingView.TAB_REFRESH_ERROR
        progressBar.visibility = if (isError) GONE else VISIBLE
        messageView.visibility = if (isError) VISIBLE else GONE
        retryView.visibility = if (isError) VISIBLE else GONE
        // The message is set to null for non-error states, so a reused row does not show an
        // earlier message.
        messageView.text = message
        // Colors are applied only when given: null colors and FILTER_ERROR leave the current text
        // colors untouched.
        if (state is PayloadLoadingView.TAB_REFRESH_ERROR) {
            state.messageColor?.let { messageView.setTextColor(it) }
            state.retryColor?.let { retryView.setTextColor(it) }
        }
    }
}
