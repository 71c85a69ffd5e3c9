/*
 * Lists notice entries in a RecyclerView on top of BaseRecyclerAdapter, which holds dataSource and
 * calls these hooks. Rows come from notice_item, each shows an entry's title, date and read
 * marker, and taps go to this class's own MyOnItemClickListener. There are no header rows: the
 * head holder is null and binding it does nothing.
 */
package com.garvoto.chatroom28.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BaseRecyclerAdapter;
import com.garvoto.chatroom28.bean.NoticeFragBean;

import java.util.List;

public class NoticeAdapter extends BaseRecyclerAdapter<NoticeFragBean.list> {


    /**
     * Shared by all holders this adapter creates. When it is null, taps on rows are ignored.
     */
    private MyOnItemClickListener listener;

    public NoticeAdapter(List<NoticeFragBean.list> dataSource, MyOnItemClickListener listener) {
        super(dataSource);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // Returns null, so no header holder is built.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_item, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The entry is read straight from dataSource at position.
        viewHolder.tv_notice_title.setText(dataSource.get(position).getTitle());
        viewHolder.tv_date.setText(dataSource.get(position).getGmtCreate());
        // readStatus "0" shows the red point. Any other value hides it with INVISIBLE, which keeps
        // the space it occupies.
        viewHolder.iv_red_point.setVisibility(dataSource.get(position).getReadStatus().equals("0") ? View.VISIBLE : View.INVISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_notice_title)
        TextView tv_notice_title;
        @Bind(R.id.tv_date)
        TextView tv_date;
        @Bind(R.id.iv_red_point)
        ImageView iv_red_point;
        private MyOnItemClickListener listener;

        ViewHolder(View itemView, MyOnItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            // The row gets a click handler only if a listener was supplied.
            if (this.listener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position passed on can be RecyclerView.NO_POSITION (-1) during removal or
                // pending layout.
                listener.onNoticeItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Distinct from the interface of the same name in NoticeFragAdapter, so one implementation
     * cannot stand in for both.
     */
    public interface MyOnItemClickListener {
        void onNoticeItemClick(View v, int position);
    }

}
