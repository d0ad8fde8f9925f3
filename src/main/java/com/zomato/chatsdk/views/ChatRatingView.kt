/*
 * Builds a vertical view for one feedback question: the question text, a row of tag labels and a
 * comment box. setData stores the data, sets the question text and rebuilds the tag row with one
 * TextView per tag, each clicking through a ClickDispatcher that carries this view and its tag.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.user.profile.viewHolder.ClickDispatcher
import com.zomato.chatsdk.chatuikit.data.QuestionsAndTagsData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** One question of the chat feedback form: its tags to pick and a box for a comment. */
class ChatRatingView(context: Context, val interaction: Interaction) : LinearLayout(context) {

    fun interface Interaction {
        fun onRatingTagSelected(questionId: String, tagId: String?)
    }

    var questionsAndTagsData: QuestionsAndTagsData? = null
        private set

    val questionView = TextView(context)
    val tagsContainer = LinearLayout(context)
    val editText: EditText? = EditText(context)

    /**
     * Children go in this order, so the question sits on top and the comment box last.
     */
    init {
        orientation = VERTICAL
        addView(questionView)
        addView(tagsContainer)
        addView(editText)
    }

    fun setData(data: QuestionsAndTagsData?) {
        questionsAndTagsData = data
        AtomicViewUtils.setTextData(questionView, data?.question)
        // Old tags go first, so a second setData replaces the row; null data or tags leave it
        // empty.
        tagsContainer.removeAllViews()
        data?.tags?.forEach { tag ->
            tagsContainer.addView(TextView(context).also {
                AtomicViewUtils.setTextData(it, tag.title)
                it.setOnClickListener(ClickDispatcher(8, this, tag))
            })
        }
    }
}
