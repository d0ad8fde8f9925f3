package com.zomato.android.zcommons.filters.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What a filters sheet shows: its title, its sections of filter pills, the clear-all button
 * ([actionButton]) and the apply button ([actionButton2]).
 */
class FiltersBottomSheetData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("filter_sections") @Expose var filterContainers: List<FilterObject.FilterContainer>? = null,
    @SerializedName("action_button") @Expose var actionButton: ButtonData? = null,
    @SerializedName("action_button_2") @Expose var actionButton2: ButtonData? = null
) : Serializable
