/*
 * Observable contract for a titled block with start and end indices, three texts and footer
 * visibility.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

public interface TitledViewModel extends Observable {
    int getStartIndex();
    int getEndIndex();

    String getTitle();
    String getSubtitle();
    String getDescription();

    boolean isFooterVisible();
}
