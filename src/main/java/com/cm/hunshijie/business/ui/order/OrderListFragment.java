/*
 * Lists the supplier's orders of one status with PagedListFragment's paging: each load posts the
 * common page fields plus status to the merchant order API, and the answer's info list becomes
 * that page's items.
 */
package com.cm.hunshijie.business.ui.order;

import android.support.v7.widget.RecyclerView;

import com.cm.hunshijie.business.adapter.OrderAdapter;
import com.cm.hunshijie.business.bean.Order;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.PagedListFragment;
import com.cm.hunshijie.business.utils.Constants;

import java.util.List;

/**
 * One tab of the order screen: the orders of one status ("0" all, "1" awaiting payment, "2"
 * refunds).
 */
public class OrderListFragment extends PagedListFragment<Order.Info> {

    private final String status;

    public OrderListFragment(String status) {
        this.status = status;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        OrderAdapter adapter = new OrderAdapter(getActivity(), mList);
        // The footer stays hidden, as PagedListFragment's createAdapter asks.
        adapter.isShowFooter(false);
        return adapter;
    }

    @Override
    protected void load(boolean more) {
        // For example, the second page of the "2" tab posts page=2, perpage=15 and status=2
        // together with the stored supplier_id.
        OkHttpUtils.post(Constants.API_MERCHANT_ORDER, page(more).add("status", status).build(), new PageCallback<Order>(more) {
            @Override
            protected List<Order.Info> items(Order response) {
                return response.info;
            }
        });
    }
}
