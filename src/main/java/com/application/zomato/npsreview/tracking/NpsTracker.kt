package com.application.zomato.npsreview.tracking

import com.library.zomato.jumbo2.Jumbo
import org.json.JSONObject

/** Records NPS survey events (taps on ratings) with the survey, page, question and value. */
object NpsTracker {

    @JvmStatic
    fun trackEvent(eventName: String, surveyId: String, pageNum: String, questionId: String, value: String) {
        val payload = JSONObject()
            .put("survey_id", surveyId)
            .put("page_num", pageNum)
            .put("question_id", questionId)
            .put("value", value)
        Jumbo.trackEvent("nps_events", eventName, payload)
    }
}
