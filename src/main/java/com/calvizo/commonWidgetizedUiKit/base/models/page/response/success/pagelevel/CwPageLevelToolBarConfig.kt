/*
 * Holds the page-level toolbar setup that Gson fills from JSON keys such as title, right_icon and
 * bg_color; any field whose key is absent stays null.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization writes every field, so each field type must also be Serializable; otherwise
 * writing an instance fails at runtime.
 */
data class CwPageLevelToolBarConfig(

        @SerializedName("title")
        @Expose
        val title:TextData? = null,

        @SerializedName("right_icon")
        @Expose
        val rightIcon :List<IconData>? = null,

        @SerializedName("left_icon")
        @Expose
        val leftIcon : IconData? = null,

        @SerializedName("elevation")
        @Expose
        val elevation : ElevationType? = null,

        @SerializedName("bg_color")
        @Expose
        val backgroundColor : ColorData? = null,

): Serializable
