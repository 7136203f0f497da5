/*
 * Lists the supplier's goods of one sale state with PagedListFragment's paging: each load posts
 * the common page fields plus sale=status to the meal list API and uses the answer's info list as
 * that page's items.
 */
package com.cm.hunshijie.business.ui.meal;

import android.support.v7.widget.RecyclerView;

import com.cm.hunshijie.business.adapter.SetmealAdapter;
import com.cm.hunshijie.business.bean.Setmeal;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.PagedListFragment;
import com.cm.hunshijie.business.utils.Constants;

import java.util.List;

/**
 * One tab of the goods screen: the goods of one state ("0" all, "1" on sale, "-1" off shelf).
 */
public class SetmealFragment extends PagedListFragment<Setmeal.Info> {

    private final String status;

    public SetmealFragment(String status) {
        this.status = status;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        SetmealAdapter adapter = new SetmealAdapter(getActivity(), mList, status);
        // The footer stays hidden, as PagedListFragment asks; the status also goes to the adapter.
        adapter.isShowFooter(false);
        return adapter;
    }

    @Override
    protected void load(boolean more) {
        // page(more) moves the page counter before the request goes out; PageCallback moves it
        // back after a failed next page.
        OkHttpUtils.post(Constants.API_MEAL_LIST, page(more).add("sale", status).build(), new PageCallback<Setmeal>(more) {
            @Override
            protected List<Setmeal.Info> items(Setmeal response) {
                return response.info;
            }
        });
    }
}
