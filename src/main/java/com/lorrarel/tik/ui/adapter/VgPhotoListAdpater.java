/*
 * Shows a list of VideoItem thumbnails, each row loading its thumbUrl through the Glide helper
 * with the blur mask hidden. A click on a thumbnail goes to the single OnPhotoClickListener set on
 * the adapter, with the row position taken at bind time.
 */
package com.lorrarel.tik.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mmin18.widget.RealtimeBlurView;
import com.lorrarel.tik.R;
import com.lorrarel.tik.glide.GlideUtils;
import com.lorrarel.tik.logic.videogame.model.VideoItem;

import java.util.List;

public class VgPhotoListAdpater extends RecyclerView.Adapter<VgPhotoListAdpater.VgPhotoHolder> {
    private LayoutInflater inflater;
    private OnPhotoClickListener listener;
    private List<VideoItem> photos;

    public VgPhotoListAdpater(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only replaces the reference; this method itself does not notify the RecyclerView, so rows
     * already on screen keep their content until something triggers a rebind.
     */
    public void setPhotos(List<VideoItem> photos) {
        this.photos = photos;
    }

    @Override
    public VgPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vg_photo, parent, false);
        return new VgPhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(VgPhotoListAdpater.VgPhotoHolder holder, int position) {
        // photos is not checked here: with a null list getItemCount returns 0, so no row is bound.
        holder.bind(photos.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    public interface OnPhotoClickListener {
        void onItemClick(int position);
    }

    public static class VgPhotoHolder extends RecyclerView.ViewHolder {
        ImageView ivVideoThumb;
        RealtimeBlurView ivMask;
        ImageView ibPlay;

        public VgPhotoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null item passes a null URL to the image loader; the listener is rebuilt on each bind
         * so a recycled row reports its new position.
         */
        public void bind(VideoItem item, int position, OnPhotoClickListener listener) {
            String thumbUrl = item != null ? item.thumbUrl : null;

            ivMask.setVisibility(View.GONE);
            GlideUtils.getInstance().displayImageWithOptions(ivVideoThumb, thumbUrl);
            ivVideoThumb.setOnClickListener(new PhotoClickListener(this, listener, position));
        }
    }
}
