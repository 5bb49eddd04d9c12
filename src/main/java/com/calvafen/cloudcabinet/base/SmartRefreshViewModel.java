/*
 * Base view model for SmartRefreshFragment: subclasses fetch data in getListData according to the
 * request type and publish it through listData.
 */
package com.calvafen.cloudcabinet.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.base.BaseViewModel;

import java.util.ArrayList;

public abstract class SmartRefreshViewModel<T> extends BaseViewModel {


    public SmartRefreshViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds no value at first, so observers are first called only when a subclass sets a list.
     */
    public MutableLiveData<ArrayList<T>> listData = new MutableLiveData<>();

    public abstract void getListData(int requestType);
}
