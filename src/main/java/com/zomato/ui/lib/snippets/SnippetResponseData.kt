package com.zomato.ui.lib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.io.Serializable
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * One snippet of a server page. [type] names the snippet type; the server sends the snippet's data
 * under the key named by the type, and [snippetData] holds it parsed into the data class registered
 * for that type. When [layoutData] names a snippet_type, the data is a list of snippets of that
 * type and [snippetData] is a [SnippetItemListResponse]. An unregistered type leaves [snippetData]
 * null.
 */
@JsonAdapter(SnippetResponseData.Deserializer::class)
class SnippetResponseData : Serializable {

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("layout_config")
    var layoutData: LayoutData? = null

    @Expose
    @SerializedName("snippet_config")
    var snippetConfig: SnippetConfig? = null

    var snippetData: Any? = null

    class Deserializer : JsonDeserializer<SnippetResponseData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): SnippetResponseData? {
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val response = SnippetResponseData()
            response.type = obj.stringOrNull("type")
            response.layoutData = context.deserialize(obj.get("layout_config"), LayoutData::class.java)
            response.snippetConfig = context.deserialize(obj.get("snippet_config"), SnippetConfig::class.java)
            val type = response.type ?: return response
            val data = obj.get(type) ?: return response
            val itemType = response.layoutData?.snippetType
            response.snippetData = if (itemType != null) {
                val itemClass = dataClassOf(itemType)
                if (itemClass != null && data.isJsonObject) {
                    context.deserialize<SnippetItemListResponse<Any>>(
                        data,
                        TypeToken.getParameterized(SnippetItemListResponse::class.java, itemClass).type
                    )
                } else {
                    null
                }
            } else {
                dataClassOf(type)?.let { context.deserialize<Any>(data, it) }
            }
            return response
        }

        private fun JsonObject.stringOrNull(key: String): String? =
            get(key)?.takeIf { it.isJsonPrimitive }?.asString
    }

    companion object {
        private val dataClasses = ConcurrentHashMap<String, Class<*>>()

        /** Type of the section header snippet, whose data is [SnippetHeaderType4DataV2]. */
        const val TYPE_SECTION_HEADER_TYPE_4 = "section_header_type_4"

        init {
            dataClasses[TYPE_SECTION_HEADER_TYPE_4] = SnippetHeaderType4DataV2::class.java
            dataClasses["image_text_snippet_type_13"] = ImageTextSnippetDataType13::class.java
            dataClasses["image_text_snippet_type_19"] = ImageTextSnippetDataType19::class.java
            dataClasses["image_text_snippet_type_20"] = ImageTextSnippetDataType20::class.java
            dataClasses["v2_image_text_snippet_type_53"] = V2ImageTextSnippetDataType53::class.java
            dataClasses["v2_image_text_snippet_type_44"] = V2ImageTextSnippetDataType44::class.java
            dataClasses["text_tag_item"] = TextTagItemData::class.java
        }

        /** Registers the data class that the snippets of [type] parse into. */
        @JvmStatic
        fun registerSnippetType(type: String, dataClass: Class<*>) {
            dataClasses[type] = dataClass
        }

        @JvmStatic
        fun dataClassOf(type: String): Class<*>? = dataClasses[type]
    }
}
