/*
 * Observable contract for a header exposing its click dispatcher, a photo count and its position.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import androidx.databinding.Observable;

import com.application.zomato.faq.views.DispatchingClickListener;

public interface HeaderViewModel extends Observable {
    DispatchingClickListener getHeaderItem();

    int getPhotoCount();

    int getPosition();
}
