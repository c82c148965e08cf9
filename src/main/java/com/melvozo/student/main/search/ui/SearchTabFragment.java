package com.melvozo.student.main.search.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melvozo.common.base.BaseLoadFragment;

/**
 * Every search tab extends this so the activity can push a new keyword.
 */
public abstract class SearchTabFragment extends BaseLoadFragment {
    // Counts started searches so that only the latest response is applied.
    protected int mRequestSeq;

    public abstract void setKeyword(String keyword);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
