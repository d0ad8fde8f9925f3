package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** The data of info rail type 5: its title. */
data class InfoRailType5Data(
    @Expose @SerializedName("title") val titleData: TextData? = null
) : BaseSnippetData()
