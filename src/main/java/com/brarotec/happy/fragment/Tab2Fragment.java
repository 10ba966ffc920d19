/*
 * Lists articles from SQLdm.queryZixunList in a one-column list and opens the chosen article's
 * detail screen after a video ad. A tap stores the item and calls showVideoAd. fragmentAdClose
 * opens the stored item and then clears it, so a later close without a new tap opens nothing.
 */
package com.brarotec.happy.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarotec.happy.R;
import com.brarotec.happy.activty.ArticleDetailActivity;
import com.brarotec.happy.ad.AdFragment;
import com.brarotec.happy.adapter.Tab2Adapter;
import com.brarotec.happy.decoration.GridSpaceItemDecoration;
import com.brarotec.happy.entity.DataModel;
import com.brarotec.happy.util.SQLdm;
import com.brarotec.happy.util.Utils;

import java.util.List;

public class Tab2Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private Tab2Adapter adapter;
    private DataModel item;
    /**
     * Selection state: item holds the article from the last tap until fragmentAdClose consumes it.
     */
    private int clickPosition;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }



    @Override
    protected void init() {
        super.init();

        adapter = new Tab2Adapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            item = this.adapter.getItem(position);
            showVideoAd();
        });


        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, Utils.dip2px(getActivity(), 16), Utils.dip2px(getActivity(), 16)));
        list.setAdapter(adapter);
        loadData();
    }


    private void loadData() {
        List<DataModel> list = SQLdm.queryZixunList();
        // The query result must hold at least 50 rows, since subList(0, 50) throws otherwise; only
        // the first 50 are shown.
        adapter.setNewInstance(list.subList(0, 50));
    }


    @Override
    protected void fragmentAdClose() {
        list.post(() -> {
            if (item != null)
                ArticleDetailActivity.showDetail(getContext(), item);
            // Clearing here stops the same article from reopening on the next fragmentAdClose.
            item = null;

        });

    }

}
