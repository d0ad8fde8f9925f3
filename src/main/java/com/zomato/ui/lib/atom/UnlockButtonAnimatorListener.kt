package com.zomato.ui.lib.atom

import android.animation.AnimatorListenerAdapter

/** Hears the [button]'s unlock animation; no file says what it does at its ends, so it does nothing. */
class UnlockButtonAnimatorListener(val button: ZUnlockButton) : AnimatorListenerAdapter()
