package com.zomato.gamification.handcricket.gameplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The running game: its match state and whether play is paused (the screen left, a sheet on top). */
class HCGamePlayRepo {
    private val _matchState = MutableLiveData<HCGamePlayMatchState>()
    val matchState: LiveData<HCGamePlayMatchState> = _matchState

    private val _paused = MutableLiveData(false)
    val paused: LiveData<Boolean> = _paused

    fun setMatchState(state: HCGamePlayMatchState) {
        _matchState.value = state
    }

    fun setPaused(paused: Boolean) {
        _paused.value = paused
    }

    fun resume() = setPaused(false)
}
