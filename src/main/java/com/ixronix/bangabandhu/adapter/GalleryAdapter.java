/*
 * Fills each gallery cell's image with the photo at the item's file path, loading it through Glide
 * with the context given at construction. Inflation of cell_gallery, counting and tap reporting
 * come from ItemRvAdapter.
 */
package com.ixronix.bangabandhu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.model.Image;

import java.util.ArrayList;

public class GalleryAdapter extends ItemRvAdapter<Image.ContentfilelistBean> {
    private final Context context;

    public GalleryAdapter(Context context, ArrayList<Image.ContentfilelistBean> images) {
        super(images, R.layout.cell_gallery);
        this.context = context;
    }

    @Override
    void bind(View itemView, Image.ContentfilelistBean item) {
        Glide.with(context).load(item.getFilePath()).into((ImageView) itemView.findViewById(R.id.image));
    }
}
