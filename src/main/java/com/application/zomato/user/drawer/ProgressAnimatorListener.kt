package com.application.zomato.user.drawer

import android.animation.AnimatorListenerAdapter

/** Listens to the drawer header's profile progress animation; the bar itself shows each step. */
class ProgressAnimatorListener : AnimatorListenerAdapter()
