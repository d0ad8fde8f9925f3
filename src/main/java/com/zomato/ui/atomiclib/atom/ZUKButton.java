/*
 * Builds a RelativeLayout button whose look is driven by a few public fields: type, size preset,
 * color index, texts, icon and enabled state. Constructors fill these fields, from XML attributes
 * in the AttributeSet case, and then initViews inflates the layout, caches its children in
 * ButtonViews and calls refreshViews. refreshViews is the one styling pass: it sets text sizes,
 * applies the layout size, runs setEnabled for text colors and background, applies type-specific
 * backgrounds, and finally sets the title, subtitle and icon text and visibility. Most setters
 * change one field and rerun refreshViews, so a field written directly only shows after such a
 * call.
 */
package com.zomato.ui.atomiclib.atom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.utils.AtomicViewUtils;
import com.zomato.zimageloader.ZImageLoader;

/**
 * Button with filled, outlined and social login types, several size presets,
 * an optional left icon, a subtitle and a loading state.
 */
public class ZUKButton extends RelativeLayout {

    // Simple required attributes
    public int buttonType = 0;
    /**
     * Size preset read by applyButtonSize and refreshViews: 0 to 5, where 3 and 5 use customWidth
     * and customHeight; any other value leaves layout params and text sizes untouched.
     */
    public int buttonSize = 0;
    /**
     * May become null when read from XML without the attribute; every read goes through
     * TextUtils.isEmpty, which treats null as empty.
     */
    public CharSequence primaryText = "";
    public String subText = "";
    public String iconText = "";

    /**
     * Used for the title only while useSpannable is true; setSpannable turns that flag on and
     * setButtonPrimaryText turns it off and clears this field.
     */
    public Spannable spannableTitle;
    public boolean useSpannable = false;

    /**
     * Index into the color table in getPrimaryColor; the -2147483647 start value matches no case
     * there, so a button built without attributes falls back to the theme accent color.
     */
    public int buttonColor = -2147483647;

    // button states
    public boolean enabled;
    /**
     * When true, the underlying View stays enabled and can be clicked even though the button draws
     * its disabled style.
     */
    public boolean clickableIfDisabled = false;

    /**
     * Drawable resource shown behind the content; 0 means no image, and setupBackgroundImage also
     * treats a disabled button as 0.
     */
    public int backgroundImageRes;
    /**
     * -2147483647 marks an unset custom dimension; applyButtonSize only copies a value that
     * differs from it.
     */
    public int customWidth = -2147483647;
    public int customHeight = -2147483647;

    /*
    * Constuctors used to create object
    * */


    public ZUKButton(Context context) {
        super(context);
        // Set before initViews because refreshViews passes this flag to setEnabled; the field has
        // no initializer of its own.
        enabled = true;
        initViews();
    }

    public ZUKButton(Context context, int type) {
        super(context);
        enabled = true;
        // The type must be stored before initViews, since the first refreshViews pass picks
        // backgrounds and corner radius from it.
        this.buttonType = type;
        initViews();
    }

