package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A row of an image, a text and a check box ([checkBoxData] holds whether it is ticked), on its own
 * background with rounded corners ([cornerRadius] in dp).
 */
class ImageTextCheckBox3Data(
    @SerializedName("checkbox") @Expose var checkBoxData: CheckBoxData? = null
) : BaseTrackingData(), UniversalRvData, Serializable {
    @SerializedName("title") @Expose var titleData: TextData? = null
    @SerializedName("left_image") @Expose var leftImage: ImageData? = null
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null
    @SerializedName("corner_radius") @Expose var cornerRadius: Float? = null
}
