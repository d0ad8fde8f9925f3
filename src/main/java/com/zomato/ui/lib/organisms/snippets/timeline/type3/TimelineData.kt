package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** A step of timeline type 3: its title, its instruction (which the user can edit) and an icon at the right. */
class TimelineData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("instruction") val instruction: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
) : BaseSnippetData()
