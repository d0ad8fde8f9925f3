package com.zomato.ui.atomiclib.utils.rv.data

/** Payload telling a video row that sound was turned on or off. */
data class SoundChangedPayload(val isSoundEnabled: Boolean)
