/*
 * Callback through which click handlers report which list item data was tapped.
 */
package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.NitroListItemData;

public interface ListItemClickListener extends SettingsBaseListener {
    void onItemClicked(NitroListItemData nitroListItemData);
}
