/*
 * Binds the sub menu fragment layout to typed fields, including two nested bindings for included
 * layouts. The search filter binding is built inline, and the sticky header binding comes from
 * LayoutMenuExpandableHeaderBinding.bind. inflate creates the layout and passes its root to bind,
 * or a caller calls bind on an existing root. bind looks up each required view in a fixed order
 * and stops at the first absent one with a NullPointerException naming its id.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.android.zcommons.databinding.SearchFilterBinding;
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView;
import com.zomato.ui.android.separators.ZSeparator;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView;

import eightbitlab.com.blurview.BlurView;

public final class FragmentSubMenuBinding implements ViewBinding {
  /**
   * Same object as the public root field, because bind passes rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout categoryHeader;

  @NonNull
  public final BlurView categoryHeaderBlurBg;

  @NonNull
  public final ZTextView categoryHeaderCount;

  @NonNull
  public final ZTextView categoryHeaderText;

  @NonNull
  public final FrameLayout itemAdditionLottieRoot;

  @NonNull
  public final HorizontalPillView menuHorizontalPillView;

  @NonNull
  public final Container recyclerView;

  @NonNull
  public final FrameLayout root;

  /**
   * Holds a binding for the included search filter layout rather than a view. That binding wraps
   * the include's ConstraintLayout root.
   */
  @NonNull
  public final SearchFilterBinding searchFilterView;

  @NonNull
  public final LinearLayout stickyContainerLl;

  /**
   * Binding for the included expandable header layout, produced by that class's own bind.
   */
  @NonNull
  public final LayoutMenuExpandableHeaderBinding stickyHeader;

  @NonNull
  public final StickyHeadContainer stickyHeaderContainer;

  @NonNull
  public final ZSeparator stickyHeaderSeparator;

  @NonNull
  public final BaseTabSnippetView tabSnippetType5;

  /**
   * Called only from bind, after every required view and both nested bindings exist.
   */
  private FragmentSubMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout categoryHeader, @NonNull BlurView categoryHeaderBlurBg,
      @NonNull ZTextView categoryHeaderCount, @NonNull ZTextView categoryHeaderText,
      @NonNull FrameLayout itemAdditionLottieRoot, @NonNull HorizontalPillView menuHorizontalPillView,
      @NonNull Container recyclerView, @NonNull FrameLayout root,
      @NonNull SearchFilterBinding searchFilterView, @NonNull LinearLayout stickyContainerLl,
      @NonNull LayoutMenuExpandableHeaderBinding stickyHeader,
      @NonNull StickyHeadContainer stickyHeaderContainer, @NonNull ZSeparator stickyHeaderSeparator,
      @NonNull BaseTabSnippetView tabSnippetType5) {
    this.rootView = rootView;
    this.categoryHeader = categoryHeader;
    this.categoryHeaderBlurBg = categoryHeaderBlurBg;
    this.categoryHeaderCount = categoryHeaderCount;
    this.categoryHeaderText = categoryHeaderText;
    this.itemAdditionLottieRoot = itemAdditionLottieRoot;
    this.menuHorizontalPillView = menuHorizontalPillView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchFilterView = searchFilterView;
    this.stickyContainerLl = stickyContainerLl;
    this.stickyHeader = stickyHeader;
    this.stickyHeaderContainer = stickyHeaderContainer;
    this.stickyHeaderSeparator = stickyHeaderSeparator;
    this.tabSnippetType5 = tabSnippetType5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the root is added through addView,
    // which needs a non-null parent, and only then does bind run its checks.
    View root = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any failed top-level lookup breaks out to the shared throw below. The search filter children
    // are the one case that throws from inside the block.
    missingId: {
      id = R.id.category_header;
      LinearLayout categoryHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = R.id.category_header_blur_bg;
      BlurView categoryHeaderBlurBg = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderBlurBg == null) {
        break missingId;
      }

      id = R.id.category_header_count;
      ZTextView categoryHeaderCount = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderCount == null) {
        break missingId;
      }

      id = R.id.category_header_text;
      ZTextView categoryHeaderText = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderText == null) {
        break missingId;
      }

      id = R.id.itemAdditionLottieRoot;
      FrameLayout itemAdditionLottieRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAdditionLottieRoot == null) {
        break missingId;
      }

      id = R.id.menu_horizontal_pill_view;
      HorizontalPillView menuHorizontalPillView = (HorizontalPillView) ViewBindings.findChildViewById(rootView, id);
      if (menuHorizontalPillView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      Container recyclerView = (Container) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up by id: root is rootView itself. A root that is not a FrameLayout fails this
      // cast with ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.search_filter_view;
      // Found as a plain View first, so a missing include takes the shared error path before any
      // of its children are examined.
      View searchFilterView = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterView == null) {
        break missingId;
      }
      // The included search filter layout is bound in place: its children are only checked for presence.
      ConstraintLayout searchFilterRoot = (ConstraintLayout) searchFilterView;
      // Zero means no child is missing, since generated resource ids are never zero. Any other
      // value is the id of the first child that failed.
      int missingSearchFilterId = 0;
      // Children are checked in this order and only the first absent one is recorded. For example,
      // with pure_veg_container present and startBarrier absent, missingSearchFilterId becomes
      // R.id.startBarrier, and veg_and_egg_filter_container and veg_image are not checked.
      if ((LinearLayout) ViewBindings.findChildViewById(searchFilterView, R.id.pure_veg_container) == null) {
        missingSearchFilterId = R.id.pure_veg_container;
      } else if ((Barrier) ViewBindings.findChildViewById(searchFilterView, R.id.startBarrier) == null) {
        missingSearchFilterId = R.id.startBarrier;
      } else if ((LinearLayout) ViewBindings.findChildViewById(searchFilterView,
          R.id.veg_and_egg_filter_container) == null) {
        missingSearchFilterId = R.id.veg_and_egg_filter_container;
      } else if ((ImageView) ViewBindings.findChildViewById(searchFilterView, R.id.veg_image) == null) {
        missingSearchFilterId = R.id.veg_image;
      }
      // Throws directly instead of breaking out, because id still holds R.id.search_filter_view,
      // which was found. The message instead uses the missing child's resource name.
      if (missingSearchFilterId != 0) {
        String missingSearchFilterName = searchFilterView.getResources().getResourceName(missingSearchFilterId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingSearchFilterName));
      }
      // Built only after all four children are confirmed present. The include root must be a
      // ConstraintLayout, or the cast above fails first with ClassCastException.
      SearchFilterBinding binding_searchFilterView = new SearchFilterBinding(searchFilterRoot);

      id = R.id.sticky_container_ll;
      LinearLayout stickyContainerLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickyContainerLl == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      View stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }
      // Checks on the header's own children are left to LayoutMenuExpandableHeaderBinding.bind,
      // which runs before the remaining lookups below.
      LayoutMenuExpandableHeaderBinding binding_stickyHeader = LayoutMenuExpandableHeaderBinding.bind(stickyHeader);

      id = R.id.stickyHeaderContainer;
      StickyHeadContainer stickyHeaderContainer = (StickyHeadContainer) ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.sticky_header_separator;
      ZSeparator stickyHeaderSeparator = (ZSeparator) ViewBindings.findChildViewById(rootView, id);
      if (stickyHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.tabSnippetType5;
      BaseTabSnippetView tabSnippetType5 = (BaseTabSnippetView) ViewBindings.findChildViewById(rootView, id);
      if (tabSnippetType5 == null) {
        break missingId;
      }

      return new FragmentSubMenuBinding((FrameLayout) rootView, categoryHeader,
          categoryHeaderBlurBg, categoryHeaderCount, categoryHeaderText, itemAdditionLottieRoot,
          menuHorizontalPillView, recyclerView, root, binding_searchFilterView, stickyContainerLl,
          binding_stickyHeader, stickyHeaderContainer, stickyHeaderSeparator, tabSnippetType5);
    }
    // Here id is the top-level id whose lookup broke out of the block, converted to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
