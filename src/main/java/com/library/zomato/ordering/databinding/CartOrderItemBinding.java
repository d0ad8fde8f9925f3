/*
 * Holds typed references to the child views of the cart_order_item layout so callers can reach
 * them without doing their own id lookups. Both inflate overloads build the layout and pass its
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * each required child by id in a fixed order and calls the private constructor only when all of
 * them are found. The first missing id stops it with an exception naming that id. Every field is
 * final and set once, and the root must be a ConstraintLayout.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.separators.ZSeparator;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView;
import com.zomato.ui.atomiclib.molecules.ZStepper;
import com.zomato.ui.lib.snippets.ZImageTagView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing any of
 * the typed fields below.
 */
public final class CartOrderItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object bind received, narrowed
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Space fields are layout helpers rather than content, yet bind requires them like
   * any other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ZImageTagView cartSecondaryInfoTagView;

  @NonNull
  public final ZButton changeDishButton;

  @NonNull
  public final ConstraintLayout costContainer;

  @NonNull
  public final ZTruncatedTextView custEditMessage;

  @NonNull
  public final ZTextView custEditMessageButton;

  @NonNull
  public final ZIconFontTextView custEditMessageIcon;

  @NonNull
  public final LinearLayout custMessageContainer;

  @NonNull
  public final ZButton customizableBtn;

  @NonNull
  public final ZTextView discount;

  @NonNull
  public final ZTruncatedTextView dishDesc;

  @NonNull
  public final ZTextView dishFinalPrice;

  @NonNull
  public final ZTextView dishName;

  @NonNull
  public final ZTextView dishOriginalPrice;

  @NonNull
  public final ZStepper dishStepper;

  @NonNull
  public final ZTextView dishSubRes;

  @NonNull
  public final LinearLayout healthyContainer;

  /**
   * Declared as plain View, so only the base View API is available here, and bind accepts whatever
   * view class the layout puts under this id.
   */
  @NonNull
  public final View highlight;

  @NonNull
  public final ZIconFontTextView iconOrderInstruction;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final Space imageBetweenSpace;

  @NonNull
  public final View imageInstructionOverlay;

  @NonNull
  public final ZRoundedImageView imageInstructionView;

  /**
   * Typed RoundedImageView, unlike the ZRoundedImageView fields; the view under image_view must be
   * assignable to this class or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ZTextView infoText;

  @NonNull
  public final LinearLayout instructionMessageContainer;

  @NonNull
  public final ZTruncatedTextView itemCartDescription;

  @NonNull
  public final ZTextView offerDescription;

  @NonNull
  public final ZLottieAnimationView offerLottie;

  @NonNull
  public final ZTag offerTag;

  @NonNull
  public final ZTextView orderInstruction;

  @NonNull
  public final Barrier priceStepperBarrier;

  @NonNull
  public final ZTextView subtitle1;

  @NonNull
  public final ZSeparator subtitle1Separator;

  @NonNull
  public final ZTag superAddOn;

  @NonNull
  public final FlexboxLayout tagsFlexBox;

  @NonNull
  public final FlexboxLayout textTagsContainer;

  @NonNull
  public final ZRoundedImageView thumbnailImage;

  @NonNull
  public final ZRoundedImageView thumbsupImage;

  @NonNull
  public final ZLottieAnimationView thumbsupLottie;

  @NonNull
  public final ZRoundedImageView topVegNonVegIcon;

  @NonNull
  public final ZTextView totalPrice;

  /**
   * Plain ImageView, separate from topVegNonVegIcon, which has its own id and is typed
   * ZRoundedImageView.
   */
  @NonNull
  public final ImageView vegNonVegIcon;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without checks, relying on bind for non-null values and on bind passing them in this
   * parameter order.
   */
  private CartOrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ZImageTagView cartSecondaryInfoTagView, @NonNull ZButton changeDishButton,
      @NonNull ConstraintLayout costContainer, @NonNull ZTruncatedTextView custEditMessage,
      @NonNull ZTextView custEditMessageButton, @NonNull ZIconFontTextView custEditMessageIcon,
      @NonNull LinearLayout custMessageContainer, @NonNull ZButton customizableBtn,
      @NonNull ZTextView discount, @NonNull ZTruncatedTextView dishDesc,
      @NonNull ZTextView dishFinalPrice, @NonNull ZTextView dishName,
      @NonNull ZTextView dishOriginalPrice, @NonNull ZStepper dishStepper,
      @NonNull ZTextView dishSubRes, @NonNull LinearLayout healthyContainer,
      @NonNull View highlight, @NonNull ZIconFontTextView iconOrderInstruction,
      @NonNull Barrier imageBarrier, @NonNull Space imageBetweenSpace,
      @NonNull View imageInstructionOverlay, @NonNull ZRoundedImageView imageInstructionView,
      @NonNull RoundedImageView imageView, @NonNull LinearLayout infoContainer,
      @NonNull ZTextView infoText, @NonNull LinearLayout instructionMessageContainer,
      @NonNull ZTruncatedTextView itemCartDescription, @NonNull ZTextView offerDescription,
      @NonNull ZLottieAnimationView offerLottie, @NonNull ZTag offerTag,
      @NonNull ZTextView orderInstruction, @NonNull Barrier priceStepperBarrier,
      @NonNull ZTextView subtitle1, @NonNull ZSeparator subtitle1Separator,
      @NonNull ZTag superAddOn, @NonNull FlexboxLayout tagsFlexBox,
      @NonNull FlexboxLayout textTagsContainer, @NonNull ZRoundedImageView thumbnailImage,
      @NonNull ZRoundedImageView thumbsupImage, @NonNull ZLottieAnimationView thumbsupLottie,
      @NonNull ZRoundedImageView topVegNonVegIcon, @NonNull ZTextView totalPrice,
      @NonNull ImageView vegNonVegIcon) {
    // Each final field is written exactly once here, so a binding's views never change after bind
    // returns it.
    this.rootView = rootView;
    this.barrier = barrier;
    this.cartSecondaryInfoTagView = cartSecondaryInfoTagView;
    this.changeDishButton = changeDishButton;
    this.costContainer = costContainer;
    this.custEditMessage = custEditMessage;
    this.custEditMessageButton = custEditMessageButton;
    this.custEditMessageIcon = custEditMessageIcon;
    this.custMessageContainer = custMessageContainer;
    this.customizableBtn = customizableBtn;
    this.discount = discount;
    this.dishDesc = dishDesc;
    this.dishFinalPrice = dishFinalPrice;
    this.dishName = dishName;
    this.dishOriginalPrice = dishOriginalPrice;
    this.dishStepper = dishStepper;
    this.dishSubRes = dishSubRes;
    this.healthyContainer = healthyContainer;
    this.highlight = highlight;
    this.iconOrderInstruction = iconOrderInstruction;
    this.imageBarrier = imageBarrier;
    this.imageBetweenSpace = imageBetweenSpace;
    this.imageInstructionOverlay = imageInstructionOverlay;
    this.imageInstructionView = imageInstructionView;
    this.imageView = imageView;
    this.infoContainer = infoContainer;
    this.infoText = infoText;
    this.instructionMessageContainer = instructionMessageContainer;
    this.itemCartDescription = itemCartDescription;
    this.offerDescription = offerDescription;
    this.offerLottie = offerLottie;
    this.offerTag = offerTag;
    this.orderInstruction = orderInstruction;
    this.priceStepperBarrier = priceStepperBarrier;
    this.subtitle1 = subtitle1;
    this.subtitle1Separator = subtitle1Separator;
    this.superAddOn = superAddOn;
    this.tagsFlexBox = tagsFlexBox;
    this.textTagsContainer = textTagsContainer;
    this.thumbnailImage = thumbnailImage;
    this.thumbsupImage = thumbsupImage;
    this.thumbsupLottie = thumbsupLottie;
    this.topVegNonVegIcon = topVegNonVegIcon;
    this.totalPrice = totalPrice;
    this.vegNonVegIcon = vegNonVegIcon;
  }

  /**
   * Returns the root given to the constructor; the ConstraintLayout return type narrows
   * ViewBinding's View, so callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With a null parent, LayoutInflater has no container to
   * build layout params from, so the root's own layout_ attributes are not applied and the caller
   * supplies params when adding the root to a container.
   */
  @NonNull
  public static CartOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards; passing parent
    // still lets LayoutInflater build layout params of the parent's type from the root's
    // attributes. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.cart_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any root whose hierarchy holds every required id, whether it came from inflate or was
   * inflated elsewhere; it creates no views and only finds existing ones.
   */
  @NonNull
  public static CartOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight past the return to the throw after
    // the block. Leaving the block therefore always means a lookup returned null, and id still
    // holds the id of that lookup, because id is updated before each lookup and never after a
    // failure.
    missingId: {
      id = R.id.barrier;
      // The result type of findChildViewById is inferred from the variable, so a view of an
      // incompatible class under this id throws ClassCastException on assignment instead of taking
      // the missing-id path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Lookups run in the constructor's argument order; when several ids are absent, only the
      // first one in this order is reported, and the rest are never looked up.
      id = R.id.cart_secondary_info_tag_view;
      ZImageTagView cartSecondaryInfoTagView = ViewBindings.findChildViewById(rootView, id);
      if (cartSecondaryInfoTagView == null) {
        break missingId;
      }

      id = R.id.change_dish_button;
      ZButton changeDishButton = ViewBindings.findChildViewById(rootView, id);
      if (changeDishButton == null) {
        break missingId;
      }

      id = R.id.cost_container;
      ConstraintLayout costContainer = ViewBindings.findChildViewById(rootView, id);
      if (costContainer == null) {
        break missingId;
      }

      id = R.id.cust_edit_message;
      ZTruncatedTextView custEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (custEditMessage == null) {
        break missingId;
      }

      id = R.id.cust_edit_message_button;
      ZTextView custEditMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (custEditMessageButton == null) {
        break missingId;
      }

      id = R.id.cust_edit_message_icon;
      ZIconFontTextView custEditMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (custEditMessageIcon == null) {
        break missingId;
      }

      id = R.id.cust_message_container;
      LinearLayout custMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (custMessageContainer == null) {
        break missingId;
      }

      id = R.id.customizable_btn;
      ZButton customizableBtn = ViewBindings.findChildViewById(rootView, id);
      if (customizableBtn == null) {
        break missingId;
      }

      id = R.id.discount;
      ZTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.dish_desc;
      ZTruncatedTextView dishDesc = ViewBindings.findChildViewById(rootView, id);
      if (dishDesc == null) {
        break missingId;
      }

      id = R.id.dish_final_price;
      ZTextView dishFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (dishFinalPrice == null) {
        break missingId;
      }

      // Example: if dish_name were the only absent id, the twelve lookups above succeed, id is set
      // to R.id.dish_name, the null check breaks out, and the thrown message ends with the
      // resource name for dish_name.
      id = R.id.dish_name;
      ZTextView dishName = ViewBindings.findChildViewById(rootView, id);
      if (dishName == null) {
        break missingId;
      }

      id = R.id.dish_original_price;
      ZTextView dishOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (dishOriginalPrice == null) {
        break missingId;
      }

      id = R.id.dish_stepper;
      ZStepper dishStepper = ViewBindings.findChildViewById(rootView, id);
      if (dishStepper == null) {
        break missingId;
      }

      id = R.id.dish_sub_res;
      ZTextView dishSubRes = ViewBindings.findChildViewById(rootView, id);
      if (dishSubRes == null) {
        break missingId;
      }

      id = R.id.healthy_container;
      LinearLayout healthyContainer = ViewBindings.findChildViewById(rootView, id);
      if (healthyContainer == null) {
        break missingId;
      }

      id = R.id.highlight;
      // Stored as plain View, so this lookup cannot fail on type; it fails only when the id is
      // absent.
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.icon_order_instruction;
      ZIconFontTextView iconOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (iconOrderInstruction == null) {
        break missingId;
      }

      id = R.id.image_barrier;
      Barrier imageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.image_between_space;
      // Space draws nothing, but its id is still required here just as for the content views.
      Space imageBetweenSpace = ViewBindings.findChildViewById(rootView, id);
      if (imageBetweenSpace == null) {
        break missingId;
      }

      id = R.id.image_instruction_overlay;
      View imageInstructionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageInstructionOverlay == null) {
        break missingId;
      }

      id = R.id.image_instruction_view;
      ZRoundedImageView imageInstructionView = ViewBindings.findChildViewById(rootView, id);
      if (imageInstructionView == null) {
        break missingId;
      }

      // A view under image_view that is not a RoundedImageView ends bind with ClassCastException,
      // not the missing-id message.
      id = R.id.image_view;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_text;
      ZTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.instruction_message_container;
      LinearLayout instructionMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionMessageContainer == null) {
        break missingId;
      }

      id = R.id.item_cart_description;
      ZTruncatedTextView itemCartDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCartDescription == null) {
        break missingId;
      }

      id = R.id.offer_description;
      ZTextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offer_lottie;
      ZLottieAnimationView offerLottie = ViewBindings.findChildViewById(rootView, id);
      if (offerLottie == null) {
        break missingId;
      }

      id = R.id.offer_tag;
      ZTag offerTag = ViewBindings.findChildViewById(rootView, id);
      if (offerTag == null) {
        break missingId;
      }

      id = R.id.order_instruction;
      ZTextView orderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (orderInstruction == null) {
        break missingId;
      }

      id = R.id.price_stepper_barrier;
      // Third Barrier lookup; like barrier and imageBarrier, it must be present for the binding to
      // exist.
      Barrier priceStepperBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceStepperBarrier == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      ZTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle1_separator;
      ZSeparator subtitle1Separator = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1Separator == null) {
        break missingId;
      }

      id = R.id.super_add_on;
      ZTag superAddOn = ViewBindings.findChildViewById(rootView, id);
      if (superAddOn == null) {
        break missingId;
      }

      // These two ids are written in camelCase in R, unlike the snake_case ids around them, so the
      // field names match them unchanged, and a rename in the layout must be mirrored here.
      id = R.id.tagsFlexBox;
      FlexboxLayout tagsFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlexBox == null) {
        break missingId;
      }

      id = R.id.textTagsContainer;
      FlexboxLayout textTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textTagsContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ZRoundedImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.thumbsup_image;
      ZRoundedImageView thumbsupImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbsupImage == null) {
        break missingId;
      }

      id = R.id.thumbsup_lottie;
      ZLottieAnimationView thumbsupLottie = ViewBindings.findChildViewById(rootView, id);
      if (thumbsupLottie == null) {
        break missingId;
      }

      id = R.id.top_veg_non_veg_icon;
      ZRoundedImageView topVegNonVegIcon = ViewBindings.findChildViewById(rootView, id);
      if (topVegNonVegIcon == null) {
        break missingId;
      }

      id = R.id.total_price;
      ZTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local above is non-null and the constructor
      // call below cannot receive a null view.
      id = R.id.veg_non_veg_icon;
      ImageView vegNonVegIcon = ViewBindings.findChildViewById(rootView, id);
      if (vegNonVegIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new CartOrderItemBinding((ConstraintLayout) rootView, barrier,
          cartSecondaryInfoTagView, changeDishButton, costContainer, custEditMessage,
          custEditMessageButton, custEditMessageIcon, custMessageContainer, customizableBtn,
          discount, dishDesc, dishFinalPrice, dishName, dishOriginalPrice, dishStepper, dishSubRes,
          healthyContainer, highlight, iconOrderInstruction, imageBarrier, imageBetweenSpace,
          imageInstructionOverlay, imageInstructionView, imageView, infoContainer, infoText,
          instructionMessageContainer, itemCartDescription, offerDescription, offerLottie, offerTag,
          orderInstruction, priceStepperBarrier, subtitle1, subtitle1Separator, superAddOn,
          tagsFlexBox, textTagsContainer, thumbnailImage, thumbsupImage, thumbsupLottie,
          topVegNonVegIcon, totalPrice, vegNonVegIcon);
    }
    // Reached only by a break from the block. getResourceName returns the full package:type/entry
    // form, so the message names the package, the id type and the entry, such as dish_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned on failure; callers get a NullPointerException whose message
    // carries the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
