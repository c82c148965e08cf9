/*
 * Shows one of two tabs in a shared container, a problem list or a specialist list, switched by a
 * radio group. initData reads the type and types extras and picks the starting tab from types.
 * showFragment creates each tab's fragment on first use and after that only hides and shows the
 * fragments. curFragment tracks the visible tab so that activity results can be handed to it.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.HotSpecialistFragment;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.AskSpecialistFragment.RecommendiWenTiFragment;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.ProblemSearchActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;

/**
 * 最近的wenti(老师也是)
 */
public class RecommendIssueActivity extends BaseActivity {

    @Bind(R.id.radiogroup)
    RadioGroup radioGroup;

    @Bind(R.id.issue_rbtn)
    RadioButton issue_rbtn;

    @Bind(R.id.hot_rbtn)
    RadioButton hot_rbtn;

    @Bind(R.id.text1)
    TextView text1;

    /**
     * type matters only as null or non-null, because it decides the argument given to the problem
     * fragment. types picks the starting tab.
     */
    private String type;
    private String types;

    private FragmentManager fragmentManager;

    /**
     * The tab last shown; it receives the forwarded activity results.
     */
    private Fragment curFragment;
    private RecommendiWenTiFragment mWenTiFragment = null;
    private HotSpecialistFragment mSpecialistFragment = null;
    private LookProblemFragment mLookProblemFragment = null;
    private LookSpecialistFragment mLookSpecialistFragment = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_issue;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        types = getIntent().getStringExtra("types");

        // Every change of the checked radio button runs showFragment for the new button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showFragment(checkedId);
            }
        });


        // A types value of "2" starts on the specialist tab, while "1" or any other value starts
        // on the problem tab. check fires the listener only when the checked id actually changes.
        // The explicit showFragment call therefore still shows the tab when it was already
        // checked. When the listener did fire, the second call finds the fragment and just shows
        // it again.
        switch (types) {
            case "1":
                radioGroup.check(R.id.issue_rbtn);//会回调上面的listener
                showFragment(R.id.issue_rbtn);
                break;
            case "2":
                radioGroup.check(R.id.hot_rbtn);//会回调上面的listener
                showFragment(R.id.hot_rbtn);
                break;
            default:
                radioGroup.check(R.id.issue_rbtn);//会回调上面的listener
                showFragment(R.id.issue_rbtn);
                break;
        }


    }

    final void showFragment(int checkId) {


        // The manager and both fragments are looked up lazily. Finding fragments by tag reuses any
        // that the FragmentManager restored, such as after recreation, instead of adding
        // duplicates.
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        if (mLookProblemFragment == null) {
            mLookProblemFragment = (LookProblemFragment) fragmentManager.findFragmentByTag("look_problem");
        }
        if (mLookSpecialistFragment == null) {
            mLookSpecialistFragment = (LookSpecialistFragment) fragmentManager.findFragmentByTag("look_specialist");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each transaction first hides every existing tab, so at most one is visible once it
        // commits.
        hideFragments(transaction);

        switch (checkId) {
            //推荐的问题
            case R.id.issue_rbtn:
                if (mLookProblemFragment == null) {
                    mLookProblemFragment = new LookProblemFragment();
                    Bundle mBundle = new Bundle();
                    // A null type gives the fragment "1" and any non-null type gives "2"; for
                    // example, type "5" still yields "2".
                    mBundle.putString("type", type == null ? "1" : "2");// type有2种。
                    mLookProblemFragment.setArguments(mBundle);
                    // This tag matches the one looked up above, so a restored fragment can be
                    // found again.
                    transaction.add(R.id.social_container, mLookProblemFragment, "look_problem");
                } else {
                    transaction.show(mLookProblemFragment);
                }
                curFragment = mLookProblemFragment;
                break;
            //推荐的老师
            case R.id.hot_rbtn:
                if (mLookSpecialistFragment == null) {
                    mLookSpecialistFragment = new LookSpecialistFragment();
                    transaction.add(R.id.social_container, mLookSpecialistFragment, "look_specialist");
                } else {
                    transaction.show(mLookSpecialistFragment);

                }
                curFragment = mLookSpecialistFragment;
                break;

            default:
                break;
        }
        // commit runs later, but the fields are already set. A second call before it runs
        // therefore shows the fragment rather than adding it again.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results go to the tab last shown, and nothing happens if no tab has been shown yet.
        if (curFragment != null) {
            curFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mLookProblemFragment != null) {
            transaction.hide(mLookProblemFragment);
        }
        if (mLookSpecialistFragment != null) {
            transaction.hide(mLookSpecialistFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.headbar_left_btn, R.id.headbar_right_btn_container, R.id.text1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn:
                finish();
                break;
            case R.id.headbar_right_btn_container:
                // The header right button opens the problem search screen.
                startActivity(new Intent(context, ProblemSearchActivity.class));
                break;
            case R.id.text1:
                // Switches to the specialist tab directly. check then runs showFragment again
                // through the listener if the checked tab changes, which only shows the same
                // fragment once more.
                showFragment(R.id.hot_rbtn);
                radioGroup.check(R.id.hot_rbtn);//会回调上面的listener
                break;
        }
    }


}
