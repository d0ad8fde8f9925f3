package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import java.io.Serializable
import java.lang.reflect.Type

/**
 * One blocker to show on a page: its config and its data, whose class depends on the config type
 * (an action item, a generic bottom sheet, a scratch card...). Types with a known data class
 * ("click_action", "scratch_card_type_1") are parsed into it; others keep Gson's plain form.
 */
@JsonAdapter(BlockerItemData.Deserializer::class)
data class BlockerItemData(
    @Expose
    @SerializedName("config")
    val blockerConfig: BlockerConfigData? = null,
    @Expose
    @SerializedName("data")
    val blockerData: Any? = null
) : Serializable {

    class Deserializer : JsonDeserializer<BlockerItemData> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): BlockerItemData? {
            val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
            val config = context.deserialize<BlockerConfigData?>(obj.get("config"), BlockerConfigData::class.java)
            val dataClass = config?.type?.let { dataClasses[it] } ?: Any::class.java
            return BlockerItemData(config, obj.get("data")?.let { context.deserialize<Any?>(it, dataClass) })
        }
    }

    companion object {
        private val dataClasses = mapOf(
            "click_action" to ActionItemData::class.java,
            "scratch_card_type_1" to ScratchCardBlockerDataType1::class.java
        )
    }
}
