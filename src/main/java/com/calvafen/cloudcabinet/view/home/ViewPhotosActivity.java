/*
 * Shows the photos recorded for one order as a vertical list. createBundle stores the order id,
 * initData reads it back, and getImagePhoto queries the photo list through the Retrofit
 * ApiService. A non-empty result goes to the adapter. Each row loads its image from fileUrl plus
 * downFileName, labels it by memo code and creation time, and opens a preview dialog when the
 * image is tapped.
 */
package com.calvafen.cloudcabinet.view.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.base.BaseAppTitleActivity;
import com.calvafen.cloudcabinet.base.BaseRecyclerAdapter;
import com.calvafen.cloudcabinet.base.BaseRecyclerViewHolder;
import com.calvafen.cloudcabinet.db.entity.CompanyDirectEntity;
import com.calvafen.cloudcabinet.http.BaseCallback;
import com.calvafen.cloudcabinet.http.RetrofitUtil;
import com.calvafen.cloudcabinet.http.bean.ViewPhotoBean;
import com.calvafen.cloudcabinet.http.responst.BaseDataRes;
import com.calvafen.cloudcabinet.http.responst.service.ApiService;
import com.calvafen.cloudcabinet.utils.BToast;
import com.calvafen.cloudcabinet.weiget.RecycleViewDivider;
import com.calvafen.cloudcabinet.weiget.widget.PreviewPhotoDialog;
import com.calvafen.utils.ImageLoaderUtil;

import java.util.ArrayList;

public class ViewPhotosActivity extends BaseAppTitleActivity {


    /**
     * The order id goes under the key "extra_type", and initData reads it from that same key.
     */
    public static Bundle createBundle(String ids) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_type", ids);
        return bundle;
    }
    private RecyclerView recycler_view;
    private BaseRecyclerAdapter<ViewPhotoBean> mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_view_photo;
    }

    @Override
    public void initView() {
        recycler_view = findViewById(R.id.recycler_view);
        // Each row inflates item_photo_view, which holds the imageview, tv_type and tv_time used
        // below.
        mAdapter = new BaseRecyclerAdapter<ViewPhotoBean>(this) {

            @Override
            protected BaseRecyclerViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_photo_view, parent,false);
                return new BaseRecyclerViewHolder(view);
            }

            @Override
            protected void onBindViewHolder(BaseRecyclerViewHolder holder, ViewPhotoBean data, int position) {
                ImageView imageView=(ImageView) holder.getView(R.id.imageview);
                // The image address is fileUrl followed directly by downFileName, with no
                // separator added. ViewPhoto builds the same address for the preview.
                ImageLoaderUtil.getInstance().showImageView(ViewPhotosActivity.this,data.getFileUrl()+data.getDownFileName(),imageView);
                // Memo codes map to stage labels. A code not listed here clears tv_type's text.
                if ("DD".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"点数");
                }else if ("DJ".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"到件");
                }else if ("PJ".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"派件");
                }else if ("DP".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"到派合一");
                }else if ("QS".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"签收");
                }else if ("TG".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"投柜");
                }else if ("JJ".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"寄件");
                } else if ("SD".equals(data.getMemo())){
                    holder.setText(R.id.tv_type,"送达");
                } else {
                    holder.setText(R.id.tv_type,"");
                }
                holder.setText(R.id.tv_time,data.getCreateDatetime());
                // The listener is set again on each bind and looks up the row's item by the
                // position given at that bind.
                holder.getView(R.id.imageview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewPhoto(mAdapter.getItem(position));
                    }
                });


            }
        };
        recycler_view.setAdapter(mAdapter);
        // The divider takes its thickness from the line_height dimension and its color from
        // col_line_ed.
        recycler_view.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, getResources().getDimensionPixelOffset(R.dimen.line_height)
                , getResources().getColor(R.color.col_line_ed), 36));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
    }

    private void ViewPhoto(ViewPhotoBean viewPhotoBean) {
        PreviewPhotoDialog dialog=new PreviewPhotoDialog();
        // The dialog loads the same concatenated address shown in the row.
        dialog.setLoadImagePhoto(this,viewPhotoBean.getFileUrl()+viewPhotoBean.getDownFileName());
        dialog.setOnclickListener(new PreviewPhotoDialog.onOnclickListener() {
            @Override
            public void onClick() {

            }
        });
        // The dialog is shown as a fragment under the tag "photo".
        dialog.show(getSupportFragmentManager(),"photo");
    }

    @Override
    public void initListener() {

    }

    private String ids;
    @Override
    public void initData() {
        setTitleFlag(1);
        setTitleText("查看照片");
        // The id read here is the order id passed to createBundle.
        ids=getIntent().getStringExtra("extra_type");
        getImagePhoto(ids);
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getImagePhoto(String ids) {
        CompanyDirectEntity entity = new CompanyDirectEntity();
        // The order id is the only field set on the request entity.
        entity.setOrderId(ids);
        RetrofitUtil.getInstance().create(ApiService.class).querylistPhoto(entity).enqueue(new BaseCallback<BaseDataRes<ArrayList<ViewPhotoBean>>>() {
            @Override
            public void onSuccess(BaseDataRes<ArrayList<ViewPhotoBean>> listData) {
                // Only a non-null, non-empty list replaces the adapter's data. A null or empty
                // list shows "暂无照片" (no photos) and leaves the list as it was, which is empty on
                // first load.
                if (listData.getData() != null && listData.getData().size() > 0) {
                    ArrayList<ViewPhotoBean> arrayList = listData.getData();
                    mAdapter.setNewData(arrayList);
                }else {
                    BToast.showText("暂无照片");
                }
            }

            @Override
            public void onFailure(String status, String errMsg) {
                // The server or network error text is shown as a toast, and the list stays
                // unchanged.
                BToast.showText(errMsg);
            }

        });
    }


}
