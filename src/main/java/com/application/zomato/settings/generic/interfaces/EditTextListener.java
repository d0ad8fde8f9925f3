/*
 * Callback through which an edit-text settings item reports its new text on each change.
 */
package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.EditTextItem;

public interface EditTextListener extends SettingsBaseListener {
    void onTextEdited(EditTextItem editTextItem, String newText);
}
