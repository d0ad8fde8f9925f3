package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The delivery instructions snippet (v4): its rows, each holding its [InstructionsV4Item.data] (an
 * audio note or a check box row).
 */
class InstructionsV4Data(
    @SerializedName("items") @Expose var items: List<InstructionsV4Item>? = null
) : Serializable

class InstructionsV4Item(
    @SerializedName("data") @Expose var data: Any? = null
) : Serializable
