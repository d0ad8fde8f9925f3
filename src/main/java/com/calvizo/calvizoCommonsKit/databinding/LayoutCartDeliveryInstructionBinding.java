/*
 * Binds layout_cart_delivery_instruction, a merge layout whose views become children of the given
 * parent, so the binding's root is the parent itself. inflate adds the layout straight into parent
 * and then binds on parent. bind requires only clickable_view among the root's descendants and
 * throws naming that id when it is absent.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Binding of layout_cart_delivery_instruction (a merge layout): the row's tap area (the row's
 * other views are found by the view itself).
 */
public final class LayoutCartDeliveryInstructionBinding implements ViewBinding {
    @NonNull
    public final View clickableView;
    @NonNull
    private final View rootView;

    private LayoutCartDeliveryInstructionBinding(@NonNull View rootView, @NonNull View clickableView) {
        this.rootView = rootView;
        this.clickableView = clickableView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCartDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot be inflated without a parent, so a null parent is refused before
        // inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this two-argument inflate attaches the views to parent. That is
        // why bind is handed parent rather than a separate root.
        inflater.inflate(R.layout.layout_cart_delivery_instruction, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCartDeliveryInstructionBinding bind(@NonNull View rootView) {
        int id = R.id.clickable_view;
        View clickableView = ViewBindings.findChildViewById(rootView, id);
        // The root is kept as a plain View with no cast, because a merge layout has no root of its
        // own.
        if (clickableView != null) {
            return new LayoutCartDeliveryInstructionBinding(rootView, clickableView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
