/*
 * Gson reads each action-bar button through Deserializer, which picks the class of the "data"
 * object from the "type" string before handing that object back to Gson, so fields of the bookmark
 * and vote subclasses are kept. Of the type constants, only the bookmark and vote types change the
 * data class; every other type, or no type, gets plain UserActionButtonData.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A button of the restaurant page's action bar. [type] says what it does; the bookmark button
 * carries a [BookmarkUserActionButtonData], the vote button a [VoteActionButtonData], every other one a plain [UserActionButtonData].
 */
@JsonAdapter(UserActionButton.Deserializer::class)
class UserActionButton(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("data") @Expose var data: UserActionButtonData? = null
) : Serializable {

    companion object {
        const val TYPE_BOOKMARK = "bookmark"
        const val TYPE_RATING = "rating"
        const val TYPE_REVIEW = "review"
        const val TYPE_PHOTOS = "photos"
        const val TYPE_MAP = "map"
        const val TYPE_SHARE = "share"
        const val TYPE_CALL = "call"
        const val TYPE_CUSTOM = "custom"
        const val TYPE_ACTION = "action"
        const val TYPE_VOTE = "vote"
    }

    class Deserializer : JsonDeserializer<UserActionButton> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserActionButton {
            val obj = json.asJsonObject
            // A missing, null or non-primitive "type" gives null and falls to the base class; e.g.
            // {"type":"vote","data":{"selected":2}} yields VoteActionButtonData with selected 2.
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val dataClass = when (type) {
                TYPE_BOOKMARK -> BookmarkUserActionButtonData::class.java
                TYPE_VOTE -> VoteActionButtonData::class.java
                else -> UserActionButtonData::class.java
            }
            // An absent "data" key leaves data null.
            val data: UserActionButtonData? = obj.get("data")?.let { context.deserialize(it, dataClass) }
            return UserActionButton(type, data)
        }
    }
}
