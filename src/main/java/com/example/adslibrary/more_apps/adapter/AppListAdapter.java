/*
 * Binds a list of app entries to square RecyclerView tiles a quarter of the screen wide. Each bind
 * shows a frame animation on the row's progress view while Picasso loads the icon, stops it when
 * the load succeeds, and starts a pulse animation on the icon. A tile click hands the entry's
 * package name, app name and account name to the callback.
 */
package com.example.adslibrary.more_apps.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.adslibrary.R;
import com.example.adslibrary.Utils.AnimUtils;
import com.example.adslibrary.Utils.AppListModel;
import com.example.adslibrary.Utils.ICallBack;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

  ArrayList<AppListModel> dataModelList;
  Context     context;
  ICallBack   iCallBack;
  int         viewWidth;
  AnimUtils   animUtils;
  AnimationDrawable   drawableAnimation;

  public AppListAdapter(ArrayList<AppListModel> dataModelList, Context context, ICallBack iCallBack) {
    this.dataModelList = dataModelList;
    this.context = context;
    this.iCallBack = iCallBack;
    // Tile side in pixels is a quarter of the screen width, so 1080 px gives 270, and integer
    // division drops any remainder.
    viewWidth = context.getResources().getDisplayMetrics().widthPixels / 4;
    animUtils = AnimUtils.getInstance();
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item,parent,false);
    return  new ViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    // A recycled row may have hidden its spinner for an earlier icon.
    holder.progress.setVisibility(View.VISIBLE);
    holder.progress.setBackgroundResource(R.drawable.animation_rabbit);
    // drawableAnimation is one field shared by all rows: here it refers to the most recently bound
    // row's animation.
    drawableAnimation = (AnimationDrawable) holder.progress.getBackground();
    startAnimation();
    Picasso.get().load(dataModelList.get(position).getAppIconUrl()).into(holder.appIconImage,new Callback(){


      @Override public void onSuccess() {
        holder.progress.setVisibility(View.GONE);
        // Points the shared field back at this row's animation, since other rows may have been
        // bound before the load finished, then stops it.
        drawableAnimation = (AnimationDrawable) holder.progress.getBackground();
        stopAnimation();
      }

      // On failure the spinner stays visible in place of the icon, and its animation is left as it
      // is.
      @Override public void onError(Exception e) {
        Log.e("picasso",""+e.getMessage());
        holder.progress.setVisibility(View.VISIBLE);
      }
    });
    holder.tvAppName.setText(dataModelList.get(position).getAppName());
    // The package name is carried on the view's tag and read back from the clicked view in
    // onClick.
    holder.itemView.setTag(dataModelList.get(position).getAppPackageName());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // App and account names are read from the list at the position captured when this row was
        // bound.
        iCallBack.onItemClick(v.getTag(),dataModelList.get(position).getAppName(),dataModelList.get(position).getAppAccountName());
      }
    });
    animUtils.pulseAnimation1(holder.appIconImage, null, viewWidth);
  }

  /**
   * Needs drawableAnimation to have been set by an earlier bind, since calling it before any row
   * is bound throws a NullPointerException.
   */
  public void startAnimation() {
    drawableAnimation.start();
  }

  public void stopAnimation() {
    if (drawableAnimation.isRunning()) {
      drawableAnimation.stop();
    }
  }

  @Override public int getItemCount() {
    // A null list is shown as empty.
    if(dataModelList!=null) return dataModelList.size();
    return 0;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout item_layout;
    ImageView appIconImage,progress;
    TextView tvAppName;
    public ViewHolder(View itemView) {
      super(itemView);

      item_layout = itemView.findViewById(R.id.item_layout);
      appIconImage = itemView.findViewById(R.id.appIconImage);
      progress = itemView.findViewById(R.id.progress);
      tvAppName = itemView.findViewById(R.id.tvAppName);
      // Forces each tile to a viewWidth square, overriding the size from the layout file, and this
      // inner class reads viewWidth from the adapter.
      item_layout.getLayoutParams().width=viewWidth;
      item_layout.getLayoutParams().height=viewWidth;

    }
  }

}
