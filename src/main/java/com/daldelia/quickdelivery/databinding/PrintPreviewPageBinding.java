/*
 * Inflates the print preview page layout and gathers eight required child views, plus the nested
 * toolbar binding, into one object. inflate first creates the root and optionally attaches it. It
 * then looks up each child in a fixed order, and the first one missing stops the chain and makes
 * the method throw. The included toolbar is passed to SearchToolbarBinding.bind, so this binding
 * also depends on that layout's own children being present.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class PrintPreviewPageBinding implements ViewBinding {
    @NonNull
    public final ZButton addToCartButton;
    @NonNull
    public final LinearLayout bottomStripLayout;
    @NonNull
    public final ProgressBar bottomStripLoader;
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;
    @NonNull
    public final ZTextView pageCount;
    @NonNull
    public final LinearLayout pageCountAndPricing;
    @NonNull
    public final RecyclerView printPreviewPageRv;
    @NonNull
    public final ZTextView printPrice;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds a nested binding for the included toolbar rather than a view; its getRoot is the view
     * found under the include id.
     */
    @NonNull
    public final SearchToolbarBinding searchToolbar;

    /**
     * Stores the references as given and checks nothing; inflate is the path that finds them all
     * in one inflated tree.
     */
    public PrintPreviewPageBinding(@NonNull ConstraintLayout rootView2, @NonNull ZButton addToCartButton2, @NonNull LinearLayout bottomStripLayout2, @NonNull ProgressBar bottomStripLoader2, @NonNull SearchToolbarBinding searchToolbar2, @NonNull LoadingErrorOverlay loadingErrorOverlay2, @NonNull ZTextView pageCount2, @NonNull LinearLayout pageCountAndPricing2, @NonNull RecyclerView printPreviewPageRv2, @NonNull ZTextView printPrice2) {
        this.rootView = rootView2;
        this.addToCartButton = addToCartButton2;
        this.bottomStripLayout = bottomStripLayout2;
        this.bottomStripLoader = bottomStripLoader2;
        this.searchToolbar = searchToolbar2;
        this.loadingErrorOverlay = loadingErrorOverlay2;
        this.pageCount = pageCount2;
        this.pageCountAndPricing = pageCountAndPricing2;
        this.printPreviewPageRv = printPreviewPageRv2;
        this.printPrice = printPrice2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrintPreviewPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is wanted, then adds the root by
        // hand below; parent is still passed so the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.qd_fragment_print_preview_page, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly. The root is added before any lookup, so it stays in the parent even if a
        // lookup below throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // i always holds the id of the view being looked up, so when the chain breaks it names the
        // first missing one. For example, if the button is found but bottom_strip_layout is not, i
        // holds bottom_strip_layout's id when the exception is built.
        int i = R.id.add_to_cart_btn;
        ZButton addToCartButton2 = (ZButton) ViewBindings.findChildViewById(root, R.id.add_to_cart_btn);
        if (addToCartButton2 != null) {
            i = R.id.bottom_strip_layout;
            LinearLayout bottom_strip_layout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottom_strip_layout);
            if (bottom_strip_layout != null) {
                i = R.id.bottom_strip_loader;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.bottom_strip_loader);
                if (progressBar != null) {
                    i = R.id.include_toolbar_search;
                    View view = ViewBindings.findChildViewById(root, R.id.include_toolbar_search);
                    if (view != null) {
                        // bind throws its own NullPointerException if a toolbar child is missing,
                        // so that error names a toolbar id, not include_toolbar_search.
                        SearchToolbarBinding bind = SearchToolbarBinding.bind(view);
                        i = R.id.loading_error_overlay;
                        LoadingErrorOverlay loadingErrorOverlay2 = (LoadingErrorOverlay) ViewBindings.findChildViewById(root, R.id.loading_error_overlay);
                        if (loadingErrorOverlay2 != null) {
                            i = R.id.page_count;
                            ZTextView pageCount2 = (ZTextView) ViewBindings.findChildViewById(root, R.id.page_count);
                            if (pageCount2 != null) {
                                i = R.id.page_count_and_pricing;
                                LinearLayout page_count_and_pricing = (LinearLayout) ViewBindings.findChildViewById(root, R.id.page_count_and_pricing);
                                if (page_count_and_pricing != null) {
                                    i = R.id.print_preview_page_rv;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.print_preview_page_rv);
                                    if (recyclerView != null) {
                                        i = R.id.print_price;
                                        ZTextView printPrice2 = (ZTextView) ViewBindings.findChildViewById(root, R.id.print_price);
                                        if (printPrice2 != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // is cast to ConstraintLayout only here, so a root of
                                            // another type fails at this point.
                                            return new PrintPreviewPageBinding((ConstraintLayout) root, addToCartButton2, bottom_strip_layout, progressBar, bind, loadingErrorOverlay2, pageCount2, page_count_and_pricing, recyclerView, printPrice2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for every failed lookup; getResourceName turns the id held in i into its readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
