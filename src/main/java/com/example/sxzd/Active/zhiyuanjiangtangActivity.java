/*
 * Shows three fragments in a swipeable pager, with a tab strip above it and a back button that
 * closes the screen. onCreate builds the fragment list, links the TabLayout to the pager and
 * installs the inner adapter, which serves fragments and tab labels by the same position index.
 */
package com.example.sxzd.Active;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.sxzd.Fragment.zhiyuanjiangtangone_fragment;
import com.example.sxzd.Fragment.zhiyuanjiangtangthree_fragment;
import com.example.sxzd.Fragment.zhiyuanjiangtangtwo_fragment;
import com.example.sxzd.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class zhiyuanjiangtangActivity extends AppCompatActivity {
    private Button fanhui;
    private ViewPager pager;
    List<Fragment> lists;
    private TabLayout tabLayout3;
    /**
     * Tab labels, read by getPageTitle with the pager position, so their order must match the
     * order fragments are added to lists below.
     */
    String[] title={"专家讲专业","专家讲大学","专家讲报考"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiyuanjiangtang);
        fanhui=(Button)findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pager=(ViewPager)findViewById(R.id.viewpager);
       lists=new ArrayList<>();
        lists.add(new zhiyuanjiangtangone_fragment());
        lists.add(new zhiyuanjiangtangtwo_fragment());
        lists.add(new zhiyuanjiangtangthree_fragment());
        tabLayout3=(TabLayout)findViewById(R.id.tabLayout3);
        // The tabs are filled from getPageTitle once the adapter is set on the pager two lines
        // later.
        tabLayout3.setupWithViewPager(pager);
        adapter  adapter=new adapter(getSupportFragmentManager(),lists);
        // With a limit equal to the page count (3), every fragment stays alive once created
        // instead of being rebuilt when swiping away and back.
        pager.setOffscreenPageLimit(lists.size());
        pager.setAdapter(adapter);
    }
    /**
     * Keeps the list it is given and serves fragments from it by position; getCount is that list's
     * size.
     */
    public class adapter extends FragmentPagerAdapter {
        private  List<Fragment> fragmentList;

        public adapter(FragmentManager fm,List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList=fragmentList;
        }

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
