package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The game play screen's state: the running game, the game's config and the bottom button shown. */
class HCGamePlayViewModel : ViewModel() {
    val repo = HCGamePlayRepo()

    /** The part that pauses and resumes play. */
    val gameManager: HCGamePlayRepo
        get() = repo

    var gameState = HCGameState()

    val bottomContainerLiveData = MutableLiveData<CenterContainer.ButtonContainer>()
}
