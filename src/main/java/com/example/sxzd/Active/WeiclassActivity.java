/*
 * Hosts four subject fragments in a tabbed view pager and keeps the grade and category filter.
 * Each change in either radio group reads the checked button's tag into its field, then posts both
 * current values in a DBweiclassBean on the default EventBus for any subscriber. Two buttons open
 * other screens, and the TYPE extra picks the first page.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.sxzd.Fragment.weiclass_lishi_Fragment;
import com.example.sxzd.Fragment.weiclass_shengwu_Fragment;
import com.example.sxzd.Fragment.weiclass_shuxue_Fragment;
import com.example.sxzd.Fragment.weiclass_wuli_Fragment;
import com.example.sxzd.R;
import com.example.sxzd.db.DBweiclassBean;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 微课: the micro courses by subject, one tab each, filtered by grade and category; it also leads
 * to the study methods (学习方法) and to 提分必杀. The extra TYPE is the tab to show first.
 */
public class WeiclassActivity extends BaseActivity {
    /**
     * The tab titles, in the same order as the fragments below; getPageTitle() indexes into this
     * array.
     */
    String[] title = {"数学", "物理", "生物", "历史"};
    /**
     * The current grade and category; each starts at "0". Both are sent on every change, so
     * changing one keeps the other.
     */
    private String grate = "0";
    private String cate = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weiclass);
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.weiclass_fangfa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), XuebaFangfaActivity.class));
            }
        });
        findViewById(R.id.weiclass_tifen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), xueyijingpinke_Activity.class));
            }
        });
        ((RadioGroup) findViewById(R.id.weiclass_grade)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button's tag must be a String, since it is the value sent; a tag of
                // another type fails the cast.
                grate = (String) findViewById(checkedId).getTag();
                EventBus.getDefault().post(new DBweiclassBean(grate, cate));
            }
        });
        ((RadioGroup) findViewById(R.id.weiclass_cate)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                cate = (String) findViewById(checkedId).getTag();
                EventBus.getDefault().post(new DBweiclassBean(grate, cate));
            }
        });
        // The order matters: position 0 is 数学, 1 is 物理, 2 is 生物 and 3 is 历史, matching the titles.
        List<Fragment> list = Arrays.<Fragment>asList(new weiclass_shuxue_Fragment(), new weiclass_wuli_Fragment(),
                new weiclass_shengwu_Fragment(), new weiclass_lishi_Fragment());
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Every tab keeps its view, so each one gets the filter.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(new adapter(getSupportFragmentManager(), list));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
        // TYPE must be an integer string: "2" opens the 生物 tab, while a missing or non-numeric
        // value makes parseInt throw.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("TYPE")));
    }

    /**
     * Serves the fragments in list order, returning the same instance for each position.
     */
    public class adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public adapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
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
            // The tab labels come from here once setupWithViewPager() has bound the tab layout.
            return title[position];
        }
    }
}
