package com.zomato.reviewsFeed.review.display.viewmodel

import com.zomato.reviewsFeed.review.display.listeners.ReviewSearchListener
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewSearchViewModelTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun aPickedTagLeavesTheResultsAndComesBackWhenClosed() {
        val texts = mutableListOf<String>()
        val viewModel = ReviewSearchViewModel(object : ReviewSearchListener {
            override fun onTextChanged(text: String) { texts += text }
            override fun finishWithSelectedTags() {}
        })
        viewModel.tagsRequestData.resId = 18003
        viewModel.fetchTags("p")
        waitFor { viewModel.loaderVisibility.value == false && viewModel.tagsList.value != null }
        assertEquals(listOf("Pizza", "Pasta", "Rooftop"), viewModel.tagsList.value!!.map { it!!.text })

        // Tapping a tag picks it and resets the search to every tag but the picked one.
        val pizza = viewModel.tagsList.value!![0]!!
        pizza.listener!!.onItemClicked(pizza)
        assertEquals(listOf(""), texts)
        assertEquals(listOf("Pizza"), viewModel.secondaryTagsList.value!!.map { it!!.text })
        assertEquals(true, viewModel.selectedTextVisibility.value)
        assertEquals("Selected (1)", viewModel.selectedText.value)
        waitFor { viewModel.tagsList.value!!.size == 7 }
        assertTrue(viewModel.tagsList.value!!.none { it!!.text == "Pizza" })

        // Its close icon drops it again.
        viewModel.secondaryTagsList.value!![0]!!.interaction!!.onReviewClicked(pizza)
        assertTrue(viewModel.selectedTags.isEmpty())
        assertEquals(false, viewModel.selectedTextVisibility.value)
        assertEquals(8, viewModel.tagsList.value!!.size)
    }
}
