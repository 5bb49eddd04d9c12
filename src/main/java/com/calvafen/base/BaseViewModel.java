/*
 * Lets a view model drive common screen actions without holding a view. Each method wraps a
 * numeric action code, plus an optional message, in a BaseActionEvent and pushes it to one
 * LiveData that the screen observes through getActionLiveData.
 */
package com.calvafen.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.events.BaseActionEvent;

public class BaseViewModel extends AndroidViewModel implements IViewModelAction {
    protected String TAG = getClass().getSimpleName();
    protected MutableLiveData<BaseActionEvent> mActionLiveData = new MutableLiveData<>();
    public boolean isNoMoreData;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void showLoading() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(10);
        // setValue delivers at once but must be called on the main thread; the loading, dialog,
        // toast and finish methods all use it.
        mActionLiveData.setValue(baseActionEvent);
    }

    public void showLoadingDialog() {
        // Delegates with a null message.
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String msg) {
        BaseActionEvent baseActionEvent = new BaseActionEvent(1);
        baseActionEvent.setMessage(msg);
        mActionLiveData.setValue(baseActionEvent);
    }

    public void dismissLoading() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(2);
        mActionLiveData.setValue(baseActionEvent);
    }


    public void showToast(String msg) {
        BaseActionEvent baseActionEvent = new BaseActionEvent(3);
        baseActionEvent.setMessage(msg);
        mActionLiveData.setValue(baseActionEvent);
    }

    public void finish() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(4);
        mActionLiveData.setValue(baseActionEvent);
    }

    public void finishWithResultOk() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(5);
        mActionLiveData.setValue(baseActionEvent);
    }

    public void showNoData() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(12);
        // postValue may be called from any thread and is applied later on the main thread; if
        // several posts land before then, only the last reaches observers, so a quick showNoData
        // followed by showContent can surface only the content state.
        mActionLiveData.postValue(baseActionEvent);
    }

    public void showNoNet() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(11);
        mActionLiveData.postValue(baseActionEvent);
    }

    public void showContent() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(14);
        mActionLiveData.postValue(baseActionEvent);
    }

    public void showError() {
        BaseActionEvent baseActionEvent = new BaseActionEvent(13);
        mActionLiveData.postValue(baseActionEvent);
    }

    public MutableLiveData<BaseActionEvent> getActionLiveData() {
        return mActionLiveData;
    }
}
