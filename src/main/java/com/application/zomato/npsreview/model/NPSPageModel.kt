package com.application.zomato.npsreview.model

import com.application.zomato.npsreview.viewmodel.NpsQuestion
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One page of an NPS survey as the server sends it: its title, questions and the closing button. */
class NPSPageModel(
    @SerializedName("status") @Expose
    val status: Int = 0,
    @SerializedName("survey_id") @Expose
    val surveyId: String? = null,
    @SerializedName("page_num") @Expose
    val pageNum: Int = 0,
    @SerializedName("title") @Expose
    val title: String? = null,
    @SerializedName("subtitle") @Expose
    val subtitle: String? = null,
    @SerializedName("questions") @Expose
    val questions: List<NpsQuestion>? = null,
    @SerializedName("button_text") @Expose
    val buttonText: String? = null,
) : Serializable
