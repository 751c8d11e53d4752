/*
 * Hosts four tab fragments and swaps the content container to the fragment at the selected tab's
 * position. It needs a login stored in the application object and otherwise sends the user to
 * LoginActivity.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.sxzd.Myfragment1;
import com.example.sxzd.Myfragment3;
import com.example.sxzd.Myfragment4;
import com.example.sxzd.Myfragment5;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;
import com.google.android.material.tabs.TabLayout;

/**
 * The main screen: four tabs (首页, 志愿, 选科, 我的), each showing its fragment.
 */
public class MainActivity extends BaseActivity {
    /**
     * Made once per activity and indexed by tab position, so their order must match the order of
     * the tabs in the layout.
     */
    private final Fragment[] fragments = {new Myfragment1(), new Myfragment3(), new Myfragment4(), new Myfragment5()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (((SXZDApplication) getApplication()).mLoginResult == null) {
            // Started again after the process was ended: the login is gone, so sign in anew.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        TabLayout tabs = (TabLayout) findViewById(R.id.main_tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener fires only when the selection changes, so the first fragment is put in
        // place directly.
        show(0);
    }

    private void show(int position) {
        // replace removes the fragment shown before; switching tabs reuses the same fragment
        // instances.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragments[position]).commit();
    }
}
