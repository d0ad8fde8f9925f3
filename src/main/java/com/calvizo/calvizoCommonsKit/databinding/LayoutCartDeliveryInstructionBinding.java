package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of layout_cart_delivery_instruction (a merge layout): the row's tap area, icon, title,
 * instructions and top right button.
 */
public final class LayoutCartDeliveryInstructionBinding implements ViewBinding {
    @NonNull
    public final View clickableView;
    @NonNull
    public final ZButton deliveryInstructionButton;
    @NonNull
    public final ZIconFontTextView deliveryInstructionIcon;
    @NonNull
    public final ZTextView deliveryInstructionSubtitle;
    @NonNull
    public final ZTextView deliveryInstructionTitle;
    @NonNull
    private final View rootView;

    private LayoutCartDeliveryInstructionBinding(@NonNull View rootView, @NonNull View clickableView,
                                                 @NonNull ZButton deliveryInstructionButton,
                                                 @NonNull ZIconFontTextView deliveryInstructionIcon,
                                                 @NonNull ZTextView deliveryInstructionSubtitle,
                                                 @NonNull ZTextView deliveryInstructionTitle) {
        this.rootView = rootView;
        this.clickableView = clickableView;
        this.deliveryInstructionButton = deliveryInstructionButton;
        this.deliveryInstructionIcon = deliveryInstructionIcon;
        this.deliveryInstructionSubtitle = deliveryInstructionSubtitle;
        this.deliveryInstructionTitle = deliveryInstructionTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCartDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_cart_delivery_instruction, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCartDeliveryInstructionBinding bind(@NonNull View rootView) {
        int id = R.id.clickable_view;
        View clickableView = ViewBindings.findChildViewById(rootView, id);
        if (clickableView != null) {
            id = R.id.delivery_instruction_button;
            ZButton deliveryInstructionButton = (ZButton) ViewBindings.findChildViewById(rootView, id);
            if (deliveryInstructionButton != null) {
                id = R.id.delivery_instruction_icon;
                ZIconFontTextView deliveryInstructionIcon = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
                if (deliveryInstructionIcon != null) {
                    id = R.id.delivery_instruction_subtitle;
                    ZTextView deliveryInstructionSubtitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                    if (deliveryInstructionSubtitle != null) {
                        id = R.id.delivery_instruction_title;
                        ZTextView deliveryInstructionTitle = (ZTextView) ViewBindings.findChildViewById(rootView, id);
                        if (deliveryInstructionTitle != null) {
                            return new LayoutCartDeliveryInstructionBinding(rootView, clickableView, deliveryInstructionButton,
                                    deliveryInstructionIcon, deliveryInstructionSubtitle, deliveryInstructionTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
