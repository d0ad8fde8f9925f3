/*
 * Shows one tag question and keeps its picks in the list of the ReviewTagSelectionData given to
 * setData, so the data object itself holds the result. Typing runs the suggestion filter again. A
 * tap on a suggestion runs pick and a tap on a picked tag runs remove; both change the list,
 * redraw the picked tags and the suggestions, then ask the listener to check the page's tags.
 * Until setData is called there is no data, so picks and removals do nothing and no suggestions
 * show.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData

/**
 * One tag question of the write-review page: the question, the tags picked for it (a tap on one
 * removes it) and the tag input, whose suggestions narrow to what is typed. Picks and removals go
 * to [actionListener], which then checks the page's tags again.
 */
class ReviewTagSelectionView(
    context: Context,
    focus: Boolean = false,
    private val actionListener: WriteReviewView? = null
) : LinearLayout(context) {

    /** The question's views. */
    class Binding(val questionView: TextView, val selectedTagsContainer: LinearLayout, val inputView: TagInputLayout)

    val binding = Binding(TextView(context), LinearLayout(context), TagInputLayout(context))

    private var data: ReviewTagSelectionData? = null

    val type: String
        get() = data?.type.orEmpty()

    /**
     * With no data this is a new empty list on each read, so anything added to it is lost.
     */
    val selectedTags: ArrayList<ReviewTagItemData>
        get() = data?.selectedTags ?: arrayListOf()

    private val searchText: String
        get() = binding.inputView.inputField?.getInputEditText()?.text?.toString().orEmpty()

    init {
        orientation = VERTICAL
        addView(binding.questionView)
        addView(binding.selectedTagsContainer)
        addView(binding.inputView)
        binding.inputView.listener = TagInputLayout.TagClickListener { pick(it) }
        binding.inputView.inputField?.getInputEditText()?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit, including the clear done by pick, filters the suggestions again.
                override fun afterTextChanged(s: Editable?) = showSuggestions()
            })
            // Focus on the field tells the listener which question is being edited.
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus) actionListener?.onTagViewSelected(this@ReviewTagSelectionView) }
        }
        setFocus(focus)
    }

    fun setData(data: ReviewTagSelectionData) {
        this.data = data
        binding.questionView.text = data.question
        showSelectedTags()
        showSuggestions()
    }

    fun setFocus(focus: Boolean) = binding.inputView.setFocus(focus)

    /** The suggested tags not picked yet whose text contains what is typed. */
    private fun showSuggestions() {
        val query = searchText
        // An empty query matches every tag not yet picked; with the query "spi", a tag "Spicy"
        // passes, but not if a picked tag has the same tagId.
        binding.inputView.setTags(data?.suggestedTags.orEmpty().filter { tag ->
            selectedTags.none { it.tagId == tag.tagId } && tag.tagText.orEmpty().contains(query, ignoreCase = true)
        })
    }

    private fun showSelectedTags() {
        binding.selectedTagsContainer.removeAllViews()
        selectedTags.forEachIndexed { position, tag ->
            binding.selectedTagsContainer.addView(TextView(context).apply {
                text = tag.tagText
                // The position is the one at drawing time; it stays right because every change
                // redraws this list.
                setOnClickListener { remove(position, tag) }
            })
        }
    }

    private fun pick(tag: ReviewTagItemData) {
        val current = data ?: return
        // Read before the field is cleared, so the listener gets what was typed.
        val query = searchText
        // Adds to the data's own list, so whoever holds that data object sees the change.
        current.selectedTags.add(tag)
        actionListener?.onTagTapped(current.question.orEmpty(), tag.tagText.orEmpty(), query, type, tag.tagId, true)
        binding.inputView.inputField?.getInputEditText()?.setText("")
        showSelectedTags()
        showSuggestions()
        // Comes last, so the page checks the list with this pick already in it.
        actionListener?.refreshTagState()
    }

    private fun remove(position: Int, tag: ReviewTagItemData) {
        val current = data ?: return
        current.selectedTags.removeAt(position)
        actionListener?.onTagCloseTapped(position, current.question.orEmpty(), type, tag.tagText.orEmpty())
        showSelectedTags()
        showSuggestions()
        actionListener?.refreshTagState()
    }
}
