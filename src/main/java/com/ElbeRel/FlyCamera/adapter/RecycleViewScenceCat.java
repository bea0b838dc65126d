/*
 * The array is kept as given rather than copied, and its length is the item count, so an empty
 * array shows no items.
 */
package com.ElbeRel.FlyCamera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ElbeRel.FlyCamera.R;

/**
 * Shows each drawable of the list (here the scene categories). An item's tag is its position and
 * its click goes to the listener; the item at selected_position is drawn as selected.
 */
public class RecycleViewScenceCat extends RecyclerView.Adapter<RecycleViewScenceCat.ViewHolder> {
    private final Context context;
    private final Integer[] images;
    private final View.OnClickListener onClickListener;
    /**
     * Public and read at each bind, so a caller that changes it must notify the adapter for the
     * highlight to move; 0 highlights the first item.
     */
    public int selected_position = 0;

    public RecycleViewScenceCat(Context context, Integer[] images, View.OnClickListener onClickListener) {
        this.context = context;
        this.images = images;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.image.setImageResource(images[position]);
        // Set on every bind because a recycled view may now show another position; the shared
        // listener reads getTag() to learn which item was clicked.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
        // Both branches set a color, so a recycled view never keeps an old highlight.
        holder.itemView.setBackgroundColor(position == selected_position
                ? ContextCompat.getColor(context, R.color.colorAccent) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
        }
    }
}
