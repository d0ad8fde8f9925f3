package com.zomato.ui.atomiclib.data.action

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable

/**
 * A click action sent by the server: [actionType] names what to do ("deeplink", "api_call_multi_action",
 * "dismiss_page"...) and [actionData] carries that action's own data, parsed into the class that
 * the app's provider (or else [ActionDataTypes]) names for the type; an unknown type keeps it as
 * Gson's maps and lists.
 */
@JsonAdapter(ActionItemData.TypedDataAdapterFactory::class)
open class ActionItemData(
    @SerializedName("type") @Expose var actionType: String? = null,
    @SerializedName("data") @Expose var actionData: Any? = null,
    @SerializedName("meta_data") @Expose var metaData: Any? = null
) : Serializable {

    /** Parses an action as usual, then its "data" again into the class registered for its type. */
    class TypedDataAdapterFactory : TypeAdapterFactory {
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (!ActionItemData::class.java.isAssignableFrom(type.rawType)) return null
            val delegate = gson.getDelegateAdapter(this, type)
            val elements = gson.getAdapter(JsonElement::class.java)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

                override fun read(reader: JsonReader): T {
                    val tree = elements.read(reader)
                    val item = delegate.fromJsonTree(tree)
                    if (item is ActionItemData && tree.isJsonObject) {
                        val data = tree.asJsonObject.get("data")
                        val dataType = actionDataTypeOf(item.actionType)
                        if (data != null && !data.isJsonNull && dataType != null) {
                            item.actionData = gson.fromJson(data, dataType)
                        }
                    }
                    return item
                }
            }
        }
    }

    companion object {
        /** The type the data of [actionType] parses into: the app provider's answer, else [ActionDataTypes]'. */
        @JvmStatic
        fun actionDataTypeOf(actionType: String?): java.lang.reflect.Type? {
            if (actionType == null) return null
            return AtomicLibInit.communicator?.getActionDataType(actionType, null) ?: ActionDataTypes.typeOf(actionType)
        }
    }

    /** The id the server tracks the user's interaction with this action by. */
    @SerializedName("interaction_id") @Expose var interactionId: String? = null
}
