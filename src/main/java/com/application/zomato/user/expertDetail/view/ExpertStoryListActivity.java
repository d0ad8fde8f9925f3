/*
 * Shows ExpertStoryFragment in a fragment container under an empty toolbar title, passing the
 * launching intent's extras to it as its arguments.
 */
package com.application.zomato.user.expertDetail.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.application.zomato.R;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar;

public class ExpertStoryListActivity extends ZToolBarActivityWithAeroBar {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setToolbarTitle("");
        // On recreation the FragmentManager restores the existing fragment, so adding another here
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment = new ExpertStoryFragment();
        // These extras become the Bundle from which ExpertDetailRepository reads its subzone id,
        // expertise hash and user.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.getClass();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The tag lets the fragment be looked up by name later.
        transaction.add(R.id.fragment_container, fragment, "ExpertStoryFragment");
        transaction.commit();
    }
}
