package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Row data that can ask the spacing decorations to cancel the offset before it. */
interface RemoveOffsetProvider {
    val shouldRemoveOffset: Boolean?
}
