/*
 * Hosts a social screen with an avatar, a radio group that switches between two child fragments in
 * one container, and header and fab buttons. onCreateView binds the views, routes radio changes to
 * showFragment, and selects the article tab. showFragment creates each child the first time its
 * tab is chosen and adds it to the container. After that it hides both children and shows the
 * chosen one, so each child keeps its state in the child fragment manager. onViewClicked opens
 * activities based on the clicked id and the checked tab, and onDestroyView releases the bindings.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.social.ClubSearchActivity;
import com.melvozo.student.logic.activity.social.HBBSearchActivity;
import com.melvozo.student.logic.activity.social.PersonalCenterActivity;
import com.melvozo.student.logic.activity.social.WriteHBBActivity;
import com.melvozo.student.logic.fragment.social.ClubFragment;
import com.melvozo.student.logic.fragment.social.HBBFragment;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.UserManager;

public class SocialFragment extends BaseUnmengFragment {

    @Bind(R.id.user_header_img)
    RoundedImageView userHeaderImg;
    @Bind(R.id.social_radiogroup)
    RadioGroup radioGroup;
    @Bind(R.id.social_article)
    RadioButton articleButton;
    @Bind(R.id.social_container)
    FrameLayout frameLayout;
    private FragmentManager fragmentManager;
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Cached so that selecting a tab again reuses the same child instance instead of adding a new
     * one.
     */
    private HBBFragment hbbFragment = null;
    private ClubFragment clubFragment = null;

    public SocialFragment() {
    }

    @Override
    public void onResume() {
        // The avatar is reloaded on every resume, so a picture changed elsewhere appears when the
        // user returns. A current user must exist, because its path is read without a null check.
        ImageLoader.display(UserManager.getCurrentUser().getPicRealPath(), userHeaderImg);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social, container, false);
        ButterKnife.bind(this, view);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showFragment(checkedId);
            }
        });

        // check may itself fire the listener. The explicit call stays correct either way, because
        // a second call finds hbbFragment already created and only hides and re-shows it.
        radioGroup.check(R.id.social_article);
        showFragment(R.id.social_article);

        return view;
    }


    /**
     * position is a radio button id, not an index.
     */
    final void showFragment(int position) {
        if(fragmentManager==null){
            fragmentManager = getChildFragmentManager();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both existing children are hidden first, so only the selected one is visible after
        // commit.
        hideFragments(transaction);
        switch (position) {
            case R.id.social_article:
                if(hbbFragment==null){
                    hbbFragment = new HBBFragment();
                    transaction.add(R.id.social_container, hbbFragment);
                }else {
                    transaction.show(hbbFragment);
                }
                break;
            case R.id.msocial_club:
                if(clubFragment==null){
                    clubFragment = new ClubFragment();
                    transaction.add(R.id.social_container, clubFragment);
                }else {
                    transaction.show(clubFragment);
                }
                break;
            // An unknown id only hides the children and leaves the container empty.
            default:
                break;
        }
        // commit is asynchronous, so the add or show takes effect when the manager runs the
        // transaction.
        transaction.commit();//提交
    }

    /**
     * Children not created yet are skipped, since hiding needs an added fragment.
     */
    private void hideFragments(FragmentTransaction transaction){
        if(hbbFragment != null){
            transaction.hide(hbbFragment);
        }
        if(clubFragment != null){
            transaction.hide(clubFragment);
        }
    }

    private void showFunction(Fragment position) {
    }

    @OnClick({R.id.user_header_img, R.id.headbar_left_btn_container, R.id.fab, R.id.headbar_right_btn_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_header_img:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.fab:
                Intent intent = new Intent(getActivity(), WriteHBBActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.headbar_right_btn_container:
                // The search screen follows the checked tab; when neither tab is checked, the
                // button does nothing.
                if (radioGroup.getCheckedRadioButtonId() == R.id.social_article) {
                    startActivity(new Intent(getActivity(), HBBSearchActivity.class));
                } else if(radioGroup.getCheckedRadioButtonId() == R.id.msocial_club){
                    startActivity(new Intent(getActivity(), ClubSearchActivity.class));
                }
                break;
            case R.id.headbar_left_btn_container:
                // The left header button closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound fields so they do not point at the destroyed
        // view.
        ButterKnife.unbind(this);
    }

}
