/*
 * Fills a RecyclerView with integral records, one IntegralDetailsBean.list entry per row.
 * BaseRecyclerAdapter holds the dataSource list and calls onCreateNormalHolder to inflate a row
 * and onBindNormalHolder to fill it by position. Each row gets a description, an amount with a
 * plus or minus sign, and a creation time. The head-holder hooks return null or do nothing.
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
import com.garvoto.chatroom28.bean.IntegralDetailsBean;

import java.util.List;

public class IntegralDetailsAdapter extends BaseRecyclerAdapter<IntegralDetailsBean.list> {



    /**
     * Handed to every ViewHolder this adapter creates; a holder sets a row click handler only when
     * this is non-null.
     */
    private MyOnItemClickListener listener;
    /**
     * The list goes to BaseRecyclerAdapter, and onBindNormalHolder reads entries from it by
     * position.
     */
    public IntegralDetailsAdapter(List<IntegralDetailsBean.list> dataSource) {
        super(dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_integral_item,parent,false);
        return new ViewHolder(view,listener);
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateNormalHolder creates no other holder type for normal
        // rows.
        ViewHolder viewHolder = (ViewHolder) holder;

        String sign;
        // Type 1 gives "+" and any other type gives "-". For example, type 1 with money 50 shows
        // "+50", and type 2 with money 50 shows "-50".
        if (dataSource.get(position).getType()==1){
          sign = "+";
        }else {
          sign = "-";
        }

        viewHolder.tv_integral_detail.setText(dataSource.get(position).getIntro());
        // Joining with the sign makes a String, so the CharSequence form of setText is used and
        // never the int resource-id form.
        viewHolder.tv_integral_num.setText(sign +dataSource.get(position).getMoney());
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
         * Fields are bound before the listener check, so the text views exist even when no click
         * handler is set.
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
