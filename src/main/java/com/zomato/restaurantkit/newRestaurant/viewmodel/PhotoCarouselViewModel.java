/*
 * Backs a data-bound carousel of photos and media. setItem takes a CarouselData and builds a
 * CarouselAdapter on its first non-empty call. Later calls refill that adapter's list instead. It
 * then copies the display fields and fires change notifications so that bound views re-read the
 * getters. The adapter calls back into this model for item clicks, page changes and item tracking.
 * Clicks and "see all" are forwarded to the CarouselActionListener given at construction. The
 * previous/next flags come from the current position and the adapter's totalCount.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.jumbo2.tables.TableEventTracker;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.CarouselViewListener;
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselAdapter;
import com.zomato.ui.android.restaurantCarousel.BrandDataHolder;
import com.zomato.ui.android.restaurantCarousel.CarouselActionListener;
import com.zomato.ui.android.restaurantCarousel.CarouselData;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselViewModel;
import com.zomato.ui.android.utils.CommonLib;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

public final class PhotoCarouselViewModel extends ItemViewModel implements RestaurantCarouselViewModel, CarouselAdapter.ItemClickListener, CarouselAdapter.PageChangeListener, CarouselAdapter.ItemTrackListener {
    /**
     * Receives photo-click bundles and see-all requests. It is also handed to a
     * CarouselViewListener when setItem creates the adapter.
     */
    public CarouselActionListener callback;
    public CarouselAdapter adapter;
    /**
     * Previous/next arrow state; updateNavigation and setMediaVisible write it through setters
     * that only notify on a real change.
     */
    public boolean hasNext = false;
    public boolean hasPrevious = false;
    public boolean isGalleryMode = false;
    public boolean showBadge = false;
    public boolean isSingleMode = true;
    public boolean isLoading = false;
    public boolean isMediaVisible = true;
    /**
     * Comes from CarouselData in setItem, but onPreviousClick and onNextClick store -1 and 1 here
     * rather than an index.
     */
    public int currentPosition = 0;
    public int itemCount = 0;
    public String imageUrl = "";
    public String sectionLabel = "";
    public Float aspectRatio = 0F;
    /**
     * Read by getImageUrl and getGalleryText; this class only initializes it to 0.
     */
    public int currentIndex = 0;
    public String placeholderUrl = "";
    public int itemWidth = 0;
    public FakeReviewsHeaderBanner headerBanner;
    public BrandDataHolder brandDataHolder;
    public String titleText;
    public String subtitleText;
    public int photoCount;
    /** The carousel view this model is shown in; null until a view shows it. */
    public RestaurantCarouselView carouselView;

    public PhotoCarouselViewModel(CarouselActionListener callback) {
        this.callback = callback;
        // Default width is two thirds of the screen, e.g. a 1080 px wide screen gives 720.
        this.itemWidth = (int) (ViewUtils.getScreenWidth() / 1.5f);
    }

    @Override
    public int getItemWidth() {
        return itemWidth;
    }

    @Override
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setHasPrevious(boolean hasPrevious) {
        // Returning early on an unchanged value avoids a redundant binding notification.
        if (this.hasPrevious == hasPrevious) return;
        this.hasPrevious = hasPrevious;
        notifyPropertyChanged(343);
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setHasNext(boolean hasNext) {
        if (this.hasNext == hasNext) return;
        this.hasNext = hasNext;
        notifyPropertyChanged(344);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public boolean isMediaVisible() {
        return isMediaVisible;
    }

    @Override
    public String getSectionLabel() {
        return sectionLabel;
    }

    @Override
    public boolean isSingleMode() {
        return isSingleMode;
    }

    @Override
    public CarouselAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void onCarouselScrolled() {

    }

    @Override
    public int getOverlayColor() {
        // Black at 70% alpha, used to darken the overlay behind the white text from getTextColor.
        return ResourceUtils.getColorWithAlpha(0.7f, R.color.sushi_black);
    }

    @Override
    public int getBrandSpacing() {
        // When a brand logo is present the spacing collapses to zero; otherwise, including a null
        // holder, the mini spacing is used.
        return ResourceUtils.getDimensionPixelOffset(brandDataHolder != null && !TextUtils.isEmpty(brandDataHolder.getBrandLogo()) ? R.dimen.dimen_0 : R.dimen.sushi_spacing_mini);
    }

    @Override
    public int getTextColor() {
        return ResourceUtils.getColor(R.color.sushi_white);
    }

    @Override
    public String getBrandText() {
        return brandDataHolder != null ? brandDataHolder.getBrandName() : "";
    }

    /**
     * An empty imageUrl on the first index falls back to placeholderUrl if one was set. An empty
     * imageUrl in any other case yields a fixed vector resource URI, so the returned URL is never
     * empty.
     */
    @Override
    public String getImageUrl() {
        // If the image URL is empty and the current index is zero and the placeholder URL is not empty, return the placeholder URL
        if(TextUtils.isEmpty(this.imageUrl) && this.currentIndex == 0 && !TextUtils.isEmpty(this.placeholderUrl)) {
            return placeholderUrl;
        } else if (TextUtils.isEmpty(this.imageUrl)) {
            return "vector://2131231238";
        }
        return this.imageUrl;
    }
    @Override
    public void setItem(Object obj) {
        if (obj == null) {
            return;
        }

        CarouselData carouselDataHolder = (CarouselData) obj;

        // The aspect ratio is reset to square and the section label cleared on every bind,
        // whatever the incoming data holds.
        aspectRatio = 1.0f;
        sectionLabel = null;

        brandDataHolder = carouselDataHolder.brandDataHolder;
        placeholderUrl = carouselDataHolder.placeholderUrl;

        final CarouselActionListener tempCallback = callback;

        CarouselAdapter cA = adapter;
        List<CarouselViewEntity> items = carouselDataHolder.items;

        // Check if the adapter is null, if it is initialize it
        if (cA == null) {
            boolean isSingle = carouselDataHolder.isSingle;
            if (!ListUtils.isNullOrEmpty(items)) {
                // When isSingle is true, the new list keeps only the first item. When isSingle is
                // false, it keeps every item and uses photoCount as the span count.
                ArrayList<CarouselViewEntity> itemsCopy = new ArrayList<>(isSingle ? 1 : items.size());
                if (isSingle) {
                    itemsCopy.add(items.get(0));
                } else {
                    itemsCopy.addAll(items);
                }
                // With isSingle false and photoCount 12, the adapter gets every item and a span
                // count of 12; with isSingle true both are 1.
                int spanCount = isSingle ? 1 : carouselDataHolder.photoCount;

                cA = new CarouselAdapter(itemsCopy,
                        spanCount,
                        carouselDataHolder.restaurantId,
                        carouselDataHolder.layoutConfig,
                        carouselDataHolder.mediaConfig,
                        carouselDataHolder.trackingData,
                        carouselDataHolder.viewConfig);
                cA.displayConfig = carouselDataHolder.displayConfig;
                if (tempCallback != null) {
                    cA.itemTrackListener = new CarouselViewListener(carouselDataHolder, cA, tempCallback);
                }
            } else {
                // A null or empty item list leaves the adapter null, so the next setItem call
                // takes this creation branch again.
                cA = null;
            }

            // Set adapter and register listeners
            adapter = cA;
            if (cA != null) {
                cA.itemClickListener = this;
                cA.pageChangeListener = this;
                cA.itemTrackListener = this;
                // Creation only happens with a non-empty list, so position 0 exists and is tracked
                // as soon as the adapter appears.
                trackImpression(0);
            }

            // Update RecyclerView Adapter
            notifyPropertyChanged(84);
        } else {
            // Update existing RecyclerView Adapter
            cA.totalCount = carouselDataHolder.photoCount;
            // totalCount, set here, is what updateNavigation compares the position against.
            cA.restaurantId = carouselDataHolder.restaurantId;
            // This branch copies every incoming item whatever isSingle says. A null or empty list
            // leaves the adapter empty.
            cA.items.clear();
            if (!ListUtils.isNullOrEmpty(items)) {
                cA.items.addAll(items);
            }
            cA.onItemsUpdated();
        }
        // The first item's type decides media visibility: "media" shows it, and any other type or
        // a null item or type hides it. An empty list keeps the previous value.
        if(items != null && items.size() > 0) {
            CarouselViewEntity singleItem = items.get(0);
            if (singleItem != null && singleItem.getType() != null) {
                if (singleItem.getType().equals("media")) {
                    setMediaVisible(true);
                } else {
                    setMediaVisible(false);
                }
            } else {
                setMediaVisible(false);
            }
        }
        notifyPropertyChanged(458);
        photoCount = carouselDataHolder.photoCount;
        isSingleMode = carouselDataHolder.isSingle;

        currentPosition = carouselDataHolder.currentPosition;
        itemCount = carouselDataHolder.itemCount;
        isGalleryMode = carouselDataHolder.isGalleryMode;
        showBadge = carouselDataHolder.showBadge;
        headerBanner = carouselDataHolder.headerBanner;

        // Make sure to update navigation
        updateNavigation(currentPosition);

        imageUrl = carouselDataHolder.imageUrl;

        // Fire change to trigger a full re-bind
        titleText = carouselDataHolder.title != null ? carouselDataHolder.title.getText() : null;
        subtitleText = carouselDataHolder.subtitle != null ? carouselDataHolder.subtitle.getText() : null;
        // A full notification makes every bound getter refresh, covering the fields assigned above
        // without their own property notifications.
        notifyChange();
    }

    @Override
    public void onItemClicked(int pos) {
        // Passes the clicked position and the adapter's whole item list to the callback. It
        // assumes both adapter and callback are set.
        Bundle photosBundle = new Bundle();

        photosBundle.putInt("Position", pos);

        photosBundle.putSerializable("PhotosList", adapter.items);
        callback.onPhotoClicked(photosBundle);
    }

    @Override
    public boolean isGalleryLinkVisible() {
        // The gallery link is offered only outside gallery mode, matching onSeeAllClicked, which
        // ignores clicks there.
        return !isGalleryMode;
    }

    @Override
    public void setCurrentPosition(int pos) {
        currentPosition = pos;
        notifyPropertyChanged(315);
    }

    @Override
    public Integer getBadgeVisibility() {
        return showBadge ? View.VISIBLE : View.GONE;
    }

    @Override
    public PhotoCarouselClickHandler getClickHandler() {
        // A new handler bound to this model is built on each call.
        return new PhotoCarouselClickHandler(this);
    }

    @Override
    public void onPreviousClick() {
        // The loading flag is raised before the position change is notified, so observers of the
        // position already see loading as true.
        setLoading(true);
        setCurrentPosition(-1);
    }

    @Override
    public void onNextClick() {
        setLoading(true);
        setCurrentPosition(1);
    }

    @Override
    public String getBannerTitle() {
        return headerBanner != null && headerBanner.getTitle() != null ? headerBanner.getTitle() : "";
    }

    @Override
    public String getBannerSubtitle() {
        return headerBanner != null && headerBanner.getSubtitle() != null ? headerBanner.getSubtitle() : "";
    }

    @Override
    public int getBannerSubtitleColor() {
        // The banner color strings are parsed only when a banner exists. Without one, title and
        // subtitle default to white and the background to red.
        return headerBanner != null ? CommonLib.parseColor(headerBanner.getSubtitleColor()) : ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public int getBannerTitleColor() {
        return headerBanner != null ? CommonLib.parseColor(headerBanner.getTitleColor()) : ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public int getBannerBackgroundColor() {
        return headerBanner != null ? CommonLib.parseColor(headerBanner.getBackgroundColor()) : ResourceUtils.getColor(R.color.sushi_color_red);
    }

    @Override
    public String getBannerImage() {
        return headerBanner != null && headerBanner.getImage() != null ? headerBanner.getImage() : "";
    }

    @Override
    public void onCarouselIdle() {

    }

    @Override
    public String getSubtitleText() {
        return subtitleText;
    }

    @Override
    public String getTitleText() {
        return titleText;
    }

    @Override
    public void onSeeAllClicked() {
        // See-all is dropped when no callback is set or the carousel is already the gallery.
        if (callback != null && !isGalleryMode) {
            callback.onSeeAllPhotos();
        }
    }

    @Override
    public String getGalleryText() {
        // In gallery mode the label is 1-based: currentIndex 2 with photoCount 10 formats as 3 of
        // 10. With 0 or 1 photos it is empty.
        if (isGalleryMode) {
            int order = currentIndex + 1;
            return photoCount > 1 ? ResourceUtils.getFormattedString(R.string.order_multiple_photo, order, photoCount) : "";
        } else {
            return ResourceUtils.getString(R.string.view_gallery);
        }
    }

    @Override
    public int getTitleVisibility() {
        return TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getSubtitleVisibility() {
        return TextUtils.isEmpty(subtitleText) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getTextContainerVisibility() {
        // The text container stays visible if either the title or the subtitle has text.
        if (getTitleVisibility() == View.VISIBLE || getSubtitleVisibility() == View.VISIBLE) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public void setMediaVisible(boolean mediaVisible) {
        // Unlike the arrow setters, this notifies even when the value is unchanged. Hiding the
        // media also turns off both arrows.
        isMediaVisible = mediaVisible;
        notifyPropertyChanged(498);
        if (!this.isMediaVisible) {
            setHasPrevious(false);
            setHasNext(false);
        }
    }

    /**
     * With totalCount 5, position 0 gives no previous and a next arrow, and position 4 gives
     * previous without next. With totalCount 1, position 0 turns both off.
     */
    public void updateNavigation(int pos) {
        if (adapter != null) {
            if (pos != 0 && adapter.totalCount != 1) {
                setHasPrevious(true);
            } else {
                setHasPrevious(false);
            }

            if (pos == adapter.totalCount - 1) {
                setHasNext(false);
            } else {
                setHasNext(true);
            }
        }
    }

    @Override
    public void onCarouselReset() {

    }

    @Override
    public void setLoading(boolean isLoading) {
        // Notifies on every call, even if the flag did not change.
        this.isLoading = isLoading;
        notifyPropertyChanged(501);
    }

    /**
     * Expects a non-null adapter and a position inside its item list. The item is marked tracked
     * before its type is checked, so other types, or a photo or video that is missing, are marked
     * without an event and never tried again.
     */
    public void trackImpression(int position) {
        CarouselViewEntity item = adapter.items.get(position);

        if (item != null && !item.isTracked()) {
            item.setTracked(true);
            String assetUrl;

            if (item.getType()!=null && item.getType().equals("clickable_photo")) {
                ZPhotoDetails photo = item.getPhoto();
                if (photo == null) {
                    return;
                }

                assetUrl = photo.getUrl();
                assetUrl = assetUrl != null ? assetUrl : "";

                // For position 3, this sends an "image" event with position "3", the adapter's
                // restaurant id and the photo URL, or "" when the URL is null.
                TableEventTracker.GoldPlanTrackingEvent trackingEvent = new TableEventTracker.GoldPlanTrackingEvent();
                trackingEvent.eventName = "ResOBPImpression";
                trackingEvent.restaurantId = String.valueOf(adapter.restaurantId);
                trackingEvent.mediaType = "image";
                trackingEvent.position = String.valueOf(position);
                trackingEvent.mediaUrl = assetUrl;
                trackingEvent.track();
            } else if (item.getType()!=null && item.getType().equals("media")) {
                NetworkVideoData networkVideoData = item.getVideo();
                if (networkVideoData == null) {
                    return;
                }

                assetUrl = networkVideoData.getUrl();
                assetUrl = assetUrl != null ? assetUrl : "";

                // Same event as the photo case, but with media type "video" and the video's URL.
                TableEventTracker.GoldPlanTrackingEvent trackingEvent = new TableEventTracker.GoldPlanTrackingEvent();
                trackingEvent.eventName = "ResOBPImpression";
                trackingEvent.restaurantId = String.valueOf(adapter.restaurantId);
                trackingEvent.mediaType = "video";
                trackingEvent.position = String.valueOf(position);
                trackingEvent.mediaUrl = assetUrl;
                trackingEvent.track();
            }
        }
    }
}
