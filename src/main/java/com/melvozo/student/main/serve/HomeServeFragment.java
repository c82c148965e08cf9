/*
 * Inflates the message layout and adds no behaviour beyond the base fragment's own view setup.
 */
package com.melvozo.student.main.serve;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melvozo.common.base.BaseFragment;
import com.melvozo.student.R;

public class HomeServeFragment extends BaseFragment {

    @Override
    protected int getContentView() {

        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
