package com.library.zomato.ordering.leaderboard

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LeaderBoardApi {
    /** The leaderboard at [url], for the period the post params ([body]) pick. */
    @POST
    fun fetchLeaderBoard(@Url url: String, @Body body: HashMap<String, String?>): Call<GenericListingResponse>
}
