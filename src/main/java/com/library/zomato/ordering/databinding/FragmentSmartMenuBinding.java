/*
 * Binds the views of the smart menu fragment layout to typed final fields, so callers can reach
 * each widget without repeated lookups. A caller either inflates the layout through an inflate
 * overload, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves every required child by id in a fixed order and casts each to its declared type.
 * Only when all are found does it pass them to the private constructor. The first absent id ends
 * the lookup with a NullPointerException naming that id, so any binding that is returned has every
 * field set.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.library.zomato.ordering.fab.MenuFab;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import io.github.sceneview.SceneView;

public final class FragmentSmartMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind passes the same FrameLayout for this field and for the
   * public smartMenuFragment field, so both refer to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZTextView arButton;

  @NonNull
  public final ViewStub arStubView;

  @NonNull
  public final ZIconFontTextView backButton;

  @NonNull
  public final ZTextView errorStateButton;

  @NonNull
  public final ZRoundedImageView errorStateImage;

  @NonNull
  public final ZLottieAnimationView errorStateLottie;

  @NonNull
  public final View errorStateProgressBar;

  @NonNull
  public final FrameLayout errorStateProgressHolder;

  @NonNull
  public final ZTextView errorStateText;

  @NonNull
  public final ConstraintLayout errorStateView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout recyclerViewContainer;

  @NonNull
  public final SceneView sceneView3d;

  @NonNull
  public final ZIconFontTextView shareButton;

  @NonNull
  public final LinearLayout smartMenuBtnContainer;

  @NonNull
  public final MenuFab smartMenuFab;

  /**
   * Filled with rootView itself rather than a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout smartMenuFragment;

  @NonNull
  public final View smartMenuLayoutFabShadow;

  @NonNull
  public final ZTextView threedButton;

  @NonNull
  public final ZTextView title;

  @NonNull
  public final View topGradientView;

  @NonNull
  public final ZRoundedImageView zomatoLogo;

  @NonNull
  public final ZTextView zoomScaleText;

  private FragmentSmartMenuBinding(@NonNull FrameLayout rootView, @NonNull ZTextView arButton,
      @NonNull ViewStub arStubView, @NonNull ZIconFontTextView backButton,
      @NonNull ZTextView errorStateButton, @NonNull ZRoundedImageView errorStateImage,
      @NonNull ZLottieAnimationView errorStateLottie, @NonNull View errorStateProgressBar,
      @NonNull FrameLayout errorStateProgressHolder, @NonNull ZTextView errorStateText,
      @NonNull ConstraintLayout errorStateView, @NonNull ConstraintLayout headerContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout recyclerViewContainer,
      @NonNull SceneView sceneView3d, @NonNull ZIconFontTextView shareButton,
      @NonNull LinearLayout smartMenuBtnContainer, @NonNull MenuFab smartMenuFab,
      @NonNull FrameLayout smartMenuFragment, @NonNull View smartMenuLayoutFabShadow,
      @NonNull ZTextView threedButton, @NonNull ZTextView title, @NonNull View topGradientView,
      @NonNull ZRoundedImageView zomatoLogo, @NonNull ZTextView zoomScaleText) {
    this.rootView = rootView;
    this.arButton = arButton;
    this.arStubView = arStubView;
    this.backButton = backButton;
    this.errorStateButton = errorStateButton;
    this.errorStateImage = errorStateImage;
    this.errorStateLottie = errorStateLottie;
    this.errorStateProgressBar = errorStateProgressBar;
    this.errorStateProgressHolder = errorStateProgressHolder;
    this.errorStateText = errorStateText;
    this.errorStateView = errorStateView;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.sceneView3d = sceneView3d;
    this.shareButton = shareButton;
    this.smartMenuBtnContainer = smartMenuBtnContainer;
    this.smartMenuFab = smartMenuFab;
    this.smartMenuFragment = smartMenuFragment;
    this.smartMenuLayoutFabShadow = smartMenuLayoutFabShadow;
    this.threedButton = threedButton;
    this.title = title;
    this.topGradientView = topGradientView;
    this.zomatoLogo = zomatoLogo;
    this.zoomScaleText = zoomScaleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is passed only
    // so the root gets layout params from it, and the explicit addView below does the attaching,
    // which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_smart_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every route to a binding ends in bind, so freshly inflated and pre-inflated roots pass the
    // same checks. When attachToParent is true, the root is already in the parent by the time
    // these checks run.
    return bind(root);
  }

  @NonNull
  public static FragmentSmartMenuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the break leaves it set to that
    // id, and the error message after the block reports it.
    int id;
    // Labeled block: any failed lookup breaks out to the shared throw below, while full success
    // returns from inside. Control therefore reaches the throw only when a view is missing.
    missingId: {
      id = R.id.ar_button;
      // Each lookup searches below rootView and casts the result to the field's type. A view whose
      // id matches but whose class differs fails the cast with ClassCastException rather than
      // raising the missing-view error.
      ZTextView arButton = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (arButton == null) {
        break missingId;
      }

      id = R.id.ar_stub_view;
      // Order matters for reporting. With ar_button present and ar_stub_view absent, the break
      // happens while id equals R.id.ar_stub_view, so that name is reported and none of the later
      // checks run.
      ViewStub arStubView = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (arStubView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ZIconFontTextView backButton = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.error_state_button;
      ZTextView errorStateButton = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorStateButton == null) {
        break missingId;
      }

      id = R.id.error_state_image;
      ZRoundedImageView errorStateImage = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorStateImage == null) {
        break missingId;
      }

      id = R.id.error_state_lottie;
      ZLottieAnimationView errorStateLottie = (ZLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (errorStateLottie == null) {
        break missingId;
      }

      id = R.id.error_state_progress_bar;
      // Typed as a plain View, so no cast is applied and a view of any class with this id is
      // accepted.
      View errorStateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (errorStateProgressBar == null) {
        break missingId;
      }

      id = R.id.error_state_progress_holder;
      FrameLayout errorStateProgressHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorStateProgressHolder == null) {
        break missingId;
      }

      id = R.id.error_state_text;
      ZTextView errorStateText = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorStateText == null) {
        break missingId;
      }

      id = R.id.error_state_view;
      ConstraintLayout errorStateView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      FrameLayout recyclerViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.sceneView_3d;
      SceneView sceneView3d = (SceneView) ViewBindings.findChildViewById(rootView, id);
      if (sceneView3d == null) {
        break missingId;
      }

      id = R.id.share_button;
      ZIconFontTextView shareButton = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.smart_menu_btn_container;
      LinearLayout smartMenuBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartMenuBtnContainer == null) {
        break missingId;
      }

      id = R.id.smart_menu_fab;
      MenuFab smartMenuFab = (MenuFab) ViewBindings.findChildViewById(rootView, id);
      if (smartMenuFab == null) {
        break missingId;
      }

      // Uses the root itself, with no id lookup and no null check. A root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout smartMenuFragment = (FrameLayout) rootView;

      id = R.id.smart_menu_layout_fab_shadow;
      View smartMenuLayoutFabShadow = ViewBindings.findChildViewById(rootView, id);
      if (smartMenuLayoutFabShadow == null) {
        break missingId;
      }

      id = R.id.threed_button;
      ZTextView threedButton = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (threedButton == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_gradient_view;
      View topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      id = R.id.zomato_logo;
      ZRoundedImageView zomatoLogo = (ZRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (zomatoLogo == null) {
        break missingId;
      }

      id = R.id.zoom_scale_text;
      ZTextView zoomScaleText = (ZTextView) ViewBindings.findChildViewById(rootView, id);
      if (zoomScaleText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. rootView is cast to FrameLayout
      // again for the private root field.
      return new FragmentSmartMenuBinding((FrameLayout) rootView, arButton, arStubView, backButton,
          errorStateButton, errorStateImage, errorStateLottie, errorStateProgressBar,
          errorStateProgressHolder, errorStateText, errorStateView, headerContainer, recyclerView,
          recyclerViewContainer, sceneView3d, shareButton, smartMenuBtnContainer, smartMenuFab,
          smartMenuFragment, smartMenuLayoutFabShadow, threedButton, title, topGradientView,
          zomatoLogo, zoomScaleText);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // identifies the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
