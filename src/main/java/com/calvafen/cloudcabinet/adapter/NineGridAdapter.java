/*
 * Feeds a picture grid from a path list it shares with the caller. Each non-empty path becomes an
 * image cell, and one add cell follows them while there are fewer than maxSize pictures. Positions
 * count only non-empty paths, so pictureCount and pictureAt rescan the whole list on every call. A
 * change the caller makes to the shared list shows after the adapter is notified. Tapping the add
 * cell calls onAdd, and picture cells have no tap action.
 */
package com.calvafen.cloudcabinet.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 九宫格选图：显示已选图片，末尾是"添加"格（未满 maxSize 时）。
 * The list is shared with the caller. An empty path stands for "no picture": an empty list gets
 * one "" on construction, so a list of size 1 means nothing was picked yet, and "" entries show
 * no picture cell.
 */
public class NineGridAdapter extends RecyclerView.Adapter<NineGridAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private RecyclerView mRecyclerView;
    /**
     * Cap on picture cells; once it is reached, the add cell disappears. It is read on every
     * count, so a change shows after the next notify.
     */
    private int maxSize = 9;
    private OnAddPicturesListener onAddPicturesListener;

    public NineGridAdapter(Context context, List<String> list, RecyclerView recyclerView) {
        this.mContext = context;
        this.mList = list;
        this.mRecyclerView = recyclerView;
        if (mList.isEmpty()) {
            mList.add("");
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setOnAddPicturesListener(OnAddPicturesListener onAddPicturesListener) {
        this.onAddPicturesListener = onAddPicturesListener;
    }

    private int pictureCount() {
        int count = 0;
        for (String path : mList) {
            if (!TextUtils.isEmpty(path)) {
                count++;
            }
        }
        // Example: for the list ["", "a.jpg", "b.jpg"] this returns 2.
        return count;
    }

    /**
     * The picture path shown at position, in list order with "" entries skipped.
     */
    private String pictureAt(int position) {
        int index = 0;
        for (String path : mList) {
            if (!TextUtils.isEmpty(path)) {
                if (index == position) {
                    return path;
                }
                index++;
            }
        }
        // Reached only for a position at or past pictureCount. onBindViewHolder asks only for
        // smaller positions.
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // Square cells, a third of the grid's width (100dp before the grid is laid out).
        int size = mRecyclerView.getWidth() > 0 ? mRecyclerView.getWidth() / 3
                : (int) (100 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 4dp of padding on every side leaves a visible gap between neighbouring cells.
        int padding = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // Positions below the picture count are pictures, and the single position after them is
        // the add cell.
        if (position < pictureCount()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height, which is one sixteenth of the pixels,
            // enough for a cell a third of the grid wide.
            options.inSampleSize = 4;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(BitmapFactory.decodeFile(pictureAt(position), options));
            imageView.setBackgroundColor(Color.TRANSPARENT);
            // Clears a tap handler left over from when this recycled view showed the add cell.
            imageView.setOnClickListener(null);
        } else {
            // Scale type, image, background and listener are all reset in both branches, because a
            // recycled view can switch between picture and add cell.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(android.R.drawable.ic_input_add);
            imageView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddPicturesListener != null) {
                        onAddPicturesListener.onAdd();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = pictureCount();
        // Example: with maxSize 9, three pictures give 4 cells, and nine pictures give 9 cells
        // with no add cell. The constructor's "" entry adds nothing to either count.
        return count < maxSize ? count + 1 : count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnAddPicturesListener {
        void onAdd();
    }
}
