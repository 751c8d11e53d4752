/*
 * Hosts five fragments in a ViewPager with a TabLayout above it. The fragments are created once in
 * onCreate and handed to the nested adapter. Each page's tab label comes from title at the same
 * position, so lists and title must keep the same order.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.sxzd.Fragment.ZixunFragment;
import com.example.sxzd.Fragment.Zixun_baokaoFragment;
import com.example.sxzd.Fragment.Zixun_dongtaiFragment;
import com.example.sxzd.Fragment.Zixun_lizhiFragment;
import com.example.sxzd.Fragment.Zixun_tifenFragment;
import com.example.sxzd.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ZixunActivity extends AppCompatActivity {
    private Button fanhui;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    List<Fragment> lists;
    /**
     * Tab labels by position. For example, index 1 labels lists.get(1), which is
     * Zixun_tifenFragment.
     */
    String[] title=new String[]{"新高考","学习提分","高考励志","大学报考","招考动态"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixun);
        fanhui = findViewById(R.id.zixun_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout=findViewById(R.id.zixun_tabLayout);
        viewPager=findViewById(R.id.zixun_viewpager);
        lists=new ArrayList<Fragment>();
        lists.add(new ZixunFragment());
        lists.add(new Zixun_tifenFragment());
        lists.add(new Zixun_lizhiFragment());
        lists.add(new Zixun_baokaoFragment());
        lists.add(new Zixun_dongtaiFragment());
        adapter adapter1=new ZixunActivity.adapter(getSupportFragmentManager(),lists);
        viewPager.setAdapter(adapter1);
        // Creates one tab per page and labels each tab through getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
    /**
     * Serves pages from the list passed in. It is an inner class so that getPageTitle can read the
     * activity's title array. getCount comes from the list size, so title needs at least that many
     * entries.
     */
    public class adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        public adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList=fragmentList;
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

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
