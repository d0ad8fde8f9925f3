package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeTouchInterceptor

/**
 * A feedback row: a label beside the free-text answer box (et_final). The box scrolls its own
 * text, so a touch on it keeps the list from taking the gesture until the finger lifts.
 */
class FeedbackSnippetViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val labelView: TextView = rootView.findViewById(R.id.feedback_snippet_label)
    val answerView: EditText = rootView.findViewById(R.id.et_final)

    init {
        answerView.setOnTouchListener(HomeTouchInterceptor(1))
    }

    companion object {
        /** Read by the shared touch listener before it handles a touch on this row's answer box. */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun create(parent: ViewGroup) = FeedbackSnippetViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_snippet, parent, false)
        )
    }
}
