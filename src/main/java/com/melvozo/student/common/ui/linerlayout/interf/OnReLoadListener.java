package com.melvozo.student.common.ui.linerlayout.interf;

/**
 * 加载接口监听
 */
public interface OnReLoadListener {
	// 重新加载数据
	void onReload();

}
