package com.zomato.dining.smartView

import android.view.GestureDetector

/** Runs the dining smart view's AR scene ([arViewController]) and its touch handling ([gestureHandler]). */
class SmartViewArHelper(val arViewController: ArViewController) {

    /** Starts and stops the AR scene. */
    interface ArViewController {
        fun start()
    }

    var gestureHandler: GestureDetector? = null
}
