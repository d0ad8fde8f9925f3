package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A form row of several input fields ([inputFields], each a text field, a dropdown...). As the user
 * fills it, the row keeps what was entered by field id in [inputData] and whether every field
 * holds a valid value in [isValid] (null until checked).
 */
data class FormFieldDataType2(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("input_fields") val inputFields: List<InputField>? = null
) : UniversalRvData, Serializable {

    var inputData: HashMap<String, String>? = null

    var isValid: Boolean? = null

    /**
     * One field of the row: [type] names it and the server sends its data under the key named by
     * the type ("text_field" -> [TextFieldData]); an unknown type leaves [formFieldData] null.
     */
    @JsonAdapter(InputField.Deserializer::class)
    class InputField(
        val type: String? = null,
        val formFieldData: Any? = null
    ) : Serializable {

        class Deserializer : JsonDeserializer<InputField> {
            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): InputField? {
                val obj = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return null
                val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
                val dataClass = type?.let { dataClasses[it] }
                val data = dataClass?.let { cls -> obj.get(type)?.let { context.deserialize<Any>(it, cls) } }
                return InputField(type, data)
            }
        }

        companion object {
            const val TYPE_TEXT_FIELD = "text_field"

            private val dataClasses = mapOf<String, Class<*>>(TYPE_TEXT_FIELD to TextFieldData::class.java)
        }
    }
}
