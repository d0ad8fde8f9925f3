package payments.zomato.paymentkit.paymentmethodsv2

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.paymentmethodsv2.response.RemoveWalletResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Puts the answer of a wallet removal into [repository]: success when the server says "success",
 * else an error with the server's message (or none when the call failed).
 */
class RemoveWalletCallback(private val repository: PaymentOptionsRepository) : Callback<RemoveWalletResponse> {

    override fun onResponse(call: Call<RemoveWalletResponse>, response: Response<RemoveWalletResponse>) {
        val body = response.body()
        repository.removeWalletState.postValue(
            if (response.isSuccessful && body?.status == "success") Resource.success(body)
            else Resource.error(body, body?.message)
        )
    }

    override fun onFailure(call: Call<RemoveWalletResponse>, t: Throwable) {
        repository.removeWalletState.postValue(Resource.error())
    }
}
