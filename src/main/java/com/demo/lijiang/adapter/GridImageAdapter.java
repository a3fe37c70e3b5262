package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.demo.lijiang.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the publish/comment screens: a thumbnail with a delete button for each picked
 * LocalMedia, followed by an "add" cell while fewer than selectMax are picked. The add cell calls
 * onAddPicClickListener (the screen opens PictureSelector); a thumbnail reports its position in
 * the list to the OnItemClickListener (the screen previews it); delete removes the entry from the
 * list. The list is the screen's own instance (setList), so a delete shows in the screen's list
 * too, and a screen that changes the list calls notifyDataSetChanged.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    /**
     * The screen tag the callers pass ("1" party post, "2" travel note and comment edit, "3" new
     * comment). The grid looks and behaves the same for all of them.
     */
    private String type;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * 点击添加图片跳转
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, String type) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.type = type;
    }

    /**
     * The most cells the grid shows; the add cell disappears once this many are picked.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give 4 cells (the last is the add cell), and nine
        // pictures give 9 cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        // The add cell always sits after the last picture. When the list is full, no position
        // reaches list.size(), so no add cell is shown.
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Clears any pending load from this holder's earlier thumbnail, so that it can't
            // replace the add icon later.
            Glide.with(context).clear(viewHolder.mImg);
            viewHolder.mImg.setImageResource(R.drawable.grid_image_add);
            viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.mDel.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Made visible again because a holder that showed the add cell had its delete button
        // hidden.
        viewHolder.mDel.setVisibility(View.VISIBLE);
        viewHolder.mDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, because deletes shift rows after this holder
                // was bound.
                int index = viewHolder.getAdapterPosition();
                // 这里的判断是为了防止快速点击删除时，位置已经失效
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds every row from index to the end, plus the add cell, so each row's
                    // click handler reads the new positions. For example, deleting index 2 of 9
                    // leaves 8 pictures, and the range is 2 to 8.
                    notifyItemRangeChanged(index, list.size() + 1 - index);
                }
            }
        });
        // Reset because a recycled holder may still have the add cell's CENTER scale.
        viewHolder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(showPath(media))
                .apply(new RequestOptions().centerCrop().placeholder(R.color.dialog_line).error(R.color.dialog_line))
                .into(viewHolder.mImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = viewHolder.getAdapterPosition();
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * The file a thumbnail shows: the compressed copy, else the cropped one, when the picker made
     * them; else the original path (which may also be a URL, for pictures saved earlier).
     */
    private String showPath(LocalMedia media) {
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        if (media.isCut()) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView mDel;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.grid_image_picture);
            mDel = (ImageView) view.findViewById(R.id.grid_image_delete);
        }
    }
}
