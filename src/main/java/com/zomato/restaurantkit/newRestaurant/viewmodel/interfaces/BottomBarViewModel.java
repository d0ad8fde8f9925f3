/*
 * Observable contract for a bottom bar of indexed text entries, with per-position selection,
 * expansion state and bottom text.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface BottomBarViewModel extends Observable {
    void setSelectedIndex(int index);

    String getTextAt(int pos);
    String getBottomText();
    boolean isSelectedAt(int pos);
    boolean isExpanded();
}
