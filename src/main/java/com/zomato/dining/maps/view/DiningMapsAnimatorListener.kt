package com.zomato.dining.maps.view

import android.animation.AnimatorListenerAdapter

/** The listener of the map's image tags' slide; what follows the slide is in no file, so it does nothing. */
class DiningMapsAnimatorListener(val fragment: DiningMapsFragment) : AnimatorListenerAdapter()
