/*
 * Shows a grid of six favorite categories and opens the matching favorites list when one is
 * tapped. initData pairs the titles and images arrays by index inside a PictureAdapter, so the tap
 * position i selects the switch case with the same index. Most categories go to
 * CollectListActivity with a title and an item_type string. The college entry goes to
 * CollectAbroadCollegeActivity with only a title, and the art-exam entry goes to
 * ArtCollectActivity. The static start method launches this screen for a result, and the header
 * back button finishes it.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.abroad.CollectAbroadCollegeActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity  {

    /**
     * Labels by grid position; index i here, the icon at images[i] and switch case i must stay
     * aligned, so reordering one array means reordering all three.
     */
    private String[] titles = {"伴考","院校","艺考","专业","志愿","自主招生"};
    private int[] images = {R.mipmap.bankaoicon2x,R.mipmap.yuanxiaonicon2x,R.mipmap.yikaoicon2x,
            R.mipmap.zhuanyeicon2x,R.mipmap.zhiyuanicon2x,R.mipmap.zizhuzhaoshnegiconn2x};
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initData() {
        PictureAdapter adapter = new PictureAdapter(titles,images,context);
        gridview.setAdapter(adapter);
        headbar_title.setText("我的收藏");
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        Intent intent = new Intent(MyCollectActivity.this,CollectListActivity.class);
                        intent.putExtra("title","伴考");
                        // item_type is sent as a string; position 0 sends "1", and positions 2 to
                        // 5 send their position plus one, e.g. position 3 sends "4".
                        intent.putExtra("item_type","1");
                        startActivity(intent);
                        break;
                    case 1:
                        // No item_type extra is sent for this category.
                        Intent intent1 = new Intent(MyCollectActivity.this, CollectAbroadCollegeActivity.class);
                        intent1.putExtra("title","院校");
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(MyCollectActivity.this, ArtCollectActivity.class);
                        intent2.putExtra("title","艺考");
                        intent2.putExtra("item_type","3");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(MyCollectActivity.this,CollectListActivity.class);
                        intent3.putExtra("title","专业");
                        intent3.putExtra("item_type","4");
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4= new Intent(MyCollectActivity.this,CollectListActivity.class);
                        intent4.putExtra("title","志愿");
                        intent4.putExtra("item_type","5");
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5= new Intent(MyCollectActivity.this,CollectListActivity.class);
                        intent5.putExtra("title","自主招生");
                        intent5.putExtra("item_type","6");
                        startActivity(intent5);
                        break;
                }
            }
        });
    }

    /**
     * Only the header's back container is bound; tapping it closes the screen without setting a
     * result.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
               finish();
                break;

        }
    }

    public static void start(BaseActivity baseActivity, Intent intent){
        Intent intent1 = new Intent(baseActivity,MyCollectActivity.class);
        // Extras from the caller's intent are copied onto the new intent when it is given; a null
        // intent launches with no extras.
        if (intent != null){
            intent1.putExtras(intent);
        }
        // Uses request code 0, which the caller sees in onActivityResult when this screen
        // finishes.
        baseActivity.startActivityForResult(intent1,0);
    }
}
