/*
 * Shows a teacher album as a gallery of photos with summaries. initData reads type, ids and num
 * from the launching intent, sets up the cell adapter and requests the first page from ALBUM_LIST.
 * A successful response replaces the adapter contents and mList, then selects the gallery position
 * given by num. An empty result hides the gallery and shows empty. The back container finishes the
 * activity.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.TeacherPhotoModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherPhotoActivity extends BaseActivity {
    @Bind(R.id.headbar_right_container) LinearLayout headbar_right_container;
    @Bind(R.id.headbar_title) TextView headbar_title;
    @Bind(R.id.gallery) TestGallery gallery;
    private String type;
    private String ids;
    /**
     * Read as a string extra and parsed to an int only when a successful response arrives. The
     * parsed value is the gallery position to select.
     */
    String num;
    /**
     * The 1-based page sent as "page"; a refresh resets it to 1.
     */
    private int orderPageIndex = 1;
    List<TeacherPhotoModel> mList=null;
    QuickAdapter<TeacherPhotoModel> mAdapter = null;
    @Bind(R.id.empty) TextView empty;
    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_photo;
    }

    @Override
    public void initData() {
        headbar_right_container.setVisibility(View.GONE);
        headbar_title.setText("相册");
        // The extras are read before getAlbumData runs, because the request sends ids as "id" and
        // sends type.
        type = getIntent().getStringExtra("type");
        ids = getIntent().getStringExtra("ids");
        num = getIntent().getStringExtra("num");

        mAdapter=new QuickAdapter<TeacherPhotoModel>(context,R.layout.inluude_funcyion) {
            @Override
            protected void convert(QuickViewHolder holder, TeacherPhotoModel item, int position) {
                // setImgHW then starts a Glide load of the same path into the same ImageView.
                ImageLoader.load(item.getImg_urlRealPath(), (ImageView) holder.getView(R.id.iv));
                setImgHW( (ImageView) holder.getView(R.id.iv), item.getImg_urlRealPath());
                ((ImageView) holder.getView(R.id.iv)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // An empty or null summary sets blank text, so a reused cell does not keep a
                // previous item's summary.
                if (TextUtils.isEmpty(item.getSummary())){ ((TextView) holder.getView(R.id.textView)).setText(""); }
                else {((TextView) holder.getView(R.id.textView)).setText(item.getSummary()); }
            }
        };
        gallery.setAdapter(mAdapter);
        getAlbumData(true);
    }
    /**
     * Loads path as a Bitmap into ivBg through Glide. Both listener callbacks return false, so
     * Glide handles errors and places the bitmap itself.
     */
    final void setImgHW(final ImageView ivBg, String path){
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels =displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        int densityDpi = displayMetrics.densityDpi;
        Glide.with(this).load(path).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException (Exception e, String model, Target <Bitmap> target,
            boolean isFirstResource){
                // Returning false leaves error handling to Glide.
                return false;
            }
            @Override
            public boolean onResourceReady (Bitmap resource, String model, Target<Bitmap> target,
            boolean isFromMemoryCache, boolean isFirstResource){
                final int bmWidth = resource.getWidth();
                final int bmHeight = resource.getHeight();
                // Returning false lets Glide set the bitmap on ivBg as usual.
                return false;
            }
        }).into(ivBg);
    }

    private void getAlbumData(boolean isRefresh) {
        // true resets to page 1 and false advances by one; the only call passes true.
        if(isRefresh){orderPageIndex=1;}
        else{orderPageIndex++;}
        Map<String, String> params = new HashMap<String, String>();
        params.put("id",ids);
        params.put("type",type);
        params.put("page", String.valueOf(orderPageIndex));
        // Asks for 18 photos per page.
        params.put("rows", String.valueOf(18));
        HttpClient.post(ApiUrls.ALBUM_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // A failure only shows a toast; the gallery keeps its current content.
                ToastUtils.show("请求错误!");
            }
            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result.toString(),ApiModel.class);
                // A CODE of 1 counts as success. Any other code shows the server's message as a
                // toast.
                if(apiModel.getCODE()==1){
                    // Clearing and then adding replaces the gallery contents instead of appending
                    // to them.
                    mAdapter.clear();
                    mList = JsonUtils.fromJsonList(apiModel.getData().toString(), TeacherPhotoModel.class);
                    mAdapter.addAll(mList);
                    // The selection is 0-based, so a num of "3" selects the fourth photo. It runs
                    // before the empty check.
                    gallery.setSelection(Integer.parseInt(num));
                    // A zero-length result hides the gallery and shows the empty text in its
                    // place.
                    if (mList.size()==0){
                        gallery.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        return;
                    }
                }else{
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Only the back container is routed here, and it finishes the activity.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
