package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The trivia lobby as the server sends it: the section at its bottom. */
class TriviaLobbyResponseModel(
    @SerializedName("bottom_section_data") @Expose val bottomSectionData: ButtonData? = null,
) : Serializable
