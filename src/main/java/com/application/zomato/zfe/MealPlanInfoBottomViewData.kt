package com.application.zomato.zfe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The meal plan info the onboarding page shows in a sheet: title, message and a button. */
data class MealPlanInfoBottomViewData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("message") @Expose val message: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : Serializable
