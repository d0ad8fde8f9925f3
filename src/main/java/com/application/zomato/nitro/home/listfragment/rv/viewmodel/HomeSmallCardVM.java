/*
 * Binds one HomeSmallCardData to a small card view: setItem stores it and refreshes the bindings,
 * and the getters turn its fields into text and visibility values, so setItem must run before any
 * getter. cardClickListener acts only for collection cards behind a CollectionListCallback, making
 * three tracking calls and then asking the presenter to open the collection. The static
 * applyCardStyle colours and spaces the card's container from the same data.
 */
package com.application.zomato.nitro.home.listfragment.rv.viewmodel;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.collections.CollectionListCallback;
import com.application.zomato.collections.CollectionsHolder;
import com.application.zomato.collections.CollectionsPresenterHolder;
import com.application.zomato.collections.CollectionsHandler;
import com.application.zomato.collections.NitroCollectionCardData;
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData;
import com.library.zomato.commonskit.commons.CleverTapEvent;
import com.library.zomato.commonskit.commons.CleverTapHelper;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.TableEventTracker;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.utils.CommonLib;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public class HomeSmallCardVM extends ItemViewModel {
    public Callback callback;

    public HomeSmallCardData cardData;

    public HomeSmallCardVM() {
        notifyPropertyChanged(422);
    }

    public HomeSmallCardVM(Callback callback) {
        this();
        this.callback = callback;
    }

    @Override
    public final void setItem(Object item) {

        // The cast throws ClassCastException for any other item type; notifyChange marks every
        // bound property as changed, since all of them read cardData.
        cardData = (HomeSmallCardData) item;

        notifyChange();
    }

    // Only collection cards react to taps: the tap is tracked and the collection is opened.
    public View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            HomeSmallCardVM viewModel = HomeSmallCardVM.this;
            Callback currentCallback = viewModel.callback;
            // With no callback the tap does nothing; a callback that is not a
            // CollectionListCallback makes the cast below throw.
            if (currentCallback != null) {
                HomeSmallCardData currentData = viewModel.cardData;
                CollectionListCallback listCallback = (CollectionListCallback) currentCallback;
                if (currentData instanceof NitroCollectionCardData) {
                    CollectionsHolder.Listener listener = listCallback.holder.listener;
                    if (listener != null) {
                        NitroCollectionCardData data = (NitroCollectionCardData) currentData;
                        // The listener must be a CollectionsHandler, and nothing is tracked or
                        // opened unless its presenter is set and the card has a user collection.
                        CollectionsPresenterHolder presenterHolder = ((CollectionsHandler) listener).presenterHolder;
                        if (presenterHolder.presenter != null && data != null && data.getUserCollection() != null) {
                            String collectionType = data.getUserCollection().getCollectionType();
                            // The event label is one-based while the table extra keeps the
                            // zero-based index: position 0 gives "1" here and "0" below.
                            String position = "" + (data.getPosition() + 1);
                            Jumbo.trackEvent("opened_collection", presenterHolder.trackingSource, collectionType, position, "button_tap");
                            TableEventTracker.Builder builder = new TableEventTracker.Builder();
                            builder.eventName = "collection_tap";
                            builder.value = String.valueOf(data.getUserCollection().getUserCollectionId());
                            builder.extra = String.valueOf(data.getPosition());
                            Jumbo.logTableEvent(builder.build());
                            CleverTapEvent event = TrackerHelper.createCleverTapEvent("Collection_Tile_Tapped");
                            event.addProperty("collection_tap", "Button_Clicked");
                            event.addProperty("0", "Button_Rank");
                            event.addProperty(data.getUserCollection().getCollectionName(), "CollectionName");
                            event.addProperty(data.getUserCollection().getUserCollectionId(), "CollectionId");
                            CleverTapHelper.pushEvent(event);
                            // Opening comes after all three tracking calls, so a tracking call
                            // that throws keeps the collection from opening.
                            presenterHolder.presenter.openCollection(data);
                        }
                    }
                }
            }
        }
    };

    /**
     * TextUtils.isEmpty treats null as empty, so a null logo becomes ""; any other value is
     * returned unchanged.
     */
    public final String getLogoImageOrEmpty() {
        return TextUtils.isEmpty(cardData.getLogoImage()) ? "" : cardData.getLogoImage();
    }

    /**
     * Only a count of exactly 1 takes the singular text; 0 and every other value take the plural
     * one.
     */
    public final String getRestaurantCountText() {

        if (cardData.getNoOfPlaces() == 1) {
            return ResourceUtils.getFormattedString(R.string.collection_one_restaurant,
                    cardData.getNoOfPlaces());
        } else {
            return ResourceUtils.getFormattedString(R.string.collection_many_restaurant,
                    cardData.getNoOfPlaces());
        }
    }

    /**
     * GONE frees the space, unlike INVISIBLE; null and "" both count as no logo.
     */
    public final int getLogoVisibility() {
        return TextUtils.isEmpty(cardData.getLogoImage()) ? View.GONE : View.VISIBLE;
    }

    public final int getSubTitleVisibility() {
        return TextUtils.isEmpty(cardData.getSubTitle()) ? View.GONE : View.VISIBLE;
    }

    /**
     * Source 2 is the only special value; 0, 1 or any other source returns true.
     */
    public final boolean isNotSpecialSource() {

        return cardData.getSource() != 2;
    }

    /**
     * Declares no methods; the click listener still casts it to CollectionListCallback, so only
     * that type lets taps work.
     */
    public interface Callback {

    }


    /**
     * A null view model leaves the layout untouched; otherwise cardData must already be set.
     */
    public static void applyCardStyle(FrameLayout layout, HomeSmallCardVM viewModel) {
        if (viewModel == null) {
            return;
        }

        boolean isSpecialSource = !viewModel.isNotSpecialSource();
        // Special-source cards sit flush with no margins; all others take the dimension resources
        // as margins.
        int verticalPadding = isSpecialSource ? 0 : (int) ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_6);
        int sidePadding = isSpecialSource ? 0 : (int) ResourceUtils.getDimension(R.dimen.nitro_side_padding);

        // mutate gives this card its own drawable state, so the colour and corner changes do not
        // reach other views using the same resource.
        GradientDrawable background =
                (GradientDrawable) ((GradientDrawable) ResourceUtils.getDrawable(
                        R.drawable.background_home_res_list_header)).mutate();
        if (isSpecialSource) {
            background.setCornerRadius(0);
        }

        String backColor = viewModel.cardData.getBrandColor();
        // A colour that parses to 0 is skipped just like an empty one, leaving the resource's own
        // colour.
        if (!TextUtils.isEmpty(backColor) && CommonLib.parseColor(backColor) != 0) {
            background.setColor(CommonLib.parseColor(backColor));
        }

        layout.setBackground(background);


        // The cast needs the parent to supply MarginLayoutParams; left and right get the same side
        // margin, and top and bottom the same vertical one.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                layout.getLayoutParams();
        params.setMargins(sidePadding, verticalPadding, sidePadding, verticalPadding);
        layout.setLayoutParams(params);
    }
}
