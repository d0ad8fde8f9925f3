package com.zomato.gamification.handcricket.gameplay

/** The hand cricket game's demo; no file shows what its steps hold, so moving on does nothing. */
class HCGameDemoRepo {
    /** Moves the demo on to its next step. */
    fun advanceDemo() {}
}
