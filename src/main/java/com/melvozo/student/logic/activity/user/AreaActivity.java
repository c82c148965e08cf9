/*
 * Lets the user pick a province, then a city, then a district from a list sorted by pinyin, with a
 * letter index and text filtering. Each level runs in its own AreaActivity. Level 1 uses a
 * built-in province list, and deeper levels request the children of the parent passed in the
 * "city" extra. A tap either returns the row as the activity result or caches it in App.areaCache
 * and starts the next level. At level 3 the whole pick is posted on EventBus, and the app then
 * either opens HighSchoolActivity or finishes the registered activity chain.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.task.CallbackTask;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.SideBar;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.CityIndexAdapter;
import com.melvozo.student.logic.even.AreaEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.ProvincesStr;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.pinyin.CharacterParser;
import com.melvozo.student.tools.pinyin.PinyinComparator;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 省市区选择
 * query_floor  值范围 1,2,3   代表查询省市区
 * query_more   查询一个还是多个
 */
public class AreaActivity extends BaseActivity implements TextWatcher,
        AdapterView.OnItemClickListener,
        SideBar.OnTouchingLetterChangedListener {
    /**
     * These view fields are filled by AreaActivity$$ViewBinder.bind and set to null by its unbind.
     */
    @Bind(R.id.clearEditText)
    ClearEditText mClearEditText;
    @Bind(R.id.stickListHeadersListView)
    StickyListHeadersListView mStickListHeadersListView;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sideBar)
    SideBar mSideBar;
    @Bind(R.id.progressBar)
    ProgressBar mProgressBar;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container)
    View headbar_left_btn_container;
    /*city 列表*/
    private List<City> cities = new ArrayList<>();
    /**
     * Built around the same cities list object, so in-place changes to cities reach the adapter.
     */
    private CityIndexAdapter cityAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area;
    }

    @Override
    public void initData() {
        // Must come before getCityData, because setResult uses the parser, comparator, adapter and
        // progress bar that initView sets up.
        initView();
        // Registers at the front of App's activity list, so finishActivities can close every level
        // of the chain together.
        App.getInstance().getActivityList().add(0, this);
        // Missing extras default to level 1 with a single-level pick.
        query_floor = getIntent().getIntExtra("query_floor", 1);
        query_more = getIntent().getBooleanExtra("query_more", false);
        from_where = getIntent().getStringExtra("from_where");
        getCityData();
    }

    private void initView() {
        headbar_title.setText(R.string.title_area);
        headbar_left_btn_container.setVisibility(View.VISIBLE);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // The side bar shows the touched letter in mDialog.
        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);
        mStickListHeadersListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_line)));
        mStickListHeadersListView.setOnItemClickListener(this);
        cityAdapter = new CityIndexAdapter(cities);
        mStickListHeadersListView.setAdapter(cityAdapter);
        mClearEditText.addTextChangedListener(this);
    }

    /**
     * 为ListView填充数据
     */

    private void filterData(String filterStr) {
        List<City> filterDateList = new ArrayList<>();

        // An empty filter reuses cities itself, so the sort below reorders the master list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = cities;
        } else {
            filterDateList.clear();
            for (City sortModel : cities) {
                String name = sortModel.getArea_name();
                // A row matches when its name contains the text anywhere or its pinyin starts with
                // it; both checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.toPinyin(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        cityAdapter.updateList(filterDateList);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; -1 means no section starts with
        // it, and the list is not scrolled.
        int position = cityAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mStickListHeadersListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is disabled to block repeated taps and enabled again after 1000 ms.
        view.setEnabled(false);
        // The adapter holds the current, possibly filtered list, so position indexes what is shown
        // rather than cities.
        City city = (City) cityAdapter.getItem(position);
        Intent intent = new Intent();
        // Combinations not handled below, such as level 2 without query_more, do nothing apart
        // from the re-enable at the end.
        if (query_floor == 1 && !query_more) {//查询一个就行了,直接返回
            intent.putExtra("city", city);
            setResult(RESULT_OK, intent);
            onFinish();
        } else if (query_floor == 1 && query_more) {//一级联动,查市
            intent.putExtra("query_floor", query_floor + 1);//查询层级 1 为省 2 为 市 3为区
            intent.putExtra("city", city);
            intent.putExtra("query_more", true);
            if (from_where != null) {
                intent.putExtra("from_where", from_where);
            }
            intent.setClass(this, AreaActivity.class);
            // The "province", "city" and "area" keys cached by successive levels are read back at
            // level 3.
            App.getInstance().areaCache.put("province", city);
            this.startActivityForResult(intent, 0);
        } else if (query_floor == 2 && query_more) {//二级联动
            intent.putExtra("query_floor", query_floor + 1);//查询层级 1 为省 2 为 市 3为区
            intent.putExtra("city", city);
            intent.putExtra("query_more", true);
            if (from_where != null) {
                intent.putExtra("from_where", from_where);
            }
            App.getInstance().areaCache.put("city", city);
            intent.setClass(this, AreaActivity.class);
            this.startActivityForResult(intent, 0);
        } else if (query_floor == 3 && query_more) {//三级联动
            intent.putExtra("query_floor", query_floor + 1);//查询层级 1 为省 2 为 市 3为区
            intent.putExtra("city", city);
            App.getInstance().areaCache.put("area", city);
            //发送回传数据
            EventBus.getDefault().post(new AreaEven(city, App.getInstance().areaTag));
            // Only the "register" and "setting" flows continue to HighSchoolActivity with the
            // three area codes; every other flow closes the chain.
            if ("register".equals(from_where) || "setting".equals(from_where)) {
                Intent intentSend = new Intent();
                // Requires that earlier levels cached "province" and "city"; a missing entry makes
                // getArea_code throw a NullPointerException.
                intentSend.putExtra("province", ((City) App.getInstance().areaCache.get("province")).getArea_code());
                intentSend.putExtra("city", ((City) App.getInstance().areaCache.get("city")).getArea_code());
                intentSend.putExtra("area", ((City) App.getInstance().areaCache.get("area")).getArea_code());
                intentSend.setClass(context, HighSchoolActivity.class);
                this.startActivity(intentSend);
            } else {
                App.getInstance().finishActivities();
            }
        }
        view.postDelayed(new CallbackTask<View>(view) {
            @Override
            public void run(View view) {
                if (view != null) {
                    view.setEnabled(true);
                }
            }
        }, 1000);
    }

    /**
     * The switch on the view id lets more header buttons share this handler; the left button
     * closes the screen through onFinish.
     */
    @OnClick({R.id.headbar_left_btn_container})
    public void modeSwitch(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit with the full current text, not only the changed part.
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // 1层 查省 2层 查市 3层 查区 一次查一层

    int query_floor = 1;
    /**
     * When true, a tap opens the next level instead of returning the row directly.
     */
    boolean query_more = false; //查询两层没
    /**
     * Passed on to each level and checked only at level 3 to choose the final step.
     */
    private String from_where;

    private void getCityData() {
        Logger.info(query_floor + "");
        Map<String, String> pm = new HashMap<>();
        if (query_floor == 1) {
            // Level 1 needs no request: the built-in province list is loaded synchronously.
            setResult(ProvincesStr.getProvinces());
        } else {
            String url = ApiUrls.cityListUrl;
            // Required here; if the "city" extra is missing, parentCity is null and the next line
            // throws.
            City parentCity = getIntent().getParcelableExtra("city");//上级城市数据
            // The parent's code is always sent under the key "province", even at level 3, where
            // the parent is a city.
            pm.put("province",parentCity.getArea_code());//省

            headbar_title.setText(parentCity.getArea_name());
            HttpClient.request(url, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall request, IOException e) {
                    // On failure the list stays empty and no fallback selection happens, unlike an
                    // empty successful response.
                    mProgressBar.setVisibility(View.GONE);
                    QToast.toast(context, R.string.net_error_or_service_exception);
                }

                @Override
                public void onResponse(String rs) {
                    // The response is parsed into ApiModel, then its data field is turned back
                    // into a string and parsed as a list of City.
                    ApiModel r = JsonUtils.toObject(rs.toString(), ApiModel.class);
                    List<City> list = JsonUtils.toList(
                            r.getData().toString(), City.class);
                    // An empty response makes setResult take the parent as the final pick.
                    setResult(list);
                }
            },pm);
        }
    }

    /**
     * An overload of Activity.setResult that takes a List. It refills cities in place so the
     * adapter's reference stays valid.
     */
    private void setResult(List<City> stringObjects) {
        cities.clear();
        cities.addAll(stringObjects);
        for (City cityModel : cities) {
            String pinyin = characterParser.toPinyin(cityModel.getArea_name());
            // The sort letter is the first pinyin character in upper case; for example, a name
            // whose pinyin begins with "shang" gets "S". A name with empty pinyin would make
            // substring throw.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            cityModel.setSortLetter(sortString);
        }
        Collections.sort(cities, pinyinComparator);
        mProgressBar.setVisibility(View.GONE);
        cityAdapter.updateList(cities);
        if (stringObjects == null || stringObjects.size() == 0) {
            // With no children, after 200 ms the parent from the "city" extra is cached as "city",
            // posted as the final pick, and every registered activity is finished.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    City city = getIntent().getParcelableExtra("city");
                    App.getInstance().areaCache.put("city", city);
                    //发送回传数据
                    EventBus.getDefault().post(new AreaEven(city, App.getInstance().areaTag));
                    App.getInstance().finishActivities();
                }
            }, 200);
        }
    }

    /**
     * Reads the asset file named by params[0] on a background thread, then replaces the list on
     * the UI thread.
     */
    class MyAsyncTask extends AsyncTask<Object, Integer, String> {
        private Context context;

        public MyAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            // An empty result stands for a read failure, and onPostExecute skips it.
            String result = "";
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(context.getResources()
                        .getAssets().open((String) params[0])))) {

                String line = "";
                while ((line = bufReader.readLine()) != null) result += line;
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!result.equals("")) {
                // Assigns a new list to cities instead of refilling it; the adapter receives that
                // list through updateList.
                cities = JsonUtils.toList(
                        result, City.class);
                for (City cityModel : cities) {
                    String pinyin = characterParser.toPinyin(cityModel.getArea_name());
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    cityModel.setSortLetter(sortString);
                }
                Collections.sort(cities, pinyinComparator);
                mProgressBar.setVisibility(View.GONE);
                cityAdapter.updateList(cities);
            }
        }

    }

    /**
     * Adds nothing to the base class's teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
