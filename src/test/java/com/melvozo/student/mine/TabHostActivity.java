package com.melvozo.student.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melvozo.common.view.CustomViewPager;
import com.melvozo.student.adapter.MainPagerAdapter;
import com.melvozo.student.main.home.HomeFragment;
import com.melvozo.student.main.mine.HomeMineFragment;
import com.melvozo.student.main.tool.HomeToolFragment2;

import java.util.ArrayList;

/**
 * Holds the Home, Tool and Mine tab fragments in a pager, in MainActivity's order and with its
 * adapter, for as long as MainActivity itself is not in the build.
 */
public class TabHostActivity extends AppCompatActivity {
    private CustomViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new CustomViewPager(this);
        pager.setId(com.melvozo.student.R.id.custom_view_pager);
        setContentView(pager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new HomeToolFragment2());
        fragments.add(new HomeMineFragment());
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"首页", "工具", "我的"}));
    }

    void select(int index) {
        pager.setCurrentItem(index);
    }
}
