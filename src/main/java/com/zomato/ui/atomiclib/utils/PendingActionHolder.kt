package com.zomato.ui.atomiclib.utils

/** Holds an action that waits to run until its holder is ready. */
interface PendingActionHolder {
    var pendingAction: Runnable?
}
