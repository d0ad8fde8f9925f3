package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** An instruction the user left for an item or for the order (the text typed). */
data class InstructionData(
    @SerializedName("instruction") @Expose var instruction: String? = null,
    @SerializedName("image_instructions") @Expose var imageInstructions: List<ImageInstruction>? = null,
) : Serializable {

    /** An image choice of an item's instructions; [userSelectedImage] is the one the user picked. */
    data class ImageInstruction(
        @SerializedName("is_selected") @Expose val isSelected: Boolean = false,
        @SerializedName("user_selected_image") @Expose val userSelectedImage: ImageData? = null,
    ) : Serializable
}
