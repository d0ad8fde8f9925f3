/*
 * Binds location_map_fragment and exposes its views as fields, many of them under more than one
 * name. bind requires 22 child views, looked up one at a time, and throws a NullPointerException
 * naming the first id not found. The constructor takes those 22 and fills the other fields either
 * by aliasing them (the root, the message container and its texts, the centre pin, the location
 * button) or by an unchecked findViewById on the root. Because aliases share one object, a change
 * made through one field, such as hiding addressContainer, shows through every field naming that
 * view.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.application.zomato.R;
import com.zomato.library.locations.address.v2.views.LocationMapStateView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZTriangle;

/**
 * Binding for location_map_fragment.xml.
 */
public final class LocationMapFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout mapContainer;
    /**
     * The root itself under another name, not a separate child view.
     */
    @NonNull
    public final FrameLayout contentContainer;
    /**
     * Found by findViewById in the constructor rather than checked in bind, so it is null when the
     * layout has no poi_container. The same holds for pinShadow, stateView,
     * addShatteringRefreshButton, satelliteView, markerIcon and the four fields that carry no
     * NonNull mark.
     */
    @NonNull
    public final FrameLayout poiContainer;
    @NonNull
    public final TextView mapCenterText;
    /**
     * Also reachable as mapPin; both fields hold the same view.
     */
    @NonNull
    public final View mapCenterPin;
    @NonNull
    public final View mapHintView;
    @NonNull
    public final FrameLayout searchBarParent;
    @NonNull
    public final TextView searchBar;
    @NonNull
    public final TextView searchBarBottom;
    @NonNull
    public final LinearLayout mapTopInfo;
    @NonNull
    public final ZTextView mapTopInfoTitle;
    @NonNull
    public final ZTextView mapTitle;
    /**
     * Also exposed as tooltipContainer, tooltipBackground and addressContainer, so all four fields
     * hold this one LinearLayout.
     */
    @NonNull
    public final LinearLayout messageContainer;
    /**
     * Also exposed as tooltipTitle and addressTextView; setting text through any of the three
     * changes the same view.
     */
    @NonNull
    public final ZTextView messageTitle;
    /**
     * Also exposed as tooltipSubtitle.
     */
    @NonNull
    public final ZTextView messageSubtitle;
    @NonNull
    public final FrameLayout myLocationV2;
    @NonNull
    public final FrameLayout myLocationV3;
    /**
     * Also exposed as myLocationButton.
     */
    @NonNull
    public final TextView currentLocationButton;
    @NonNull
    public final ZButton proceedButton;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final ZTextView titleView;
    @NonNull
    public final ZTextView subtitleView;
    /** The message bubble, under the names the dispatch holders use. */
    @NonNull
    public final LinearLayout tooltipContainer;
    @NonNull
    public final ZTextView tooltipTitle;
    @NonNull
    public final ZTextView tooltipSubtitle;
    /**
     * Typed as a plain View but holds messageContainer, so setting a background here styles the
     * message container itself.
     */
    @NonNull
    public final View tooltipBackground;
    /**
     * Same object as mapCenterPin.
     */
    @NonNull
    public final View mapPin;
    @NonNull
    public final View pinShadow;
    /**
     * Same LinearLayout as messageContainer and tooltipContainer.
     */
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final ZTextView addressTextView;

    @NonNull
    public final View actionButtonShadow;
    @NonNull
    public final ZButton actionButton;
    /**
     * Shown through LocationMapStateView.showEmpty and hidden through showLoaded; null when the
     * layout has no map_state_view.
     */
    @NonNull
    public final LocationMapStateView stateView;
    @NonNull
    public final View addShatteringRefreshButton;

    /**
     * Same TextView as currentLocationButton.
     */
    @NonNull
    public final TextView myLocationButton;
    @NonNull
    public final ImageView satelliteView;
    @NonNull
    public final ImageView markerIcon;
    /**
     * These four have no NonNull mark and come from findViewById on the root, so each is null when
     * its id is absent from the layout.
     */
    public final FrameLayout errorContainer;
    public final ZTextView errorText;
    public final LinearLayout messageLayout;
    public final ZTriangle arrowView;

    /**
     * Takes only the 22 views bind checked; every other field is derived from these or from
     * rootView. Adding another required view therefore means a new parameter here, a lookup in
     * bind and a matching argument in the call at the end of bind.
     */
    private LocationMapFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mapContainer, @NonNull TextView mapCenterText, @NonNull View mapCenterPin, @NonNull View mapHintView, @NonNull FrameLayout searchBarParent, @NonNull TextView searchBar, @NonNull TextView searchBarBottom, @NonNull LinearLayout mapTopInfo, @NonNull ZTextView mapTopInfoTitle, @NonNull ZTextView mapTitle, @NonNull LinearLayout messageContainer, @NonNull ZTextView messageTitle, @NonNull ZTextView messageSubtitle, @NonNull FrameLayout myLocationV2, @NonNull FrameLayout myLocationV3, @NonNull TextView currentLocationButton, @NonNull ZButton proceedButton, @NonNull LinearLayout footerContainer, @NonNull ZTextView titleView, @NonNull ZTextView subtitleView, @NonNull View actionButtonShadow, @NonNull ZButton actionButton) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        // contentContainer is the root, not a child.
        this.contentContainer = rootView;
        // findViewById on the root first checks the root itself and then searches all its
        // descendants, returning the first match or null.
        this.poiContainer = rootView.findViewById(R.id.poi_container);
        this.mapCenterText = mapCenterText;
        this.mapCenterPin = mapCenterPin;
        this.mapHintView = mapHintView;
        this.searchBarParent = searchBarParent;
        this.searchBar = searchBar;
        this.searchBarBottom = searchBarBottom;
        this.mapTopInfo = mapTopInfo;
        this.mapTopInfoTitle = mapTopInfoTitle;
        this.mapTitle = mapTitle;
        this.messageContainer = messageContainer;
        this.messageTitle = messageTitle;
        this.messageSubtitle = messageSubtitle;
        this.myLocationV2 = myLocationV2;
        this.myLocationV3 = myLocationV3;
        this.currentLocationButton = currentLocationButton;
        this.proceedButton = proceedButton;
        this.footerContainer = footerContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // From here on, the message views get their second and third names. Because the fields are
        // final, the aliases stay on the same objects for the binding's whole life.
        this.tooltipContainer = messageContainer;
        this.tooltipTitle = messageTitle;
        this.tooltipSubtitle = messageSubtitle;
        // A LinearLayout stored in a View field; no separate background view is looked up.
        this.tooltipBackground = messageContainer;

        this.actionButtonShadow = actionButtonShadow;
        this.actionButton = actionButton;

        // The centre pin's second name.
        this.mapPin = mapCenterPin;
        // Unchecked lookup: pinShadow is null when the layout has no pin_shadow.
        this.pinShadow = rootView.findViewById(R.id.pin_shadow);
        this.addressContainer = messageContainer;
        this.addressTextView = messageTitle;
        // findViewById is generic, so the result is cast to LocationMapStateView here; a view of
        // another class under map_state_view throws a ClassCastException during construction.
        this.stateView = rootView.findViewById(R.id.map_state_view);
        this.addShatteringRefreshButton = rootView.findViewById(R.id.add_shattering_refresh_button);
        // The current-location button's second name.
        this.myLocationButton = currentLocationButton;
        this.satelliteView = rootView.findViewById(R.id.satellite_view);
        this.markerIcon = rootView.findViewById(R.id.marker_icon);
        // The error container, error text, message layout and arrow view are optional lookups,
        // each null when its id is missing.
        this.errorContainer = rootView.findViewById(R.id.error_container);
        this.errorText = rootView.findViewById(R.id.error_text);
        this.messageLayout = rootView.findViewById(R.id.message_layout);
        this.arrowView = rootView.findViewById(R.id.arrow_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the inflated root rather than
        // the parent.
        View root = inflater.inflate(R.layout.location_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationMapFragmentBinding bind(@NonNull View rootView) {
        // The lookups run in field order, and the first view not found stops binding with an
        // exception, so the later lookups never run.
        FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, R.id.map_container);
        if (mapContainer == null) {
            // getResourceName gives the package:id/name form, so the message names the absent id,
            // for example map_container.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_container)));
        }
        TextView mapCenterText = ViewBindings.findChildViewById(rootView, R.id.map_center_text);
        if (mapCenterText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_center_text)));
        }
        View mapCenterPin = ViewBindings.findChildViewById(rootView, R.id.map_center_pin);
        if (mapCenterPin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_center_pin)));
        }
        View mapHintView = ViewBindings.findChildViewById(rootView, R.id.map_hint_view);
        if (mapHintView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_hint_view)));
        }
        FrameLayout searchBarParent = ViewBindings.findChildViewById(rootView, R.id.search_bar_parent);
        if (searchBarParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar_parent)));
        }
        TextView searchBar = ViewBindings.findChildViewById(rootView, R.id.search_bar);
        if (searchBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar)));
        }
        TextView searchBarBottom = ViewBindings.findChildViewById(rootView, R.id.search_bar_bottom);
        if (searchBarBottom == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.search_bar_bottom)));
        }
        LinearLayout mapTopInfo = ViewBindings.findChildViewById(rootView, R.id.map_top_info);
        if (mapTopInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_top_info)));
        }
        ZTextView mapTopInfoTitle = ViewBindings.findChildViewById(rootView, R.id.map_top_info_title);
        if (mapTopInfoTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_top_info_title)));
        }
        ZTextView mapTitle = ViewBindings.findChildViewById(rootView, R.id.map_title);
        if (mapTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.map_title)));
        }
        LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, R.id.message_container);
        if (messageContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_container)));
        }
        ZTextView messageTitle = ViewBindings.findChildViewById(rootView, R.id.message_title);
        if (messageTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_title)));
        }
        ZTextView messageSubtitle = ViewBindings.findChildViewById(rootView, R.id.message_subtitle);
        if (messageSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_subtitle)));
        }
        FrameLayout myLocationV2 = ViewBindings.findChildViewById(rootView, R.id.my_location_v2);
        if (myLocationV2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.my_location_v2)));
        }
        FrameLayout myLocationV3 = ViewBindings.findChildViewById(rootView, R.id.my_location_v3);
        if (myLocationV3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.my_location_v3)));
        }
        TextView currentLocationButton = ViewBindings.findChildViewById(rootView, R.id.current_location_button);
        if (currentLocationButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.current_location_button)));
        }
        ZButton proceedButton = ViewBindings.findChildViewById(rootView, R.id.proceed_button);
        if (proceedButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.proceed_button)));
        }
        LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, R.id.footer_container);
        if (footerContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.footer_container)));
        }
        ZTextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_view)));
        }
        ZTextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitle_view)));
        }
        View actionButtonShadow = ViewBindings.findChildViewById(rootView, R.id.action_button_shadow);
        if (actionButtonShadow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_button_shadow)));
        }
        ZButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_button)));
        }
        // All arguments are positional, and six of them are ZTextView, so swapping two of those
        // would still compile and bind the wrong views; the order must match the constructor's
        // parameter list exactly.
        return new LocationMapFragmentBinding((FrameLayout) rootView, mapContainer, mapCenterText, mapCenterPin, mapHintView, searchBarParent, searchBar, searchBarBottom, mapTopInfo, mapTopInfoTitle, mapTitle, messageContainer, messageTitle, messageSubtitle, myLocationV2, myLocationV3, currentLocationButton, proceedButton, footerContainer, titleView, subtitleView, actionButtonShadow, actionButton);
    }
}
