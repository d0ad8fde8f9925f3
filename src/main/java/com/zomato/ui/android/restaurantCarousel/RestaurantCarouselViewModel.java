/*
 * Contract the restaurant carousel's layout binds against. It offers getters for the pager
 * adapter, current page, loading state, banner, brand and texts, plus handlers for scroll,
 * previous/next and see-all events. It holds no state, so every value comes from the implementing
 * class.
 */
package com.zomato.ui.android.restaurantCarousel;

import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselClickHandler;

/**
 * What the restaurant photo carousel's layout reads and calls: pages, navigation, banner, brand
 * and texts.
 */
public interface RestaurantCarouselViewModel {
    int getItemWidth();
    void setItemWidth(int itemWidth);
    int getCurrentIndex();
    boolean isLoading();
    void setLoading(boolean isLoading);
    int getItemCount();
    boolean isMediaVisible();
    String getSectionLabel();
    boolean isSingleMode();
    CarouselAdapter getAdapter();
    int getCurrentPosition();
    /**
     * setCurrentPosition lets callers set the page directly, while onPreviousClick and onNextClick
     * leave the move to the implementation.
     */
    void setCurrentPosition(int pos);
    float getAspectRatio();
    void onCarouselScrolled();
    void onCarouselIdle();
    void onCarouselReset();
    int getOverlayColor();
    int getBrandSpacing();
    int getTextColor();
    String getBrandText();
    String getImageUrl();
    boolean isGalleryLinkVisible();
    /**
     * Unlike the int visibility getters, this returns a boxed Integer, so an implementation may
     * return null.
     */
    Integer getBadgeVisibility();
    PhotoCarouselClickHandler getClickHandler();
    void onPreviousClick();
    void onNextClick();
    String getBannerTitle();
    String getBannerSubtitle();
    int getBannerSubtitleColor();
    int getBannerTitleColor();
    int getBannerBackgroundColor();
    String getBannerImage();
    String getSubtitleText();
    String getTitleText();
    void onSeeAllClicked();
    String getGalleryText();
    int getTitleVisibility();
    int getSubtitleVisibility();
    int getTextContainerVisibility();
}
