/*
 * Tests ReviewTagSelectionView inside a bare Activity. The first test passes a WriteReviewView
 * stub that records callbacks into events. It sets two tags, types to narrow the suggestions,
 * picks one tag and removes it, then checks the selected list and the order of the callbacks. The
 * second test attaches the view and checks that the soft keyboard follows setFocus.
 */
package com.zomato.library.mediakit.reviews.writereview.view

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewTagSelectionViewTest {

    /**
     * Every child is cast to TextView, so a child of any other type throws ClassCastException.
     */
    private fun ViewGroup.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun typingNarrowsTheSuggestionsAndATapPicksOrRemovesATag() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        // Only refresh, pick and remove are recorded, in the order they fire, for the final
        // assertion.
        val page = object : WriteReviewView {
            override fun onTextChanged(text: String) {}
            override fun refreshTagState() { events += "refresh" }
            override fun onTagTapped(question: String, tagName: String, searchText: String, type: String, tagId: Int, isSuggested: Boolean) { events += "picked $tagName" }
            override fun onTagCloseTapped(position: Int, question: String, type: String, tagText: String) { events += "removed $tagText" }
            override fun onTagViewSelected(tagSelectionView: ReviewTagSelectionView) {}
        }
        val view = ReviewTagSelectionView(activity, actionListener = page)
        view.setData(ReviewTagSelectionData("liked", "What did you like?", listOf(ReviewTagItemData(1, "Service"), ReviewTagItemData(2, "Ambience"))))
        // The suggestion list is taken as the input view's second child.
        val suggestions = (view.binding.inputView.getChildAt(1) as ViewGroup)

        // "serv" matches only "Service" of the two tags.
        view.binding.inputView.inputField!!.getInputEditText()!!.setText("serv")
        assertEquals(listOf("Service"), suggestions.texts())
        // Tapping the suggestion selects tag id 1 and drops it from the suggestions, leaving
        // "Ambience".
        suggestions.getChildAt(0).performClick()
        assertEquals(listOf(1), view.selectedTags.map { it.tagId })
        assertEquals(listOf("Ambience"), suggestions.texts())

        // The selected-tag chip at index 0 is tapped to remove the tag again.
        view.binding.selectedTagsContainer.getChildAt(0).performClick()
        assertEquals(emptyList<ReviewTagItemData>(), view.selectedTags)
        // Each pick and each removal is followed by exactly one refresh.
        assertEquals(listOf("picked Service", "refresh", "removed Service", "refresh"), events)
    }

    @Test
    fun focusingTheTagInputShowsTheKeyboardAndUnfocusingHidesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ReviewTagSelectionView(activity)
        // The view is set as content so focus and the keyboard act on an attached window.
        activity.setContentView(view)
        // The shadow of the input method manager exposes isSoftInputVisible for the checks below.
        val keyboard = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

        view.setFocus(true)
        // Idling runs any posted keyboard request before visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(keyboard.isSoftInputVisible)

        view.setFocus(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(keyboard.isSoftInputVisible)
    }
}
