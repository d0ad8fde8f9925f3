package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A search bar: its hint, the text already searched, icons at its start and end, and what a tap
 * does.
 */
class SearchBarData(
    @SerializedName("placeholder") @Expose var placeHolder: String? = null,
    @SerializedName("search_text") @Expose var searchText: TextData? = null,
    @SerializedName("leading_icon") @Expose var leadingIcon: IconData? = null,
    @SerializedName("trailing_icon") @Expose var trailingIconData: IconData? = null,
    @SerializedName("click_action") @Expose var actionItemData: ActionItemData? = null
) : BaseTrackingData()
