/*
 * Overlays a loading, empty or error view on ordinary child views inside a RelativeLayout and
 * switches which of them is visible. Every public show method goes through switchState, which
 * hides the other status views, toggles all tracked content children together, and then shows the
 * requested status view. Status views are inflated only on first use, tagged, and added with one
 * shared centered full-size LayoutParams. The addView override reads those tags to keep status
 * views out of the content list.
 */
package com.melvozo.student.common.ui.linerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.linerlayout.interf.OnReLoadListener;

import java.util.ArrayList;
import java.util.List;

public class StatueLayout extends RelativeLayout {

	// 内容页面的视图对象
	private List<View> views;
	// 加载页面的视图对象
	private View viewLoading;
	// 错误页面的视图对象
	private View viewError;
	// 空页面的视图对象
	private View viewEmpty;

	/**
	 * Shared by all three status views: full width and height, centered in this layout.
	 */
	private LayoutParams layoutParams;

	private LayoutInflater inflater;

	// 视图切换Statue
	enum Statue {
		LOADING, EMPTY, CONTENT, ERROR;
	}

	/**
	 * A child whose tag equals one of these is treated as a status view, and addView leaves it out
	 * of the content list.
	 */
	public static final String TAG_LOADING = "loading";

	public static final String TAG_CONTENT = "content";

	public static final String TAG_EMPTY = "empty";

	public static final String TAG_ERROR = "error";

	private OnReLoadListener onReLoadListener;

	/**
	 * Both shorter constructors chain to the three-argument one, so initView runs for every
	 * instance.
	 */
	public StatueLayout(Context context) {
		this(context, null);
	}

	public StatueLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StatueLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Must run before any child is added, because addView appends to views; the constructor calls
	 * it right after super.
	 */
	private void initView() {
		this.views = new ArrayList<View>();
		inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	/**
	 * 设置加载视图
	 */
	private void setLoadingView() {
		if (viewLoading == null) {
			// The tag is set before addView below so the override recognises this as a status
			// view; otherwise it would be shown and hidden along with the content.
			viewLoading = inflater.inflate(R.layout.statue_loading, null);
			viewLoading.setTag(TAG_LOADING);
			viewLoading.requestLayout();
			addView(viewLoading, layoutParams);
		} else {
			// Later calls reuse the view added the first time instead of inflating another copy.
			viewLoading.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置空页面视图
	 * 
	 * @param defaultResource
	 *            默认图片资源
	 * @param Info
	 *            提示信息
	 */
	private void setEmptyView(int defaultResource, String Info) {
		if (viewEmpty == null) {
			viewEmpty = inflater.inflate(R.layout.statue_empty, null);
			viewEmpty.setTag(TAG_EMPTY);
			viewEmpty.requestLayout();
			addView(viewEmpty, layoutParams);
		} else {
			viewEmpty.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置错误页面视图
	 * 
	 * @param defaultResource
	 *            默认图片资源
	 * @param Info
	 *            提示信息
	 * @param btnText
	 *            按钮显示文字
	 * @param doBtnText
	 *            按钮提示信息
	 */
	private void setErrorView(int defaultResource, String Info, String btnText,
			String doBtnText) {
		if (viewError == null) {
			viewError = inflater.inflate(R.layout.statue_error, null);
			viewError.requestLayout();
			viewError.setTag(TAG_ERROR);
			addView(viewError, layoutParams);
		} else {
			viewError.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置内容视图
	 * 
	 * @param visibility
	 *            是否显示内容视图
	 */
	private void setContentView(boolean visibility) {
		// Content is set to GONE rather than INVISIBLE, so it takes no layout space while a status
		// view is up.
		for (View view : views) {
			view.setVisibility(visibility ? View.VISIBLE : View.GONE);
		}
	}

	public void showLoading() {
		switchState(Statue.LOADING, 0, null, null, null);
	}

	public void showError(int defaultResource, String Info, String btnText,
			String doBtnText, OnReLoadListener onReLoadListener) {
		this.onReLoadListener = onReLoadListener;
		switchState(Statue.ERROR, defaultResource, Info, btnText, doBtnText);
	}

	public void showEmpty(int defaultResource, String Info) {
		switchState(Statue.EMPTY, defaultResource, Info, null, null);
	}

	public void showContent() {
		switchState(Statue.CONTENT, 0, null, null, null);
	}

    public void showError(OnReLoadListener onReLoadListener) {
    	this.onReLoadListener = onReLoadListener;
        switchState(Statue.ERROR,0, null, null,null);
    }

    public void showEmpty() {
        switchState(Statue.EMPTY,0, null, null,null);
    }
	/**
	 * 切换布局
	 * 
	 * @param state
	 *            布局枚举对象
	 * @param defaultResource
	 *            默认图片资源
	 * @param Info
	 *            提示信息
	 * @param btnText
	 *            按钮显示文字
	 * @param doBtnText
	 *            事件处理按钮
	 */
	private void switchState(Statue state, int defaultResource, String Info,
			String btnText, String doBtnText) {
		// Each case hides the status views it does not show, and the hide helpers skip any view
		// not yet inflated. For example, showEmpty before any showLoading finds viewLoading null
		// and leaves it alone.
		switch (state) {
		case LOADING:
			hideEmptyView();
			hideErrorView();
			setContentView(false);
			setLoadingView();
			break;
		case EMPTY:
			hideErrorView();
			hideLoadingView();
			setContentView(false);
			setEmptyView(defaultResource, Info);
			break;
		case ERROR:
			hideEmptyView();
			hideLoadingView();
			setContentView(false);
			setErrorView(defaultResource, Info, btnText, doBtnText);
			break;
		// Only this case makes content visible again, and it hides all three status views.
		case CONTENT:
			hideEmptyView();
			hideLoadingView();
			hideErrorView();
			setContentView(true);
			break;
		}
	}

	/**
	 * 隐藏加载页面视图
	 */
	private void hideLoadingView() {
		if (viewLoading != null) {
			viewLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏空页面视图
	 */
	private void hideEmptyView() {
		if (viewEmpty != null) {
			viewEmpty.setVisibility(View.GONE);
		}
	}

	/**
	 * 隐藏错误页面视图
	 */
	private void hideErrorView() {
		if (viewError != null) {
			viewError.setVisibility(View.GONE);
		}
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
		// A child with no tag, or with any other tag, counts as content; only children passed to
		// this two-argument overload are tracked.
		if (child.getTag() == null
				|| (!child.getTag().equals(TAG_LOADING)
				&& !child.getTag().equals(TAG_EMPTY) 
						&& !child.getTag().equals(TAG_ERROR))) {
			views.add(child);
		}
	}
}
