package com.library.zomato.ordering.menucart.views

import android.animation.AnimatorListenerAdapter

/** Stand-in (session 27): hears the cart action sheet's list height animation; it has nothing to act on. */
class HeightAnimatorListener : AnimatorListenerAdapter()
