package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The error state of a list page (shown full page in place of its rows): its [errorData]. */
open class ErrorType1Data(
    @Expose @SerializedName("error_data") val errorData: ErrorData = ErrorData()
) : UniversalRvData, Serializable {

    /** What the error says and the button that recovers from it (retry). */
    class ErrorData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null
    ) : Serializable
}
