package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

/**
 * One rating of a rating row: its kind and its data. From the server, a "tag_v2" rating's data
 * is read as a V2TagRatingData; the data of other kinds is not read.
 */
@JsonAdapter(RatingSnippetItemData.Deserializer::class)
data class RatingSnippetItemData(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("data") @Expose var ratingData: Serializable? = null,
) : Serializable {

    class Deserializer : JsonDeserializer<RatingSnippetItemData> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RatingSnippetItemData {
            val obj = json.asJsonObject
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val data: Serializable? = when (type) {
                "tag_v2" -> obj.get("data")?.let { context.deserialize<V2TagRatingData>(it, V2TagRatingData::class.java) }
                else -> null
            }
            return RatingSnippetItemData(type, data)
        }
    }
}
