/*
 * Lists the supplier's appointments of one status with PagedListFragment's paging: each load posts
 * the common page fields plus status to the appointment API, and the answer's info list becomes
 * that page's items.
 */
package com.cm.hunshijie.business.ui.preorder;

import android.support.v7.widget.RecyclerView;

import com.cm.hunshijie.business.adapter.PreOrderAdapter;
import com.cm.hunshijie.business.bean.PreOrder;
import com.cm.hunshijie.business.http.OkHttpUtils;
import com.cm.hunshijie.business.lib.PagedListFragment;
import com.cm.hunshijie.business.utils.Constants;

import java.util.List;

/**
 * One tab of the appointments: those still open to the supplier ("1") or quoted by it ("2").
 */
public class PreOrderFragment extends PagedListFragment<PreOrder.Info> {

    private final String status;

    public PreOrderFragment(String status) {
        this.status = status;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        PreOrderAdapter adapter = new PreOrderAdapter(getActivity(), mList);
        adapter.isShowFooter(false);
        // The adapter is given the same status this tab sends with each request.
        adapter.setStatus(status);
        return adapter;
    }

    @Override
    protected void load(boolean more) {
        // Pull to refresh calls this with false, which resets to page 1 and replaces the list when
        // the answer arrives.
        OkHttpUtils.post(Constants.API_YUEDAN, page(more).add("status", status).build(), new PageCallback<PreOrder>(more) {
            @Override
            protected List<PreOrder.Info> items(PreOrder response) {
                return response.info;
            }
        });
    }
}
