/*
 * Shows order management as three swipeable pages, each an OrderListFragment built with a code
 * taken from its position. onCreate sets the title, attaches the pager adapter and then hands the
 * pager to the tab strip. Each tab uses sliding_tab_item, with its text1 view as the label.
 */
package com.cm.hunshijie.business.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.CacheFragmentStatePagerAdapter;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.widget.SlidingTabLayout;

public class OrderManageActivity extends SecondActivity {

    @Bind(R.id.title)
    TextView title ;
    @Bind(R.id.tabs)
    SlidingTabLayout tabs;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Page labels in pager order: all, awaiting payment, refunds. getCount and getPageTitle both
     * read this array, so its length sets the number of pages and keeps the labels in step with
     * them.
     */
    private final String[] TITLES =   {"全部", "待付款", "退款单"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager_template);
        title.setText("订单管理");
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        tabs.setCustomTabView(R.layout.sliding_tab_item, android.R.id.text1);
        tabs.setDistributeEvenly(true);// 充满全屏
        tabs.setViewPager(viewPager);
    }

    class MyViewPagerAdapter extends CacheFragmentStatePagerAdapter {


        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment fragment = null;
            // The position decides the code passed on: 0 gives "0", 1 gives "1" and 2 gives "2".
            // The default also gives "0", though getCount returns 3, so positions stay within 0 to
            // 2.
            switch (position) {
                case 0:
                    fragment = new OrderListFragment("0");
                    break;
                case 1:
                    fragment=new OrderListFragment("1");
                    break;
                case 2:
                    fragment=new OrderListFragment("2");
                    break;
                default:
                    fragment = new OrderListFragment("0");
                    break;
            }
            return fragment;
        }

        /**
         * 要展示多少页（标签数）
         */
        @Override
        public int getCount() {
            return TITLES.length;
        }

        /**
         * 每一页的标签
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

    }
}
