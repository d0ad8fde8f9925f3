package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** The data of crystal snippet v2 type 3: the button at its bottom. */
data class CrystalSnippetDataType3(
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData = ButtonData()
) : BaseSnippetData()
