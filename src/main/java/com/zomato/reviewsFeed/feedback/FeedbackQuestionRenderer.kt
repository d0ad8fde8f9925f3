/*
 * Draws one feedback question per row and reports option taps. bindView rebuilds the option
 * buttons on every bind from the question's options, marks the one whose id matches
 * selectedOptionId and gives each button a click listener. The listener reads the row's position
 * at tap time and passes it with the option's index to the callback given to the constructor.
 */
package com.zomato.reviewsFeed.feedback

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.reviewsFeed.feedback.data.FeedbackQuestionData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * A feedback question row: its title and one button per option, the answer shown selected. A tap
 * on an option tells [onOptionPicked] the row's position and the option's index.
 */
class FeedbackQuestionRenderer(private val onOptionPicked: (position: Int, optionIndex: Int) -> Unit) :
    ViewRenderer<FeedbackQuestionData, FeedbackQuestionRenderer.QuestionViewHolder>(FeedbackQuestionData::class.java) {

    /**
     * Inflates the question row and finds its title and the container that holds the option
     * buttons.
     */
    class QuestionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_question, parent, false)
    ) {
        val title: TextView = itemView.findViewById(R.id.feedback_question_title)
        val options: LinearLayout = itemView.findViewById(R.id.feedback_question_options)
    }

    override fun createViewHolder(parent: ViewGroup): QuestionViewHolder = QuestionViewHolder(parent)

    override fun bindView(item: FeedbackQuestionData, holder: QuestionViewHolder) {
        holder.title.text = item.title
        // Recycled holders still carry the previous question's buttons, so they are cleared before
        // new ones are added.
        holder.options.removeAllViews()
        item.options.orEmpty().forEachIndexed { index, option ->
            val button = Button(holder.itemView.context).apply {
                text = option.text
                // An option with a null id is never shown selected, even when no answer has been
                // picked yet.
                isSelected = option.id != null && option.id == item.selectedOptionId
                if (isSelected) {
                    // Only the selected button is coloured; the others are new on each bind and
                    // keep the default look.
                    backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.sushi_red_500))
                    setTextColor(Color.WHITE)
                }
                setOnClickListener {
                    // Read on tap rather than on bind, so rows that moved still report where they
                    // are now; NO_POSITION (a row being removed) is ignored.
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) onOptionPicked(position, index)
                }
            }
            // Zero width with weight 1 splits the row evenly: three options get a third each.
            holder.options.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
