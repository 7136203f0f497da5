/*
 * Order tab built from a shared pager template. The template's back icon is hidden, and a
 * ViewPager with two PreOrderFragment pages is linked to a sliding tab strip whose titles come
 * from TITLES. initView needs all three bound fields set before it is called.
 */
package com.cm.hunshijie.business.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.CacheFragmentStatePagerAdapter;
import com.cm.hunshijie.business.lib.BaseFragment;
import com.cm.hunshijie.business.ui.preorder.PreOrderFragment;
import com.cm.hunshijie.business.widget.SlidingTabLayout;

public class TabOrderFragment extends BaseFragment {
    @Bind(R.id.back)
    ImageView backIv;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tabs)
    SlidingTabLayout tabs;

    /**
     * Its length sets the page count and its entries the tab titles. A position without its own
     * case in createItem falls through to the default.
     */
    private final String[] TITLES = {"待接约单", "已接约单"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_viewpager_template;
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.GONE);
        // Uses the child fragment manager because the pages live inside this fragment rather than
        // directly in the activity.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        tabs.setCustomTabView(R.layout.sliding_tab_item, android.R.id.text1);
        tabs.setDistributeEvenly(true);
        tabs.setViewPager(viewPager);
    }

    class MyViewPagerAdapter extends CacheFragmentStatePagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(int position) {
            Fragment fragment;
            // Position 0 passes "1" and position 1 passes "2" to PreOrderFragment, in the same
            // order as TITLES. Any other position falls back to "1".
            switch (position) {
                case 0:
                    fragment = new PreOrderFragment("1");
                    break;
                case 1:
                    fragment = new PreOrderFragment("2");
                    break;

                default:
                    fragment = new PreOrderFragment("1");
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
