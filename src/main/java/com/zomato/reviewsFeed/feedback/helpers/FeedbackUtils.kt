package com.zomato.reviewsFeed.feedback.helpers

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** Helpers of the order feedback page. */
object FeedbackUtils {

    /**
     * The postback params of a review action (a JSON object) as a map of strings; values that are
     * not strings keep their JSON text. Text that is not a JSON object gives an empty map.
     */
    @JvmStatic
    fun getParamsMap(postbackParams: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        val json: JsonObject = try {
            JsonParser.parseString(postbackParams ?: return map).takeIf { it.isJsonObject }?.asJsonObject ?: return map
        } catch (e: Exception) {
            return map
        }
        for ((key, value) in json.entrySet()) {
            map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        return map
    }
}
