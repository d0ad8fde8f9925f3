package com.zomato.dining.smartView

import android.animation.Animator

/**
 * Helper of the smart view's 3D dish preview: holds the animation that plays the model's motion,
 * which the view starts once the model is shown.
 */
class SmartView3dHelper(val animationController: Animator)
