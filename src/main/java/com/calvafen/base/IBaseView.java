/*
 * Setup hooks a base screen calls, plus the layout resource it inflates.
 */
package com.calvafen.base;

public interface IBaseView {
    void initData();

    void initListener();

    void initView();

    int getLayoutResId();
}
