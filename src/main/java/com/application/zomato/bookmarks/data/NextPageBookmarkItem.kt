package com.application.zomato.bookmarks.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.lang.reflect.Type

/**
 * One row of the bookmark collection page. From the server, [type] picks the row's class: "input_text"
 * a [NextPageBookmarkInputTextItem], "action" a [NextPageBookmarkActionItem], "collection" a
 * [NextPageBookmarkCollectionSelectionItem]; a row of any other type is read as null.
 */
@JsonAdapter(NextPageBookmarkItem.Deserializer::class)
abstract class NextPageBookmarkItem : BaseTrackingData() {

    @SerializedName("type")
    @Expose
    var type: String? = null

    class Deserializer : JsonDeserializer<NextPageBookmarkItem?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NextPageBookmarkItem? {
            val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val itemClass = when (type) {
                TYPE_INPUT_TEXT -> NextPageBookmarkInputTextItem::class.java
                TYPE_ACTION -> NextPageBookmarkActionItem::class.java
                TYPE_COLLECTION -> NextPageBookmarkCollectionSelectionItem::class.java
                else -> return null
            }
            return context.deserialize(json, itemClass)
        }
    }

    companion object {
        const val TYPE_INPUT_TEXT = "input_text"
        const val TYPE_ACTION = "action"
        const val TYPE_COLLECTION = "collection"
    }
}
