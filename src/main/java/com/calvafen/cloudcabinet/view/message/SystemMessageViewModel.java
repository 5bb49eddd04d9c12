/*
 * Exposes the current account's system messages as two LiveData queries, unread and read, and
 * forwards read-marking and deletion to the systemMessage DAO. The account comes from
 * SPUtils.getAccount(). The two queries capture it once in the constructor, while the write
 * methods read it at each call. The message list pages do not use return values; they reflect
 * every write only through these LiveData queries.
 */
package com.calvafen.cloudcabinet.view.message;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.calvafen.base.BaseViewModel;
import com.calvafen.cloudcabinet.db.AppDatabase;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;
import com.calvafen.utils.SPUtils;

import java.util.List;

public class SystemMessageViewModel extends BaseViewModel {

    public final LiveData<List<SystemMessageEntity>> unreadMsg;
    public final LiveData<List<SystemMessageEntity>> isReadMsg;
    private AppDatabase mDb;

    public SystemMessageViewModel(Application application) {
        super(application);
        mDb = AppDatabase.getInstance(application);
        // Both queries are bound to the account stored at construction time and are not rebuilt
        // for the life of this view model.
        unreadMsg = mDb.systemMessage().unreadMessage(SPUtils.getAccount());
        isReadMsg = mDb.systemMessage().isReadMessage(SPUtils.getAccount());

    }
    public void setIsReadMsg(String messageId){
        // The message id is combined with the current account, so only that account's row is
        // marked.
        mDb.systemMessage().setMessageIsRead(messageId,SPUtils.getAccount());
    }
    public void setMessageAllIsRead(){
        mDb.systemMessage().setMessageAllIsRead(SPUtils.getAccount());
    }
    public void deleteMessage(SystemMessageEntity entity){
        // Deletion takes the whole entity as shown in the adapter, with no account argument.
        mDb.systemMessage().deleteItem(entity);
    }
    public void deleteAllMessage(){
        // Only messages of the current account are passed for deletion, by account value.
        mDb.systemMessage().deleteAll(SPUtils.getAccount());
    }
}
