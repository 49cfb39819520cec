/*
 * Lists stories by title in row_title rows. Each row's root view is cast to TextView and receives
 * the entry's Title.
 */
package com.ixronix.bangabandhu.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.model.ShortStory;

import java.util.ArrayList;

public class ShortStoryRvAdapter extends ItemRvAdapter<ShortStory.ContentlistBean> {
    public ShortStoryRvAdapter(ArrayList<ShortStory.ContentlistBean> list) {
        super(list, R.layout.row_title);
    }

    @Override
    void bind(View itemView, ShortStory.ContentlistBean item) {
        ((TextView) itemView).setText(item.getTitle());
    }
}
