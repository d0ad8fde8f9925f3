/*
 * Posts the chosen team id as a form field to the hand cricket team endpoint and keeps the outcome
 * in submission as a NetworkResource, which submissionLiveData maps through SwitchedApplyFunction
 * for observers. A call succeeds only when the HTTP status is successful and the body's status is
 * "success". Anything else becomes an error that carries the body's message and the body itself. A
 * transport failure becomes an error with neither.
 */
package com.zomato.gamification.handcricket.teamselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.SwitchedApplyFunction
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The hand cricket team selection: sends the chosen team; a refusal or failure shows in [errorLiveData]. */
class HCTeamSelectionViewmodel(
    private val api: TeamApi = RetrofitHelper.createService(TeamApi::class.java, null)
) : ViewModel() {

    interface TeamApi {
        @FormUrlEncoded
        @POST("gamification/hand_cricket/team")
        fun submitTeam(@Field("team_id") teamId: String?): Call<TeamSubmissionResponse>
    }

    val errorLiveData = MutableLiveData<String>()

    private val submission = MutableLiveData<NetworkResource<TeamSubmissionResponse>>()

    /** The answer to the last team sent; null while none came or when it failed. */
    val submissionLiveData: LiveData<TeamSubmissionResponse?> =
        submission.map { SwitchedApplyFunction(this, 2).apply(it) as TeamSubmissionResponse? }

    /** The team the player chose; sent when they proceed. */
    var selectedTeamId: String? = null

    /**
     * Sends selectedTeamId as it stands; when nothing was chosen it is null, and Retrofit leaves a
     * null field out of the form.
     */
    fun onProceedClicked() = submitTeam(selectedTeamId)

    fun submitTeam(teamId: String?) {
        api.submitTeam(teamId).enqueue(object : Callback<TeamSubmissionResponse> {
            override fun onResponse(call: Call<TeamSubmissionResponse>, response: Response<TeamSubmissionResponse>) {
                val body = response.body()
                // For example, HTTP 200 with status "failed" and message "Team full" gives an
                // error resource with that message and body, and HTTP 500 with no body gives
                // error(null, null).
                submission.value = if (response.isSuccessful && body?.status == "success") NetworkResource.success(body)
                else NetworkResource.error(body?.message, body)
            }

            override fun onFailure(call: Call<TeamSubmissionResponse>, t: Throwable) {
                submission.value = NetworkResource.error(null, null)
            }
        })
    }
}
