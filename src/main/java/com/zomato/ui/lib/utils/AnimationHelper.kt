package com.zomato.ui.lib.utils

import android.view.View

/** Animations of [view]. */
class AnimationHelper(val view: View?)
