/*
 * Screen actions a view model can request, each delivered as an event through the LiveData
 * returned by getActionLiveData.
 */
package com.calvafen.base;

import androidx.lifecycle.MutableLiveData;

import com.calvafen.events.BaseActionEvent;

public interface IViewModelAction {

    void showLoading();

    void showLoadingDialog();

    void showLoadingDialog(String msg);

    void dismissLoading();

    void showToast(String msg);

    void finish();

    void finishWithResultOk();

    void showNoData();

    void showNoNet();

    void showContent();

    void showError();

    MutableLiveData<BaseActionEvent> getActionLiveData();
}
