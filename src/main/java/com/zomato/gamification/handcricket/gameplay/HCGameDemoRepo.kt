package com.zomato.gamification.handcricket.gameplay

/** Stand-in: the hand cricket game's demo, shown one step at a time; [demoStep] is the step on screen. */
class HCGameDemoRepo {
    var demoStep = 0
        private set

    /** Moves the demo on to its next step. */
    fun advanceDemo() {
        demoStep++
    }
}
