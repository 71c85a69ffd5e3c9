/*
 * Fills a RecyclerView with VIP records, one VipDetailsBean.list entry per row. It reuses the
 * my_integral_item row layout and its three text views. The intro goes in the detail view, the
 * term in the amount view and the creation time in the time view. BaseRecyclerAdapter keeps the
 * list and calls the create and bind hooks; the head-holder hooks return null or do nothing.
 */
package com.garvoto.chatroom28.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BaseRecyclerAdapter;
import com.garvoto.chatroom28.bean.VipDetailsBean;

import java.util.List;

public class VipDetailsAdapter extends BaseRecyclerAdapter<VipDetailsBean.list> {



    /**
     * Passed to each new ViewHolder; a holder sets a row click handler only when this is non-null.
     */
    private MyOnItemClickListener listener;
    public VipDetailsAdapter(List<VipDetailsBean.list> dataSource) {
        super(dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as IntegralDetailsAdapter, so the view ids bound below come
        // from that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_integral_item,parent,false);
        return new ViewHolder(view,listener);
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateNormalHolder makes only this holder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tv_integral_detail.setText(dataSource.get(position).getIntro());
        // The term goes into the amount view as given, with no plus or minus sign added.
        viewHolder.tv_integral_num.setText(dataSource.get(position).getTerm());
        viewHolder.tv_integral_time.setText(dataSource.get(position).getGmtCreate());
    }
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.tv_integral_detail)
        TextView tv_integral_detail;
        @Bind(R.id.tv_integral_time)
        TextView tv_integral_time;

        @Bind(R.id.tv_integral_num)
        TextView tv_integral_num;

        private MyOnItemClickListener listener;


        /**
         * Binding runs first, so the text views are set before onBindNormalHolder uses them; the
         * click handler is set only for a non-null listener.
         */
        ViewHolder(View itemView,MyOnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.listener = listener;
            if (listener!=null){
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface MyOnItemClickListener{

    }
}
