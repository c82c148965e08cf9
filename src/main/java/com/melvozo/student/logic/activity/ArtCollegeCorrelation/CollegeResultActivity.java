/*
 * Shows one of three college lists from a CollegeResult passed in the launching Intent, and lets
 * the user switch between them from a drop-down. initData reads the result and the "num" extra,
 * sets the ll_more label and fills listview through showSprintCollege, showSuitCollege or
 * showGuaranteedCollege. It then builds mLists from headline. Clicking ll_more builds a popup of
 * mLists; picking an entry writes it into the label, and the label text decides which list is
 * shown. Tapping a row opens CollegeDetailsActivity with the row's id plus the major and key
 * extras read in initData.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.CollegeResult;
import com.melvozo.student.logic.model.CollegeStyle;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 院校匹配结果
 */


public class CollegeResultActivity extends BaseActivity {
    @Bind(R.id.headbar_right_container)
    LinearLayout headbar_right_container;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ll_more)
    CheckBox ll_more;
    private CollegeStyle mCollegeStyle;
    private CustomPopWindow mListPopWindow;
    private List<String> mLists;
    private List<CollegeResult> mList = null;
    /**
     * Set only in initData. Every show method reads its lists, so none of them may run before
     * initData has found a non-null result.
     */
    CollegeResult mResult = null;
    /**
     * The values "1", "2" and "3" select the sprint, suit and guaranteed list on first display.
     */
    private String num = null;
    @Bind(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    /**
     * Rebuilt by initSelectPopup on every ll_more click and dismissed after each pick.
     */
    PopupWindow Popup;
    private List<CollegeResult.GuaranteedBean> mGuaranteedBeen = null;
    private QuickAdapter<CollegeResult.SprintBean> mSprintBeanAdapter =null;
    private QuickAdapter<CollegeResult.SuitBean> mSuitBeanAdapter =null;
    private QuickAdapter<CollegeResult.GuaranteedBean> mGuaranteedBeanAdapter = null;
    /**
     * Passed to FlowTagHelper.addTags together with each row's tag text.
     */
    String []drawbleArr = null;
    /**
     * Three labels in the order sprint, suit, guaranteed. TestData copies them into mLists for the
     * popup.
     */
    private String[] headline = null;
    private QuickAdapter<String> arrayAdapter =null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_college_result;
    }

    @Override
    public void initData() {
        // When the extra is absent, nothing else in initData runs: the list stays empty and the
        // right header container stays visible.
        mResult = getIntent().getParcelableExtra(CollegeResult.TAG);
        if (mResult != null){
            headbar_right_container.setVisibility(View.GONE);
            major = getIntent().getStringExtra("major1");
            key  = getIntent().getStringExtra("key");
            num = getIntent().getStringExtra("num");

            // The label set here must match the strings that showData and the popup compare
            // against, or later switching finds no list.
            if ("1".equals(num)){
                ll_more.setText("冲刺院校");
                showSprintCollege();
                headline = new String[]{"冲刺院校","适中院校","保底院校"};
            }else if ("2".equals(num)){
                ll_more.setText("适中院校");
                showSuitCollege();
                headline = new String[]{"冲刺院校","适中院校","保底院校"};
            }else if ("3".equals(num)){
                ll_more.setText("保底院校");
                showGuaranteedCollege();
                headline = new String[]{"冲刺院校","适中院校","保底院校"};
            }
            // Assigned after the show method has built its adapter. The rows read drawbleArr only
            // when convert runs for each row, not when the adapter is created.
            drawbleArr = getResources().getStringArray(R.array.tag1_arreg);
            // Relies on headline having been set by one of the three branches above.
            TestData();
        }
    }

     /**
      * Builds a fresh adapter over the guaranteed list and replaces both the adapter and the item
      * click listener of listview, so switching lists drops the previous rows and their click
      * mapping.
      */
     final  void showGuaranteedCollege() {
        mGuaranteedBeanAdapter =  new QuickAdapter<CollegeResult.GuaranteedBean>(context, R.layout.activity_art_college_item) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeResult.GuaranteedBean item, int position) {
                ImageLoader.display(item.getLogo(), (ImageView) holder.getView(R.id.hot_college_item_img));
                TextView name = (TextView) holder.getView(R.id.art_college_schoolname);
                name.setText(item.getSchool_name());
                // The tag text is the nature name, a space, the art tags and a trailing comma. For
                // example, nature "A" with tags "x,y" gives "A x,y,".
                FlowTagHelper.addTags(context, getLayoutInflater(), (FlowLayout) holder.getView(R.id.hot_college_tag), item.getSchool_nature_name() + " " + item.getArt_tags() + ",", drawbleArr);
            }
        };
        /**
         * 设置适配器
         */
        listview.setAdapter(mGuaranteedBeanAdapter);
        mGuaranteedBeanAdapter.addAll(mResult.getGuaranteed());
         // The empty view is registered only when this list has no items. Once registered,
         // ListView shows it only while the current adapter is empty.
         if (mResult.getGuaranteed().size() == 0){
             listview.setEmptyView(emptyLayout);
         }
         listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The click position indexes straight into mResult's guaranteed list. This
                 // matches the adapter because the adapter was filled from the same list.
                 ids = mResult.getGuaranteed().get(position).getId();
                 showClickBlack(ids);
             }
         });
    }

        /*
      这是点击跳转院校详情页
      */
    final  void showClickBlack(int id) {
        // The id travels as a string under "ids". major and key are forwarded exactly as initData
        // read them, so they are null if those extras were missing.
        Intent intent = new Intent(CollegeResultActivity.this , CollegeDetailsActivity.class);
        intent.putExtra("ids", String.valueOf(id));
        intent.putExtra("major1",major);
        intent.putExtra("key",key);
        startActivity(intent);
    }

    /**
     * Same steps as showGuaranteedCollege, over the suit list.
     */
    final  void showSuitCollege() {
        mSuitBeanAdapter = new QuickAdapter<CollegeResult.SuitBean>(context, R.layout.activity_art_college_item) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeResult.SuitBean item, int position) {
                ImageLoader.display(item.getLogo(), (ImageView) holder.getView(R.id.hot_college_item_img));
                TextView name = (TextView) holder.getView(R.id.art_college_schoolname);
                name.setText(item.getSchool_name());
                FlowTagHelper.addTags(context, getLayoutInflater(), (FlowLayout) holder.getView(R.id.hot_college_tag), item.getSchool_nature_name() + " " + item.getArt_tags() + ",", drawbleArr);
            }
        };
        /**
         * 设置适配器
         */
        listview.setAdapter(mSuitBeanAdapter);
        mSuitBeanAdapter.addAll(mResult.getSuit());
        if (mResult.getSuit().size() == 0){
            listview.setEmptyView(emptyLayout);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps into getSuit(), the list this adapter was filled from.
                ids = mResult.getSuit().get(position).getId();
                showClickBlack(ids);
            }
        });
    }

   /**
    * Same steps as showGuaranteedCollege, over the sprint list.
    */
   final  void showSprintCollege() {

        mSprintBeanAdapter = new QuickAdapter<CollegeResult.SprintBean>(context, R.layout.activity_art_college_item) {
            @Override
            protected void convert(QuickViewHolder holder, CollegeResult.SprintBean item, int position) {
                ImageLoader.display(item.getLogo(), (ImageView) holder.getView(R.id.hot_college_item_img));
                TextView name = (TextView) holder.getView(R.id.art_college_schoolname);
                name.setText(item.getSchool_name());
                FlowTagHelper.addTags(context, getLayoutInflater(), (FlowLayout) holder.getView(R.id.hot_college_tag), item.getSchool_nature_name() + " " + item.getArt_tags() + ",", drawbleArr);
            }
        };
        listview.setAdapter(mSprintBeanAdapter);
        mSprintBeanAdapter.addAll(mResult.getSprint());
        if (mResult.getSprint().size() == 0){
            listview.setEmptyView(emptyLayout);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps into getSprint(), the list this adapter was filled from.
                ids = mResult.getSprint().get(position).getId();
                showClickBlack(ids);
            }
        });
    }
    /**
     * The left header button closes the screen. ll_more rebuilds the popup on every click and then
     * shows it below the checkbox unless it is already showing.
     */
    @OnClick({R.id.headbar_left_btn_container, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.ll_more:
                initSelectPopup(mLists, ll_more);
                if (Popup != null && !Popup.isShowing()){
                    Popup.showAsDropDown(ll_more, 0,0 );
                }
                break;
        }
    }

    /**
     * Inflates pop_list1 and lists the given labels. The popup width is taken from box at call
     * time, which is after layout since the call comes from a click.
     */
    private void initSelectPopup(final List<String> list , final  CheckBox box) {
        View doneMenu = getLayoutInflater().inflate(R.layout.pop_list1, null);
        ListView recycler_view = (ListView) doneMenu.findViewById(R.id.recyclerView);
        arrayAdapter =  new QuickAdapter<String>(context, R.layout.popup_text_item1, list) {
            @Override
            protected void convert(QuickViewHolder holder, String item, int position) {
                TextView head = (TextView) holder.getView(R.id.text);
                head.setText(item);
            }
        };
        recycler_view.setAdapter(arrayAdapter);
        recycler_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  // The chosen label is written into box first. In the call from onClick, box is
                  // ll_more, so the checks below read the text just set: the list is chosen by
                  // label, and all three positions run the same lookup.
                  String s = list.get(position);
                box.setText(s);
                switch (position){
                    case 0:
                        if ("冲刺院校".equals(ll_more.getText().toString().trim())){
                            showSprintCollege();
                        }else if ("适中院校".equals(ll_more.getText().toString().trim())){
                            showSuitCollege();
                        }else if ("保底院校".equals(ll_more.getText().toString().trim())){
                            showGuaranteedCollege();
                        }
                        break;
                    case 1:
                        if ("冲刺院校".equals(ll_more.getText().toString().trim())){
                            showSprintCollege();
                        }else if ("适中院校".equals(ll_more.getText().toString().trim())){
                            showSuitCollege();
                        }else if ("保底院校".equals(ll_more.getText().toString().trim())){
                            showGuaranteedCollege();
                        }
                        break;
                    case 2:
                        if ("冲刺院校".equals(ll_more.getText().toString().trim())){
                            showSprintCollege();
                        }else if ("适中院校".equals(ll_more.getText().toString().trim())){
                            showSuitCollege();
                        }else if ("保底院校".equals(ll_more.getText().toString().trim())){
                            showGuaranteedCollege();
                        }
                        break;

                }
                // The popup closes after every pick, even if no label matched.
                Popup.dismiss();
            }
        });


        Popup = new PopupWindow(doneMenu, box.getWidth() ,ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable bg_select_pop = ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(bg_select_pop);
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        DisplayMetrics dm1 = getResources().getDisplayMetrics();
        int screenHeight = dm1.heightPixels;
        // Height is a sixth of the screen height in pixels. For example, 1920 gives 1 * 1920 / 6 =
        // 320; integer division drops any remainder.
        int ratio = 1;
        int popupHeight = ratio * screenHeight / 6;
        Popup.setHeight(popupHeight);
        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
            }
        });
    }

    /**
     * Inflates pop_list, fills it through handleListView and shows it as a full-size
     * CustomPopWindow anchored below ll_more.
     */
    private void showPopListView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);

        //处理popWindow 显示内容
        handleListView(contentView);
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAsDropDown(ll_more, 0, 0);
    }

    private void handleListView(View contentView) {
        ListView recyclerView = (ListView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置适配器
        MyPopAdapter adapter = new MyPopAdapter(headline, CollegeResultActivity.this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every position calls showData, which decides by the current ll_more label and
                // not by the tapped entry.
                switch (position){
                    case 0:
                        showData();
                        break;
                    case 1:
                        showData();
                        break;
                    case 2:
                        showData();
                        break;
                }
            }
        });
    }
    /**
      显示数据
      */
    final  void showData(){

        // Text that matches none of the three labels leaves the current list unchanged.
        if ("冲刺院校".equals(ll_more.getText().toString().trim())){
            showSprintCollege();
        }else if ("适中院校".equals(ll_more.getText().toString().trim())){
            showSuitCollege();
        }else if ("保底院校".equals(ll_more.getText().toString().trim())){
            showGuaranteedCollege();
        }

    }
    /**
     * Holds the id of the last tapped row and is overwritten on each tap.
     */
    int ids = 0;
    /**
     * key and major come from the Intent in initData and are passed on to the detail screen.
     */
    private String key;
    private String major;
    /*
    筛选的数据
     */
    private void TestData() {
        // Builds a new list on each call. Its only caller is initData, after headline is set.
        mLists = new ArrayList<>();
        for (int i = 0 ; i<headline.length ; i++){
            mLists.add(headline[i]);
        }
    }
}
