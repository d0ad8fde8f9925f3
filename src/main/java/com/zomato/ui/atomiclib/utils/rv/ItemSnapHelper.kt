package com.zomato.ui.atomiclib.utils.rv

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a horizontal list so that the row nearest the centre comes to rest centred.
 */
class ItemSnapHelper : LinearSnapHelper()
