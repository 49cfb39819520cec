/*
 * Lists museum sub-menus by name. It writes each SubMenuName into a row_title row, whose root view
 * is cast directly to TextView.
 */
package com.ixronix.bangabandhu.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.model.Museum;

import java.util.ArrayList;

public class MuseumRvAdapter extends ItemRvAdapter<Museum.SubMenuBean> {
    public MuseumRvAdapter(ArrayList<Museum.SubMenuBean> list) {
        super(list, R.layout.row_title);
    }

    @Override
    void bind(View itemView, Museum.SubMenuBean item) {
        ((TextView) itemView).setText(item.getSubMenuName());
    }
}
