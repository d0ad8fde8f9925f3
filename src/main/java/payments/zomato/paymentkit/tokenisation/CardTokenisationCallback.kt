package payments.zomato.paymentkit.tokenisation

import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Puts the answer of an opt-in request into [repository]: success when the server says
 * "success", else an error with the server's message (or none when the call failed).
 */
class CardTokenisationCallback(private val repository: TokenisationRepository) : Callback<OptInResponse> {

    override fun onResponse(call: Call<OptInResponse>, response: Response<OptInResponse>) {
        val body = response.body()
        repository.optInResponse.postValue(
            if (response.isSuccessful && body?.status == "success") Resource.success(body)
            else Resource.error(body, body?.message)
        )
    }

    override fun onFailure(call: Call<OptInResponse>, t: Throwable) {
        repository.optInResponse.postValue(Resource.error())
    }
}
