/*
 * Drives the team-selection view model against a stub server, once directly and once through its
 * fragment's game button, and checks what its submission and error LiveData carry. Each test
 * registers a forever observer that appends every emitted answer to a list, then waits for the
 * list to reach the expected size before asserting, so the order of the answers matters.
 */
package com.zomato.gamification.handcricket.teamselection

import com.zomato.stubs.AppTestKit
import com.zomato.stubs.AppTestKit.runUntil
import com.zomato.stubs.StubServer
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HCTeamSelectionViewmodelTest {

    /**
     * A new server is started for each test instance, since JUnit creates one instance per test
     * method, and stop shuts it down after that test.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    /**
     * Runs the main loop until the condition holds or runUntil's 5000 limit ends, then asserts the
     * condition, so a timeout fails here instead of as a later index error on the answers list.
     */
    private fun waitFor(condition: () -> Boolean) {
        runUntil(5000, condition)
        assertTrue(condition())
    }

    @Test
    fun aRefusedTeamShowsTheServersMessageAndAnAcceptedOneItsAnswer() {
        val viewModel = HCTeamSelectionViewmodel()
        val answers = mutableListOf<TeamSubmissionResponse?>()
        viewModel.submissionLiveData.observeForever { answers += it }

        // An empty team id is expected to be refused: the first answer has a failed status and the
        // error LiveData holds the server's text.
        viewModel.submitTeam("")
        waitFor { answers.size == 1 }
        assertEquals("Pick a team first", viewModel.errorLiveData.value)
        assertEquals("failed", answers[0]?.status)

        viewModel.submitTeam("csk")
        waitFor { answers.size == 2 }
        assertEquals("success", answers[1]?.status)
    }

    @Test
    fun aTapOnTheGameButtonSendsTheChosenTeam() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HCTeamSelectionFragment()
        // commitNow attaches the fragment synchronously, so its viewModel and gameButton exist
        // before they are dereferenced below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val answers = mutableListOf<TeamSubmissionResponse?>()
        fragment.viewModel!!.submissionLiveData.observeForever { answers += it }
        // The team is set on the view model directly, so the click only has to send whatever team
        // is selected.
        fragment.viewModel!!.selectedTeamId = "csk"

        fragment.gameButton!!.performClick()

        waitFor { answers.size == 1 }
        assertEquals("success", answers[0]?.status)
    }
}
