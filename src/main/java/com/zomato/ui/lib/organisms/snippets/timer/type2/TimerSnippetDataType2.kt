package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Timer snippet type 2: a title and a button whose tap runs its action. */
data class TimerSnippetDataType2(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BaseSnippetData()
