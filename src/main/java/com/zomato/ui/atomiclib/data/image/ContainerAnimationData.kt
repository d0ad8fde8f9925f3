package com.zomato.ui.atomiclib.data.image

/** Data of a snippet whose container animates (a colour switch, say); gives that animation's data. */
interface ContainerAnimationData {
    fun getContainerAnimationData(): Any?
}
