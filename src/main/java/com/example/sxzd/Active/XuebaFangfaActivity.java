/*
 * Hosts three tabbed fragment pages under a search box. The fragments are created once in onCreate
 * and handed to the inner adapter, and the TabLayout takes its tab labels from the adapter's page
 * titles. Submitting a search posts the raw query string on the default EventBus, so any
 * subscriber registered there for String events receives it.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.sxzd.Fragment.xueba_fangfa_Fragment1;
import com.example.sxzd.Fragment.xueba_fangfa_Fragment2;
import com.example.sxzd.Fragment.xueba_fangfa_Fragment3;
import com.example.sxzd.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XuebaFangfaActivity extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    List<Fragment> list;
    Button fanhui;
    SearchView searchView;
    /**
     * Tab labels, matched to the fragment list by index. The array must keep as many entries as
     * the list, or getPageTitle goes out of bounds.
     */
    String[] title = {"科目训练营","心理疏导室","经验提分团"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueba_fangfa);

        fanhui=(Button)findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchView = (SearchView)findViewById(R.id.search);
        searchView.setBackgroundColor(0xffD9D9D9);
        // This background resource replaces the colour set on the line before.
        searchView.setBackgroundResource(R.drawable.searchview_line);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextSubmit(String query) {
                EventBus.getDefault().post(query);
                // Returning false leaves the SearchView to run its default submit handling after
                // the query has been posted.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

        });

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);
        list = new ArrayList<>();
        list.add(new xueba_fangfa_Fragment1());
        list.add(new xueba_fangfa_Fragment2());
        list.add(new xueba_fangfa_Fragment3());


        XuebaFangfaActivity.adapter adapter = new XuebaFangfaActivity.adapter(getSupportFragmentManager(),list);
        // A limit equal to the page count, three here, keeps every page alive when the user swipes
        // away from it.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);
        // Builds one tab per adapter page, each labelled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Non-static inner class, so getPageTitle can read the activity's title array; pages come from
     * the list passed in, in list order.
     */
    public class adapter extends FragmentPagerAdapter{
        private List<Fragment> fragmentList;
        public adapter(@NonNull FragmentManager fm,List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
