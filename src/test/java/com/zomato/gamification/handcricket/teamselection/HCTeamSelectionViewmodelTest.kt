package com.zomato.gamification.handcricket.teamselection

import android.os.Looper
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HCTeamSelectionViewmodelTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun aRefusedTeamShowsTheServersMessageAndAnAcceptedOneItsAnswer() {
        val viewModel = HCTeamSelectionViewmodel()
        val answers = mutableListOf<TeamSubmissionResponse?>()
        viewModel.submissionLiveData.observeForever { answers += it }

        viewModel.submitTeam("")
        waitFor { answers.size == 1 }
        assertEquals("Pick a team first", viewModel.errorLiveData.value)
        assertEquals("failed", answers[0]?.status)

        viewModel.submitTeam("csk")
        waitFor { answers.size == 2 }
        assertEquals("success", answers[1]?.status)
    }
}
