package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The print settings snippet of the quick-delivery print store: a title and one card per setting. */
data class PrintSettingData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("setting") @Expose val setting: List<SettingData?>? = null,
) : UniversalRvData, Serializable {

    /** One setting ([sectionType] "color", "side" or "orientation") and the control on its right. */
    data class SettingData(
        @SerializedName("setting_title") @Expose val settingTitle: TextData? = null,
        @SerializedName("setting_subtitle") @Expose val settingSubTitle: TextData? = null,
        @SerializedName("section_type") @Expose val sectionType: String? = null,
        @SerializedName("right_section") @Expose val rightSection: RightSectionData? = null,
    ) : Serializable {

        /** A "stepper" showing [currentValue], or a "selection" between two [choices]. */
        data class RightSectionData(
            @SerializedName("type") @Expose val type: String? = null,
            @SerializedName("current_value") @Expose val currentValue: TextData? = null,
            @SerializedName("choices") @Expose val choices: List<ChoiceData?>? = null,
        ) : Serializable {

            /** One choice; [choiceType] is the value the setting takes ("SINGLE", "PORTRAIT", "COLORED"...). */
            data class ChoiceData(
                @SerializedName("image") @Expose val image: ImageData? = null,
                @SerializedName("text") @Expose val text: TextData? = null,
                @SerializedName("choice_type") @Expose val choiceType: String? = null,
            ) : Serializable
        }
    }
}
