/*
 * Checks that CallbackActivityRepo, built on a ChatCoreApiService from RetrofitHelper, turns
 * server answers into results carrying a ChatCoreApiStatus. setUp starts a StubServer and then
 * builds the repo, and tearDown stops the server, so every test talks to a fresh server. The first
 * test walks one callback session through opening, a repeated request, cancellation and a refused
 * repeat. The second shows that a connection failure is returned as an error result, not thrown.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackActivityRepoTest {

    private lateinit var server: StubServer
    private lateinit var repo: CallbackActivityRepo

    @Before
    fun setUp() {
        // Started before the repo is built, so the repo's first call has a server to answer it.
        server = StubServer.startForApp()
        repo = CallbackActivityRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, null))
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aCallbackSessionIsOpenedAskedAgainAndCancelled() = runBlocking {
        val opened = repo.callGetOrCreateCallbackSession("payload:order_id=42", SupportedActionTypes.REQUEST_CALLBACK)
        // The server's request log is put into the failure message, so a wrong status shows what
        // the server actually received.
        assertEquals("requests: " + server.requests(), ChatCoreApiStatus.SUCCESS, opened.status)
        assertEquals("requested", opened.data?.callbackStatus)

        val again = repo.requestCallAgain()
        assertEquals("We will call you again (attempt 2)", again.data?.message)
        // The repeated request must stay on the conversation that the opening call returned.
        assertEquals(opened.data?.conversationId, again.data?.conversationId)

        assertEquals("closed", repo.callCancelCallbackRequest().data?.callbackStatus)
        // A closed request cannot be asked again: the server's refusal comes back as an error.
        val refused = repo.requestCallAgain()
        // Once the session is cancelled, the refusal still arrives as a result: the status is
        // ERROR and the HTTP code 400 is kept in error.httpCode.
        assertEquals(ChatCoreApiStatus.ERROR, refused.status)
        assertEquals(400, refused.error?.httpCode)
    }

    @Test
    fun aCallThatCannotReachTheServerComesBackAsAnError() = runBlocking {
        // Stopping the server inside the test makes the next connection fail. tearDown still calls
        // stop afterwards.
        server.stop()
        val result = repo.callGetPubSubConfig()
        assertEquals(ChatCoreApiStatus.ERROR, result.status)
        // The underlying ConnectException is kept in error.throwable, so a network failure can be
        // told apart from a refusal that carries an httpCode.
        assertEquals(java.net.ConnectException::class.java, result.error?.throwable?.javaClass)
    }
}
