package com.calvafen.cloudcabinet.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.calvafen.cloudcabinet.MainApplication;
import com.calvafen.cloudcabinet.db.entity.LoginAccountEntity;
import com.calvafen.cloudcabinet.db.entity.SystemMessageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 68: the database opens through the shipped AppDatabase_Impl, as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final AppDatabase db = AppDatabase.getInstance(MainApplication.getInstance());

    @Test
    public void systemMessagesAreStoredPerAccountAndMarkedRead() {
        db.systemMessage().insertItem(message("m1", "13800000001", "2024-01-02 10:00:00"));
        db.systemMessage().insertItem(message("m2", "13800000001", "2024-01-03 10:00:00"));
        db.systemMessage().insertItem(message("m3", "13900000002", "2024-01-04 10:00:00"));

        List<SystemMessageEntity> all = await(db.systemMessage().unreadMessage("13800000001"));
        assertEquals(2, all.size());
        assertEquals("m2", all.get(0).getMessageId());
        assertEquals("desc m1", all.get(1).getDesc());
        assertEquals(Integer.valueOf(2), await(db.systemMessage().queryUnreadMessageNum("13800000001")));

        assertEquals(1, db.systemMessage().setMessageIsRead("m1", "13800000001"));
        assertEquals(Integer.valueOf(1), await(db.systemMessage().queryUnreadMessageNum("13800000001")));
        assertEquals(1, await(db.systemMessage().isReadMessage("13800000001")).size());

        db.systemMessage().deleteAll("13800000001");
        assertEquals(0, await(db.systemMessage().unreadMessage("13800000001")).size());
        assertEquals(1, await(db.systemMessage().unreadMessage("13900000002")).size());
    }

    @Test
    public void loginAccountIsRemembered() {
        LoginAccountEntity entity = new LoginAccountEntity();
        entity.setId(1);
        entity.setMobile("13800000001");
        entity.setPassword("secret");
        db.loginAccount().insertItem(entity);

        LoginAccountEntity saved = await(db.loginAccount().queryAccountInfo());
        assertEquals("13800000001", saved.getMobile());
        assertEquals("secret", saved.getPassword());
    }

    private static SystemMessageEntity message(String id, String account, String time) {
        SystemMessageEntity entity = new SystemMessageEntity();
        entity.setMessageId(id);
        entity.setAccount(account);
        entity.setType(9);
        entity.setTime(time);
        entity.setIsRead(0);
        entity.setDesc("desc " + id);
        return entity;
    }

    /**
     * Room computes LiveData off the main thread and posts it to the main looper.
     */
    private static <T> T await(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        liveData.observeForever(value::set);
        long end = System.currentTimeMillis() + 10_000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return value.get();
    }
}
