package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.io.Serializable

/** A feature of the print introduction: its title, and the "know more" sheet a tap opens. */
data class FeatureData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bottom_sheet_know_more") val bottomSheetKnowMore: GenericBottomSheetData? = null
) : Serializable
