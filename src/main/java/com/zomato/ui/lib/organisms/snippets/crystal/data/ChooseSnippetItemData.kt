package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An option of a choose snippet: its title, whether it is the chosen one ([isSelected]) and the
 * action a tap on it runs ([clickAction]).
 */
class ChooseSnippetItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : UniversalRvData
