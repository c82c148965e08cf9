/*
 * Shows a searchable, letter-indexed list of high schools for the province, city and area passed
 * in the launching Intent, and hands the chosen school to the rest of the app. initData builds the
 * views, then requests the list from the server. The response fills the shared highSchoolList,
 * tags each school with the upper-cased first letter of its pinyin, sorts it and gives it to the
 * adapter. Typing in the search box re-filters that list, a side-bar letter scrolls to its
 * section, and tapping a row caches the school, posts an event and closes the screen.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.SideBar;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.NoDoubleClickListenerUtil;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.HighSchoolIndexAdapter;
import com.melvozo.student.logic.even.HighSchoolEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HighSchool;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.pinyin.CharacterParser;
import com.melvozo.student.tools.pinyin.PinyinComparator;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Acts as its own listener for search text, list taps and side-bar letters, so all three work on
 * the same highSchoolList and adapter.
 */
public class HighSchoolActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {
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
    @Bind(R.id.tv_attention)
    TextView tv_attention;
    /**
     * Created once in initView over highSchoolList; later results and filter output reach it only
     * through updateList.
     */
    HighSchoolIndexAdapter highSchoolAdapter;
    public static final String PHONE = "010-55501234";
    /**
     * TEXT embeds PHONE, which is what lets initView find the number with indexOf and make just
     * that part clickable.
     */
    public static final String TEXT = "找不到我的学校？点击“返回”换个“区”试试，您也可以联系客服“" + PHONE + "”";

    CharacterParser characterParser;
    PinyinComparator pinyinComparator;
    /**
     * Master list from the last server response; filterData reads it and, for an empty filter,
     * passes this same object to the adapter.
     */
    List<HighSchool> highSchoolList = new ArrayList<>();
    int query_floor = 1;
    boolean query_more = false;

    /**
     * Launches for a result with request code 0; callers supply province, city and area as extras
     * in data, which getSchoolData reads back.
     */
    public static void start(BaseActivity context, Intent data) {
        Intent intent = new Intent(context, HighSchoolActivity.class);
        if (data != null)
            intent.putExtras(data);
        context.startActivityForResult(intent, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_highschool;
    }

    @Override
    public void initData() {
        // initView must come first because it creates characterParser, pinyinComparator and
        // highSchoolAdapter, which the response callback uses.
        initView();

        getSchoolData();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {

        headbar_title.setText(R.string.title_highschool);
        headbar_left_btn_container.setVisibility(View.VISIBLE);

        SpannableStringBuilder ssb = new SpannableStringBuilder(TEXT);
        // start and end bound only the phone number inside TEXT, so only the number is underlined
        // and opens the dial dialog.
        int start = TEXT.indexOf(PHONE);
        int end = start + PHONE.length();
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                showDailDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling from super and then forces the underline on.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        ssb.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan, so
        // the number would not react.
        tv_attention.setMovementMethod(LinkMovementMethod.getInstance());
        tv_attention.setText(ssb);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        // The side bar shows the currently touched letter in mDialog.
        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);

        mStickListHeadersListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_line)));
        mStickListHeadersListView.setOnItemClickListener(this);

        highSchoolAdapter = new HighSchoolIndexAdapter(highSchoolList);
        mStickListHeadersListView.setAdapter(highSchoolAdapter);

        mClearEditText.addTextChangedListener(this);
    }

    /**
     * 弹出拨打客服电话的确认框
     */
    final void showDailDialog() {
        final DialogTwoBtn btn = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
        btn.show();
        btn.setTipsVisible(false);
        btn.setMessage("是否拨打电话\n" + PHONE);

        // The left button only closes the dialog; the right one opens the dialer.
        btn.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn.dismiss();
            }
        });
        btn.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so the user still confirms it there.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE));
                startActivity(intent);
                btn.dismiss();
            }
        });
    }

    /**
     * Keeps the schools whose name contains filterStr or whose pinyin starts with it. An
     * empty filter shows the full list.
     */
    private void filterData(String filterStr) {
        List<HighSchool> filterDateList = new ArrayList<HighSchool>();
        // Both checks below are case-sensitive String operations, so the filter has to match the
        // case of the name or of toPinyin's output.
        if (TextUtils.isEmpty(filterStr)) {
            // The adapter gets the master list itself here, not a copy, so the sort on the next
            // line reorders highSchoolList in place.
            filterDateList = highSchoolList;
        } else {
            filterDateList.clear();
            for (HighSchool sortModel : highSchoolList) {
                String name = sortModel.getSchool_name();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.toPinyin(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // Re-sorts the result so schools stay grouped in pinyin order under their section headers.
        Collections.sort(filterDateList, pinyinComparator);
        highSchoolAdapter.updateList(filterDateList);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; -1 means no section matched, and
        // the list is left where it is.
        int position = highSchoolAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mStickListHeadersListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (NoDoubleClickListenerUtil.isNotFastClick()) {
            HighSchool highSchool = (HighSchool) highSchoolAdapter.getItem(position);
            App.getInstance();
            // The chosen school leaves this screen through App.dataCache under "highschool" and a
            // HighSchoolEven on the default EventBus, not through a result Intent;
            // App.onDataChanged runs after onFinish.
            App.dataCache.put("highschool",highSchool);
            EventBus.getDefault().post(new HighSchoolEven(highSchool));
            onFinish();
            App.getInstance();
            App.onDataChanged();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every change to the search text; the before and after callbacks are not
        // needed for this.
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    private void getSchoolData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and such nulls go into the request map
        // as they are.
        String province = intent.getStringExtra("province");
        String city = intent.getStringExtra("city");
        String area = intent.getStringExtra("area");

        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        Logger.log(JsonUtils.toJson(map));
        HttpClient.request(ApiUrls.HIGH_SCHOOL_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // On failure the list stays empty; only the spinner is hidden and an error toast
                // shown.
                mProgressBar.setVisibility(View.GONE);
                QToast.toast(context, R.string.net_error_or_service_exception);
            }

            @Override
            public void onResponse(String body) {
                ApiModel result = JsonUtils.fromJson(body.toString(), ApiModel.class);
                // This local shadows the field, which is why the lines below qualify the field
                // with HighSchoolActivity.this.
                List<HighSchool> highSchoolList = JsonUtils.parseList(result.getData().toString(), HighSchool.class);
                // clear plus addAll keeps the same list object that the adapter and filterData
                // already hold, instead of swapping in a new one.
                HighSchoolActivity.this.highSchoolList.clear();
                HighSchoolActivity.this.highSchoolList.addAll(highSchoolList);
                for (HighSchool highSchool : HighSchoolActivity.this.highSchoolList) {
                    // The sort letter is the first character of the name's pinyin in upper case;
                    // for example, pinyin starting "beijing" gives "B". It is set on every school
                    // before the sort below.
                    String name = characterParser.toPinyin(highSchool.getSchool_name()).substring(0, 1).toUpperCase();
                    highSchool.setSortLetter(name);
                }
                Collections.sort(HighSchoolActivity.this.highSchoolList, pinyinComparator);
                // The spinner is hidden only after the list is sorted, just before the adapter is
                // refreshed.
                mProgressBar.setVisibility(View.GONE);
                highSchoolAdapter.updateList(HighSchoolActivity.this.highSchoolList);
            }
        }, map);

    }


    @OnClick(R.id.headbar_left_btn_container)
    public void modeSwitch(View view) {
        // Only the header back container is handled; it closes the screen without caching or
        // posting any school.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                onFinish();
                break;
        }
    }
}