    public ZUKButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        enabled = true;
        // init attributes
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, com.zomato.ui.atomiclib.Styleables.ZUK_BUTTON);
        // The TypedArray is recycled in finally so it is returned even if reading an attribute
        // throws.
        try {

            buttonType = typedArray.getInt(6, 0);
            buttonSize = typedArray.getInt(5, 0);

            primaryText = typedArray.getString(3);
            subText = typedArray.getString(4);
            iconText = typedArray.getString(2);

            enabled = typedArray.getBoolean(7, true);
            // When the XML gives no color, the default comes from AtomicViewUtils rather than the
            // -2147483647 start value, so an inflated button does not drop to the accent fallback.
            buttonColor = typedArray.getInt(8, AtomicViewUtils.getDefaultButtonColor(getContext()));
            // The unset marker is used as the default here too, so a missing attribute keeps
            // applyButtonSize from overriding the width.
            customWidth = typedArray.getDimensionPixelOffset(1, -2147483647);
            customHeight = typedArray.getDimensionPixelOffset(0, -2147483647);
        } finally {
            typedArray.recycle();
        }
        initViews();
    }

    /*
     * Constants
     */
    public static final GradientDrawable.Orientation gradientOrientation =
            GradientDrawable.Orientation.LEFT_RIGHT;

    // sizes
    public final int smallCornerRadius = (int) getResources().getDimension(R.dimen.sushi_spacing_micro);
    /**
     * Field initializers run after the superclass constructor and before the rest of each
     * constructor body, so both radii are ready when initViews is called.
     */
    public final int largeCornerRadius = (int) getResources().getDimension(R.dimen.size_26);

    public ButtonViews views;

    /**
     * Holds the child views found in one inflation; initViews builds a new instance each time it
     * inflates, so older references must not be kept elsewhere.
     */
    public final class ButtonViews {
        public final LinearLayout verticalLayout;
        public final IconFont leftIcon;
        public final TextView titleView;
        public final TextView subtitleView;
        public final ZProgressView progressView;
        public final View separatorView;

        public ButtonViews(View view) {
            verticalLayout = (LinearLayout) view.findViewById(R.id.vertical_button_layout);
            leftIcon = (IconFont) view.findViewById(R.id.left_iconfont);
            titleView = (TextView) view.findViewById(R.id.title_textview);
            subtitleView = (TextView) view.findViewById(R.id.subtitle_textview);
            progressView = (ZProgressView) view.findViewById(R.id.zprogressview);
            separatorView = view.findViewById(R.id.vertical_separator);
            view.findViewById(R.id.main_layout);
        }
    }

    /**
     * Helper method to inflate views and initialise viewholder
     */
    public final void initViews() {
        // initViews can run again (setTitle calls it), so the old children are removed first;
        // otherwise a second inflated layout would be added beside the first.
        removeAllViews();
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.new_zuk_button, this, true);
        views = new ButtonViews(view);
        // Re-inflating resets every child view, so changes made directly on them, such as
        // setSubtitleAllCaps or the loading state, are lost on each call.
        refreshViews();
    }

    /**
     * Maps a color name to the index that setButtonColor and getPrimaryColor use, for example
     * "blue" gives 1 and "white" gives 8. Null or an unknown name gives -2147483647, which
     * setButtonColor then turns into the accent color. Index 2 has no name here.
     */
    public static int colorIndex(String colorName) {
        if (colorName == null) {
            return -2147483647;
        }
        switch (colorName) {
            case "purple":
                return 7;
            case "blue":
                return 1;
            case "gold":
                return 4;
            case "grey":
                return 3;
            case "black":
                return 6;
            case "green":
                return 0;
            case "white":
                return 8;
            case "disabled":
                return 5;
            default:
                return -2147483647;
        }
    }

    /**
     * Layout params are null until the view has a parent, so this returns without effect at
     * construction time; onAttachedToWindow calls it again to apply the preset once params exist.
     */
    public final void applyButtonSize() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        // Presets 0 and 2 fix only the height and keep the width from the layout; 1 and 4 fix both
        // sides.
        switch (buttonSize) {
            case 0:
                params.height = (int) getResources().getDimension(R.dimen.size_52);
                break;
            case 1:
                params.width = (int) getResources().getDimension(R.dimen.size_140);
                params.height = (int) getResources().getDimension(R.dimen.size_52);
                break;
            case 2:
                params.height = (int) getResources().getDimension(R.dimen.size_44);
                break;
            case 3:
                // Preset 3 applies only when both custom values are set; if either is missing the
                // params stay as they were.
                if (customWidth != -2147483647 && customHeight != -2147483647) {
                    params.height = customHeight;
                    params.width = customWidth;
                }
                break;
            case 4:
                params.width = (int) getResources().getDimension(R.dimen.size_64);
                params.height = (int) getResources().getDimension(R.dimen.sushi_spacing_loose);
                break;
            // Preset 5 treats each side on its own: a missing width keeps the layout width, and a
            // missing height falls back to size_44. For example customWidth 300 with no height
            // gives width 300 and height size_44.
            case 5:
                if (customWidth != -2147483647) {
                    params.width = customWidth;
                }
                if (customHeight != -2147483647) {
                    params.height = customHeight;
                    break;
                } else {
                    params.height = (int) getResources().getDimension(R.dimen.size_44);
                    break;
                }
            default:
                break;
        }
        // Params are written back even when unchanged, which prompts a new layout pass.
        setLayoutParams(params);
    }

    /**
     * Returns the primary color for the current button color.
     *
     * @return the resolved color
     */
    private int getPrimaryColor() {
        // Index 5 ("disabled") has no case and gets the accent color like any unknown value.
        switch (buttonColor) {
            case 0:
                return ContextCompat.getColor(getContext(), R.color.sushi_green_500);
            case 1:
                return ContextCompat.getColor(getContext(), R.color.sushi_blue_500);
            case 2:
                return AtomicViewUtils.getThemeColor(R.attr.themeColor500, getContext());
            case 3:
                return ContextCompat.getColor(getContext(), R.color.sushi_grey_500);
            case 4:
                return ContextCompat.getColor(getContext(), R.color.sushi_yellow_500);
            case 6:
                return ContextCompat.getColor(getContext(), R.color.sushi_black);
            case 7:
                return ContextCompat.getColor(getContext(), R.color.sushi_purple_500);
            case 8:
                return ContextCompat.getColor(getContext(), R.color.sushi_white);
            default:
                return AtomicViewUtils.getThemeColor(android.R.attr.colorAccent, getContext());
        }
    }

    /**
     * Applies the correct text style when an enabled button has been set.
     *
     * @param view - text view to apply style to.
     */
    public final void applyTextStyle(TextView view) {
        // Null views are skipped so callers can pass optional children.
        if (view == null) {
            return;
        }

        // Outlined buttons (type 1) have a transparent fill, so their text takes the primary
        // color; filled black (color 6) uses yellow text and every other filled color uses white.
        if (buttonType == 1) {
            view.setTextColor(getPrimaryColor());
        } else if (buttonColor == 6) {
            view.setTextColor(getContext().getResources().getColor(R.color.sushi_yellow_500));
        } else {
            view.setTextColor(getContext().getResources().getColor(R.color.sushi_white));
        }
        // Clears the shadow that applyDisabledTextStyle adds, so going from disabled back to
        // enabled leaves no shadow behind.
        view.setShadowLayer(0, 0, 0, 0);
    }

    /**
     * Applies the correct text style when a disabled button has been set.
     *
     * @param view - text view to apply style to.
     */
    public final void applyDisabledTextStyle(TextView view) {
        if (view == null) {
            return;
        }

        view.setTextColor(getContext().getResources().getColor(R.color.sushi_grey_500));
        // Disabled text gets grey color plus a small light shadow, offset one pixel down.
        view.setShadowLayer(2, 0, 1, getContext().getResources().getColor(R.color.color_white_trans_ninety));
    }

    /**
     * This method is used to apply styling to views as per current attributes
     */
    public final void refreshViews() {

        setGravity(Gravity.CENTER);

        // Apply for special cases
        switch (buttonSize) {
            // Text sizes are changed only for presets 2, 4 and 5; the others keep the sizes from
            // the inflated layout. The size-2 and size-5 values are likewise pixel values passed
            // with COMPLEX_UNIT_PX.
            case 2:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_15));
                break;
            case 4:
                // The pixel value from getDimension is passed as COMPLEX_UNIT_PX, like the other
                // cases.
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.padding_very_small));
                views.titleView.setAllCaps(true);
                break;
            case 5:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_extra));
                views.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_spacing_macro));
                break;
        }

        applyButtonSize();
        // setEnabled sets text colors, elevation, background and ripple for the current state; the
        // type switch below runs after it, so a background set there replaces the one set here.
        setEnabled(enabled);

        // Corner radius depends on type: types 2, 3 and 4 get largeCornerRadius and all others
        // smallCornerRadius.
        int rad = getButtonCornerRadius();
        // Eight equal entries, two for each corner, so all four corners share the same radius.
        float[] radii = {rad, rad, rad, rad, rad, rad, rad, rad};

        // set button type specifics
        switch (buttonType) {

            case 1:
                if (!enabled) {
                    // This grey replaces the grey_500 that setEnabled gave the title, so a
                    // disabled outlined title ends with z_color_button_grey while its subtitle
                    // keeps grey_500.
                    views.titleView.setTextColor(getContext().getResources().getColor(R.color.z_color_button_grey));
                    AtomicViewUtils.setStrokeBackground(this, getContext().getResources().getColor(R.color.color_transparent),
                            rad, ContextCompat.getColor(getContext(), R.color.z_color_divider),
                            (int) getResources().getDimension(R.dimen.sushi_spacing_nano),
                            null,
                            null);
                } else {
                    views.titleView.setTextColor(getPrimaryColor());
                    AtomicViewUtils.setBorderBackground(this, getContext().getResources().getColor(R.color.color_transparent),
                            radii, getPrimaryColor(), ContextCompat.getColor(getContext(), R.color.z_color_divider),
                            (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
                }
                break;
            case 2:
            case 3:
            case 4:
                // Types 2, 3 and 4 share the large radius, a left-aligned text column and a
                // visible separator; the generic outlined background set first is then replaced by
                // a filled one in each type's own color.
                float[] buttonRadii;
                rad = largeCornerRadius;
                buttonRadii = new float[]{rad, rad, rad, rad, rad, rad, rad, rad};
                // Content is centered vertically only, so the icon and text line up from the start
                // edge instead of the middle.
                setGravity(Gravity.CENTER_VERTICAL);
                views.leftIcon.setPadding((int) getResources().getDimension(R.dimen.size_24), 0,
                        (int) getResources().getDimension(R.dimen.padding_big), 0);
                views.verticalLayout.setGravity(Gravity.START);

                AtomicViewUtils.setBorderBackground(this, getContext().getResources().getColor(R.color.color_transparent),
                        buttonRadii, getPrimaryColor(),
                        ContextCompat.getColor(getContext(), R.color.z_color_divider),
                        (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
                views.leftIcon.setTextSize(getResources().getDimension(R.dimen.iconfont_size_sixdp));

                // The separator is shown only for these three types; other types leave its
                // visibility as the layout defines it.
                views.separatorView.setVisibility(View.VISIBLE);
                if (buttonType == 2) {
                    AtomicViewUtils.setFilledBorderBackground(this, ContextCompat.getColor(getContext(),
                                    R.color.color_transparent),
                            buttonRadii,
                            ContextCompat.getColor(getContext(), R.color.color_google),
                            ContextCompat.getColor(getContext(), R.color.z_color_divider),
                            (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
                    views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_google_dark));
                }
                if (buttonType == 3) {
                    setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook));

                    AtomicViewUtils.setFilledBorderBackground(this, getContext().getResources().getColor(R.color.color_transparent),
                            buttonRadii,
                            ContextCompat.getColor(getContext(), R.color.color_facebook),
                            ContextCompat.getColor(getContext(), R.color.z_color_divider),
                            (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
                    views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_facebook_dark));
                }
                if (buttonType == 4) {
                    AtomicViewUtils.setFilledBorderBackground(this, ContextCompat.getColor(getContext(),
                                    R.color.color_transparent),
                            buttonRadii,
                            ContextCompat.getColor(getContext(), R.color.sushi_color_dark_grey),
                            ContextCompat.getColor(getContext(), R.color.z_color_divider),
                            (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
                    views.separatorView.setBackgroundColor(getContext().getResources().getColor(R.color.color_sign_up_dark));
                }
                break;
            // Filled button, used for type 0 and any type outside 1 to 4.
            default:
                views.leftIcon.setPadding((int) getResources().getDimension(R.dimen.size_24), 0,
                        (int) getResources().getDimension(R.dimen.padding_big), 0);
                //disabled case
                if (!enabled) {
                    AtomicViewUtils.setFilledBorderBackground(this, ContextCompat.getColor(getContext(), R.color.sushi_grey_200),
                            radii, ContextCompat.getColor(getContext(), R.color.sushi_grey_200),
                            ContextCompat.getColor(getContext(), R.color.sushi_grey_200),
                            (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
                    // setEnabled runs after the grey fill, so a disabled filled button ends with
                    // the gradient background that setEnabled sets through
                    // setCustomBackgroundGradient.
                    setEnabled(false);
                    // Passing backgroundImageRes here only hides the image, because
                    // setupBackgroundImage treats a disabled button as having no image.
                    setupBackgroundImage(backgroundImageRes);
                }

                // If button is enabled
                else {
                    AtomicViewUtils.setFilledBorderBackground(this, getPrimaryColor(), radii,
                            getPrimaryColor(), getPrimaryColor(),
                            (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
                    // Runs setEnabled again with the same fill, which also restores the ripple
                    // foreground and elevation for the enabled state.
                    setEnabled(true);
                    // Only the filled types reapply the background image on refresh; types 1 to 4
                    // leave the image view as it was.
                    setupBackgroundImage(backgroundImageRes);
                }
        }

        // Set data specific changes

        // if text is provided, then set that and show title text view
        if (spannableTitle != null && useSpannable) {
            // A spannable title takes priority over primaryText; an empty spannable hides the
            // title even if primaryText has text.
            if (!TextUtils.isEmpty(spannableTitle.toString())) {
                views.titleView.setText(spannableTitle);
                views.titleView.setVisibility(View.VISIBLE);
            } else {
                views.titleView.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(primaryText)) {
            views.titleView.setText(primaryText);
            views.titleView.setVisibility(View.VISIBLE);
        } else {
            views.titleView.setVisibility(View.GONE);
        }

        // if subtitle text is provided, then set that and show subtitle text view
        if (!TextUtils.isEmpty(subText)) {
            views.subtitleView.setText(subText);
            views.subtitleView.setVisibility(View.VISIBLE);
        } else {
            views.subtitleView.setVisibility(View.GONE);
        }

        // if iconText is present, set it on view
        if (!TextUtils.isEmpty(iconText)) {
            views.leftIcon.setText(iconText);
            views.leftIcon.setVisibility(View.VISIBLE);
        } else {
            views.leftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Method to apply button type. Use this method to change whole layout
     *
     * @param buttonType valid arguments are
     *                   filled button = 0
     *                   outlined button = 1
     *                   Google login button = 2
     *                   Facebook login button = 3
     *                   sign up button = 4
     */
    public void setButtonType(int buttonType) {
        // The whole styling pass reruns, since type changes corner radius, backgrounds, text
        // colors and ripple.
        this.buttonType = buttonType;
        refreshViews();
    }

    /**
     * Method to apply button size
     *
     * @param buttonSize size preset from 0 to 5; 3 and 5 use the custom width and height
     */
    public void setButtonSize(int buttonSize) {
        // Rerunning refreshViews reapplies both the text sizes and the layout params for the new
        // preset.
        this.buttonSize = buttonSize;
        refreshViews();
    }

    /**
     * Method to apply lower text / subtitle
     *
     * @param subText
     */
    public void setButtonSubText(String subText) {
        this.subText = subText;
        refreshViews();
    }

    /**
     * Switches the title to spannable mode; a later setButtonPrimaryText is the way back to plain
     * text.
     */
    public void setSpannable(Spannable spannable) {
        useSpannable = true;
        spannableTitle = spannable;
        refreshViews();
    }

    /**
     * Method to set main text for button
     *
     * @param primaryText
     */
    public void setButtonPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        // Clearing the spannable state is needed, since refreshViews prefers an active spannable
        // over primaryText.
        useSpannable = false;
        spannableTitle = null;
        refreshViews();
    }

    /**
     * Empty or null text is ignored and the current title stays. useSpannable is left as it is, so
     * a spannable set earlier still takes priority over this text.
     */
    public void setTitle(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            this.primaryText = text;
            // Calls initViews instead of refreshViews, so the layout is inflated again and direct
            // changes to child views are lost.
            initViews();
        }
    }

    public void setSubtitleAllCaps(boolean isAllCaps) {
        // Acts on the current subtitle view only; the next initViews, such as from setTitle,
        // inflates a new view without this setting.
        views.subtitleView.setAllCaps(isAllCaps);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The View is kept enabled while clickableIfDisabled is true, so clicks still arrive; the
        // enabled field below holds the state that decides the look.
        super.setEnabled(enabled || clickableIfDisabled);
        this.enabled = enabled;

        int buttonCornerRadius = getButtonCornerRadius();
        if (!this.enabled) {
            applyDisabledTextStyle(views.titleView);
            applyDisabledTextStyle(views.subtitleView);
            // Disabled buttons lose their elevation; only the enabled branch sets it again.
            setElevation(0f);
            if (buttonType == 1) {
                // apply disabled properties for type 1
                AtomicViewUtils.setStrokeBackground(this, ContextCompat.getColor(getContext(), R.color.color_transparent),
                        buttonCornerRadius, ContextCompat.getColor(getContext(), R.color.z_color_divider),
                        (int) getResources().getDimension(R.dimen.sushi_spacing_nano),
                        null,
                        null);
            } else {
                // Both stops are the same color, so the gradient draws a flat disabled fill with
                // the button's corner radius, wrapped in a ripple by AtomicViewUtils.
                int[] colors = new int[]{ContextCompat.getColor(getContext(),
                        R.color.sushi_color_disabled2),
                        ContextCompat.getColor(getContext(), R.color.sushi_color_disabled2)};
                GradientDrawable gd = new GradientDrawable(ZUKButton.gradientOrientation, colors);
                gd.setCornerRadius(buttonCornerRadius);
                // setCustomBackgroundGradient also removes any touch listener set on this button.
                setCustomBackgroundGradient(AtomicViewUtils.getRippleDrawable(
                        getContext().getResources().getColor(R.color.white_feedback_color), gd, null, null));
            }
        } else {
            float rad = buttonCornerRadius;
            float[] radii = {rad, rad, rad, rad, rad, rad, rad, rad};
            applyTextStyle(views.titleView);
            applyTextStyle(views.subtitleView);
            if (buttonType == 1) {
                AtomicViewUtils.setBorderBackground(this, ContextCompat.getColor(getContext(), R.color.color_transparent),
                        radii, getPrimaryColor(), ContextCompat.getColor(getContext(), R.color.z_color_divider),
                        (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
            } else {
                // All non-outlined types get elevation_small here; the check below sets the same
                // value again for types 2 and 3.
                setElevation(this);
                AtomicViewUtils.setFilledBorderBackground(this, getPrimaryColor(), radii, getPrimaryColor(), getPrimaryColor(),
                        (int) getResources().getDimension(R.dimen.sushi_spacing_nano));
            }
            if (buttonType == 3 || buttonType == 2) {
                setElevation(getResources().getDimension(R.dimen.elevation_small));
            }
            // The ripple foreground is added only in the enabled branch.
            setFilledButtonFeedback(this);
        }

    }

    /**
     * Method to set clickability if the button is disabled
     *
     * @param clickableIfDisabled
     */
    public void setClickableIfDisabled(boolean clickableIfDisabled) {
        this.clickableIfDisabled = clickableIfDisabled;
        // Uses the same rule as setEnabled, so the enabled field decides the look while
        // clickability can be turned on or off without restyling.
        super.setEnabled(enabled || clickableIfDisabled);
    }

    /**
     * This method gives a ripple effect on button click
     *
     * @param view
     */
    private void setFilledButtonFeedback(View view) {
        // View.setForeground is only available from API 23 (M), so older devices get no ripple
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Types 2, 3 and 4 use the login-button ripple drawable; every other type uses the
            // generic rounded one.
            int res = (buttonType == 3 || buttonType == 2 || buttonType == 4) ? R.drawable.rounded_feedback_ripple_white_overlay_for_login_button : R.drawable.rounded_feedback_ripple_white_overlay;
            view.setForeground(getContext().getResources().getDrawable(res));
        }
    }

    /**
     * This method sets Z elevation for filled button
     */
    private void setElevation(View view) {
        // elevation_small is read from resources and applied as is, in pixels.
        view.setElevation(getContext().getResources().getDimension(R.dimen.elevation_small));
    }

    private void setupBackgroundImage(int res) {
        // A disabled button never shows its background image, whatever resource was stored.
        if (!enabled) res = 0;
        // The image view is looked up each time rather than cached in ButtonViews, so it works on
        // whatever layout was inflated last.
        ImageView backgroundImageView = (ImageView) findViewById(R.id.background_image);
        if (res == 0) {
            backgroundImageView.setVisibility(View.GONE);
            return;
        }
        backgroundImageView.setVisibility(View.VISIBLE);

        // The image is loaded by ZImageLoader into the background view, and a
        // BackgroundImageListener for that view is passed to the call.
        ZImageLoader.loadImage(
                res,
                0,
                -2147483647,
                -2147483647,
                backgroundImageView,
                null,
                null,
                new BackgroundImageListener(backgroundImageView)
        );
    }

    private int getButtonCornerRadius() {
        // True for types 2, 3 and 4, which take largeCornerRadius (size_26); types 0, 1 and any
        // other value get smallCornerRadius (sushi_spacing_micro).
        boolean isSmallCornerRadius = buttonType == 3 || buttonType == 2 || buttonType == 4 ? true : false;
        return isSmallCornerRadius ? largeCornerRadius : smallCornerRadius;
    }

    /**
     * Utility method to set custom background gradient on this button
     *
     * @param backgroundDrawable
     */
    public void setCustomBackgroundGradient(Drawable backgroundDrawable) {
        // A null drawable is ignored and leaves both the background and the touch listener as they
        // were.
        if (backgroundDrawable != null) {
            setBackground(backgroundDrawable);
            setOnTouchListener(null);
        }
    }

    /**
     * This method changes button color for type Button
     *
     * @param color valid arguments are
     *              green = 0
     *              blue = 1
     *              theme = 2
     *              grey = 3
     *              gold = 4
     *              disabled = 5
     *              black = 6
     *              purple = 7
     *              white = 8
     */
    public void setButtonColor(int color) {
        // Any int is accepted; values with no case in getPrimaryColor, such as 5 or -2147483647,
        // draw with the theme accent color.
        this.buttonColor = color;
        refreshViews();
    }

    /**
     * Sets the button color, same as setButtonColor
     *
     * @param color
     */
    public void setGradientColor(int color) {
        // Same effect as setButtonColor: only buttonColor changes, then the full styling pass
        // runs.
        this.buttonColor = color;
        refreshViews();
    }

    public void setIcon(String iconCode) {
        // Passed to the IconFont as text; an empty or null code hides the icon on the next
        // refresh.
        this.iconText = iconCode;
        refreshViews();
    }

    /**
     * Overriding the onAttachToWindow so that layout params are applied again
     */
    @Override
    public final void onAttachedToWindow() {
        // The superclass must run first; the parent has set layout params by now, so
        // applyButtonSize can use the size preset that had no effect at construction.
        super.onAttachedToWindow();

        // Applying button size again
        applyButtonSize();
    }

    public void setBackgroundImageResource(int resId) {
        // Stored so that later refreshes of filled types apply it again; while disabled it is
        // stored but not shown.
        this.backgroundImageRes = resId;
        setupBackgroundImage(backgroundImageRes);
    }

    /**
     * Handles loading state of the button
     *
     * @param isLoading - if it is currently loading or not.
     */
    public final void setLoadingState(boolean isLoading) {
        // Hides content without restoring text; leaving the loading state reshows the title only
        // if it has text.
        views.progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // Don't show the button content in loading state
        views.verticalLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        // Uses the same title choice as refreshViews: an active spannable first, otherwise
        // primaryText.
        views.titleView.setVisibility(!isLoading && !TextUtils.isEmpty(spannableTitle != null && useSpannable ? spannableTitle : primaryText) ? View.VISIBLE : View.GONE);
        // The icon comes back only if iconText is non-empty, matching refreshViews.
        views.leftIcon.setVisibility(!isLoading && !TextUtils.isEmpty(iconText) ? View.VISIBLE : View.GONE);

        // only show the subtitle text view when subtitle text is provided
        if (!TextUtils.isEmpty(subText)) {
            views.subtitleView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        } else {
            views.subtitleView.setVisibility(View.GONE);
        }

        // Don't allow button to be clicked in loading state
        super.setClickable(!isLoading);
    }

}
