/*
 * Hosts a three-page meal list screen made of a sliding tab strip over a ViewPager whose pages are
 * SetmealFragment instances. TITLES sets both the page count and the tab labels. The adapter maps
 * each page position to a fixed status string that it passes to that page's fragment.
 */
package com.cm.hunshijie.business.ui.meal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cm.hunshijie.business.R;
import com.cm.hunshijie.business.adapter.CacheFragmentStatePagerAdapter;
import com.cm.hunshijie.business.lib.SecondActivity;
import com.cm.hunshijie.business.widget.SlidingTabLayout;

public class SetmealActivity extends SecondActivity {

  @Bind(R.id.tabs)
  SlidingTabLayout tabs;
  @Bind(R.id.viewpager)
  ViewPager viewPager;
  @Bind(R.id.rightTextView)
  TextView rightTitleTv;


  private final String[] TITLES = {"全部", "出售中的套餐", "已下架的套餐"};


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_viewpager_template);
    viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
    tabs.setCustomTabView(R.layout.sliding_tab_item, android.R.id.text1);
    tabs.setDistributeEvenly(true);
    tabs.setViewPager(viewPager);
  }

  @OnClick(R.id.rightTextView)
  public void createMeal() {

  }

  class MyViewPagerAdapter extends CacheFragmentStatePagerAdapter {

    public MyViewPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Positions 0, 1 and 2 get "0", "1" and "-1", matching the order of TITLES. The default branch
     * also gives "0", but getCount of 3 keeps positions inside that range.
     */
    @Override
    protected Fragment createItem(int position) {
      Fragment f;
      switch (position) {
        case 0:
          f = new SetmealFragment("0");
          break;
        case 1:
          f = new SetmealFragment("1");
          break;
        case 2:
          f = new SetmealFragment("-1");
          break;
        default:
          f = new SetmealFragment("0");
          break;
      }
      return f;
    }

    @Override
    public int getCount() {
      // The page count follows TITLES, so adding a page means adding a title and a createItem case
      // together.
      return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return TITLES[position];
    }

  }

}
