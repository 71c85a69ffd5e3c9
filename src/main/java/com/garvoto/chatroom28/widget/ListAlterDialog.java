/*
 * Wraps a single-choice AlertDialog: initDialog must run before showDialog, because it builds the
 * dialog and stores the listener, and setTitle and setCanceledOnTouchOutside do nothing until
 * then. Tapping an item dismisses the dialog and reports the item's index to the listener, while
 * the cancel button only closes it.
 */
package com.garvoto.chatroom28.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.List;

public class ListAlterDialog implements DialogInterface.OnClickListener {
    private AlertDialog dialog;
    private MyOnItemClickListener listener;
    public void initDialog(Context context, List<String> items, MyOnItemClickListener listener){
        // Index -1 leaves no item preselected.
        initDialog(context,items,-1,listener);
    }
    public void initDialog(Context context, List<String> items, int checkedIndex, MyOnItemClickListener listener){
        this.listener = listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Every dialog starts with this fixed title; setTitle can replace it after creation.
        builder.setTitle("报修类型");
        builder.setSingleChoiceItems(items.toArray(new CharSequence[items.size()]),checkedIndex,this);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog = builder.create();
    }
    public void setTitle(String title) {
        if(dialog!=null){
            dialog.setTitle(title);
        }
    }

    public void showDialog(){
        dialog.show();
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped position in items, and the dialog closes before the listener runs.
        dialogInterface.dismiss();
        if(listener!=null){
            listener.onDialogItemClick(which);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if(dialog!=null){
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public interface MyOnItemClickListener{
        void onDialogItemClick(int position);
    }
}
