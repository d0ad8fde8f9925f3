/*
 * Shows a screen for searching and picking review tags of one restaurant. onCreateView fills the
 * view model with the restaurant id, source and already selected tags, taken from saved state or
 * else from the arguments. It then starts a tag fetch with an empty query. Search bar text goes to
 * the view model. Its LiveData drive a shimmer loader, a selected-tags label and two flow layouts
 * of tag chips, which renderTags draws. The view model gets a SearchCallbacks, which lets it put
 * text back into the search bar or close the screen with the selected tags as the activity result.
 * The back button uses the same close path.
 */
package com.zomato.reviewsFeed.review.display.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.zomato.commons.helpers.ListUtils
import com.zomato.reviewsFeed.review.display.listeners.ReviewSearchListener
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewSearchViewModel
import com.zomato.reviewsFeed.review.display.viewmodel.ReviewViewData
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class ReviewSearchFragment : ViewModelFragment<ReviewSearchViewModel>() {
    private var searchBar: VSearchBar? = null
    private var shimmerView: ShimmerView? = null
    private var flowLayout: FlowLayout? = null
    private var secondFlowLayout: FlowLayout? = null
    private var selectedTextView: ZTextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A saved bundle wins over the arguments, so a recreated page reads what
        // onSaveInstanceState wrote, not the launching extras. With neither bundle, the values
        // fall back to id 0, source "" and an empty tag list.
        val fragmentArguments: Bundle? = savedInstanceState ?: arguments
        val view: View =
            inflater.inflate(
                R.layout.review_search_fragment,
                container,
                false
            )
        viewModel.resId = fragmentArguments?.getInt(ReviewsSearchActivity.KEY_RESTAURANT_ID) ?: 0
        viewModel.source = fragmentArguments?.getString(ReviewsSearchActivity.KEY_SOURCE) ?: ""
        // The id is copied into the tags request before fetchTags runs, so the very first request
        // already carries the restaurant.
        viewModel.tagsRequestData.resId = viewModel.resId
        viewModel.fetchTags("")
        // The `as?` check is on ArrayList only, not on its element type. Any other stored value,
        // or a missing key, gives a fresh empty list.
        viewModel.selectedTags =
            (fragmentArguments?.getSerializable(ReviewsSearchActivity.KEY_SELECTED_TAGS) as? ArrayList<ReviewViewData>)
                ?: ArrayList()
        // This runs after selectedTags is replaced, so the view model works from the restored or
        // passed-in selection.
        viewModel.updateSelectedTags()
        return view
    }

    /** Keeps what onCreateView reads, so a page made again (rotation) keeps its restaurant and picked tags. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ReviewsSearchActivity.KEY_RESTAURANT_ID, viewModel.resId)
        outState.putString(ReviewsSearchActivity.KEY_SOURCE, viewModel.source)
        outState.putSerializable(ReviewsSearchActivity.KEY_SELECTED_TAGS, viewModel.selectedTags)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchBar = view.findViewById(R.id.searchBar)
        // The field gets focus as soon as the page opens, so the user can type at once.
        searchBar?.setEditTextFocus(true)
        // Back is the page's exit: it closes the page with the picked tags.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { SearchCallbacks().finishWithSelectedTags() }

        searchBar?.setOnTextChangeListener(object : VSearchBar.OnTextChangeListener {
            // Clearing the bar is reported as an empty query, the same as deleting all text by
            // hand.
            override fun onTextCleared(clearedText: String) {
                viewModel?.onTextChanged("")
            }

            override fun onTextChanged(text: String) {
                viewModel?.onTextChanged(text)
            }

            // The remaining search bar events are accepted and ignored.
            override fun onSearchBarClicked() {
            }

            override fun onKeyboardSearchClicked() {
            }

            override fun onRightIconClicked() {
            }

            override fun onSearchSubmitted(s: String?) {
            }

            override fun onActionItemClicked(data: ActionItemData?) {
            }
        })

        shimmerView = view.findViewById(R.id.layout_review_tag_search)
        flowLayout = view.findViewById(R.id.flow_layout)
        secondFlowLayout = view.findViewById(R.id.flow_layout_2)
        selectedTextView = view.findViewById(R.id.selected_tv)
        // Every observer is tied to viewLifecycleOwner, so it stops when this view is destroyed
        // and is added again for the next view.
        viewModel.loaderVisibility.observe(
            viewLifecycleOwner
        ) {
            shimmerView?.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.selectedText.observe(
            viewLifecycleOwner
        ) { selectedTextView?.text = it }
        viewModel.selectedTextVisibility.observe(
            viewLifecycleOwner
        ) { selectedTextView?.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.tagsList.observe(
            viewLifecycleOwner
        ) { reviewViewDataList: List<ReviewViewData?>? ->
            renderTags(
                flowLayout,
                reviewViewDataList
            )
        }

        viewModel.secondaryTagsList.observe(
            viewLifecycleOwner
        ) {
            renderTags(secondFlowLayout, it)
        }
    }

    /**
     * This is an inner class so it can reach searchBar, viewModel and activity. It holds no state
     * of its own, so separate instances behave the same.
     */
    private inner class SearchCallbacks : ReviewSearchListener {
        override fun onTextChanged(text: String) {
            searchBar?.setText(text)
            // Putting the selection at text.length moves the cursor after the new text, for
            // example to 4 for "cafe".
            searchBar?.setSelection(text.length)
        }

        override fun finishWithSelectedTags() {
            val returnIntent = Intent()
            returnIntent.putExtra(ReviewsSearchActivity.KEY_SELECTED_TAGS, viewModel.selectedTags)
            // The activity's own finish override sets RESULT_OK again with the same selectedTags,
            // so both paths return the same data.
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        }
    }

    override fun createViewModel(): ViewModel {
        // The view model receives the callbacks it uses to update the search bar or close the
        // page.
        return ReviewSearchViewModel(SearchCallbacks())
    }

    companion object {

        // Reuses already inflated tag views where possible and hides the rest
        private fun renderTags(
            flowLayout: FlowLayout?,
            tags: List<ReviewViewData?>?
        ) {
            // A null or empty list removes all chips rather than hiding them, so the next render
            // inflates fresh views.
            if (ListUtils.isNullOrEmpty(tags)) {
                flowLayout?.removeAllViews()
                return
            }
            val inflater =
                LayoutInflater.from(flowLayout?.context)
            // Every child is hidden first, so children past the new list's end stay hidden but
            // kept for reuse. For example, with 5 children and 3 tags, children 0 to 2 are rebound
            // and shown, and 3 and 4 stay hidden.
            flowLayout?.let { frame ->
                (0 until frame.childCount).forEach {
                    frame.getChildAt(it).visibility = View.GONE
                }
            }

            tags?.let { reviewViewDataList ->
                flowLayout?.let { frame ->
                    (0 until reviewViewDataList.size).forEach { index ->
                        val existingView = frame.getChildAt(index)
                        // Only views this method inflated carry view_tag set to the tag layout id.
                        // Any other child at this index gets replaced.
                        val viewTag = existingView?.getTag(R.id.view_tag)
                        val data = reviewViewDataList[index]
                        val isSameViewToRender =
                            viewTag != null && viewTag is Int && viewTag == R.layout.search_page_review_tag

                        if (isSameViewToRender) {
                            existingView?.visibility = View.VISIBLE
                            existingView?.bindTagView(data)
                        } else {
                            // The old child is removed at the same index the new one is inserted
                            // at, so chip positions keep matching list positions.
                            if (existingView != null) {
                                frame.removeViewAt(index)
                            }
                            val incomingView =
                                inflater?.inflate(
                                    R.layout.search_page_review_tag,
                                    frame,
                                    false
                                )
                            // The view is inflated without attaching, bound, marked with view_tag
                            // so a later render can reuse it, and then added at index.
                            incomingView.bindTagView(data)
                            incomingView?.setTag(
                                R.id.view_tag,
                                R.layout.search_page_review_tag
                            )
                            frame.addView(incomingView, index)
                        }
                    }
                }
            }
        }

        /**
         * This is an extension on a nullable View, so a null view or a missing child id is simply
         * skipped.
         */
        private fun View?.bindTagView(data: ReviewViewData?) {
            val linearLayout: LinearLayout? =
                this?.findViewById(R.id.linear_layout)
            linearLayout?.let { layout ->
                layout.setOnClickListener(
                    ClickDispatcher2(data, 26)
                )
                // If data is null, the background is set to null.
                layout.background = data?.background
            }

            val textView: ZTextView? =
                this?.findViewById(R.id.text)
            textView?.let { view ->
                view.text = data?.text
                // The text color changes only for non-null data, so a reused view keeps its
                // earlier color when data is null.
                data?.let { textViewData ->
                    view.setTextColor(textViewData.textColor)
                }
            }

            val icon: ZIconFontTextView? =
                this?.findViewById(R.id.closeIcon)
            icon?.let {
                it.setOnClickListener(
                    ActionClickListener(
                        data,
                        27
                    )
                )
                // A null data item or a null showCloseIcon hides the close icon.
                val isIconVisible = data?.showCloseIcon ?: false
                it.visibility = if (isIconVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
