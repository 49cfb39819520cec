/*
 * Lists speeches by title in row_title rows. Each row's root view is cast to TextView and receives
 * that entry's Title.
 */
package com.ixronix.bangabandhu.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.model.Vason;

import java.util.ArrayList;

public class VasonRvAdapter extends ItemRvAdapter<Vason.ContentfilelistBean> {
    public VasonRvAdapter(ArrayList<Vason.ContentfilelistBean> list) {
        super(list, R.layout.row_title);
    }

    @Override
    void bind(View itemView, Vason.ContentfilelistBean item) {
        ((TextView) itemView).setText(item.getTitle());
    }
}
