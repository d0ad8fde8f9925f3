package payments.zomato.paymentkit.creditlinewallet.viewmodel

import android.os.Looper
import okhttp3.Request
import okhttp3.RequestBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.creditlinewallet.data.CreditLineWalletSignUpResponse
import payments.zomato.paymentkit.creditlinewallet.repository.CreditLineWalletRepository
import payments.zomato.paymentkit.network.PaymentsNetworkService
import payments.zomato.paymentkit.retry.RetryResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class CreditLineWalletViewModelTest {

    /** A server answering every sign-up with [answer]. */
    private class Server(private val answer: CreditLineWalletSignUpResponse) : PaymentsNetworkService {
        override fun signUpCreditLineWallet(body: RequestBody): Call<CreditLineWalletSignUpResponse> =
            object : Call<CreditLineWalletSignUpResponse> {
                override fun enqueue(callback: Callback<CreditLineWalletSignUpResponse>) =
                    callback.onResponse(this, Response.success(answer))
                override fun execute(): Response<CreditLineWalletSignUpResponse> = Response.success(answer)
                override fun isExecuted() = true
                override fun cancel() {}
                override fun isCanceled() = false
                override fun clone() = this
                override fun request(): Request = Request.Builder().url("http://localhost/").build()
                override fun timeout(): Timeout = Timeout.NONE
            }

        override fun retryPayment(body: RequestBody): Call<RetryResponse> = throw UnsupportedOperationException()
    }

    private fun signUp(answer: CreditLineWalletSignUpResponse): Pair<CreditLineWalletSignUpState?, String?> {
        val resources = RuntimeEnvironment.getApplication().resources
        val viewModel = CreditLineWalletViewModel(CreditLineWalletRepository(Server(answer)), resources)
        var state: CreditLineWalletSignUpState? = null
        var info: String? = null
        viewModel.signUpResult.observeForever { state = it }
        viewModel.limitInfo.observeForever { info = it }
        viewModel.requestSignUp()
        shadowOf(Looper.getMainLooper()).idle()
        return state to info
    }

    @Test
    fun aSuccessfulSignUpLinksTheWalletAndAFailedOneDoesNot() {
        val (ok, okInfo) = signUp(CreditLineWalletSignUpResponse("success", "Signed up", "w-1"))
        assertEquals(CreditLineWalletSignUpState.Success("Signed up", "w-1"), ok)
        assertEquals("You are signed up for the credit line wallet", okInfo)

        val (failed, failedInfo) = signUp(CreditLineWalletSignUpResponse("failed", "Not eligible"))
        assertEquals(CreditLineWalletSignUpState.Failure("Not eligible"), failed)
        assertEquals("Credit line wallet sign-up failed", failedInfo)
    }
}
