package com.library.zomato.ordering.menucart.views

import android.animation.AnimatorListenerAdapter

/** Hears the cart action sheet's list height animation; it has nothing to act on. */
class HeightAnimatorListener : AnimatorListenerAdapter()
