/*
 * RecyclerView holder that looks up the R.id.et_primary editor once at construction and keeps it
 * for binding.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.legacyViews.editText.ZEditTextFinal;

/**
 * Single edittext container
 */

public final class EditTextViewHolder extends RecyclerView.ViewHolder {
  public final ZEditTextFinal editText;

  public EditTextViewHolder(View itemView) {
    super(itemView);
    // findViewById yields null if the inflated layout lacks et_primary, leaving the field null.
    ZEditTextFinal textView = itemView.findViewById(R.id.et_primary);
    this.editText = textView;
  }
}
