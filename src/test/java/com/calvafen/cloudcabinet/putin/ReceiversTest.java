package com.calvafen.cloudcabinet.putin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetOrderListFragment;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetSiteFragment;
import com.calvafen.cloudcabinet.view.home.PutCloudRemarkPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Cabinets;
import standin.GatewayState;

/** Change an order's receiver phone; the courier's saved receiver phones. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends Screens {

    @Test
    public void changeTheReceiverPhoneOfAWaitingParcel() throws Exception {
        Cabinets.Order order = parcel("YG0001", "A01", "YT8000000001", "13988880001");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        Activity orders = open(main, main.findViewById(R.id.ll_dq), "PutCloudCabinetOrderActivity");
        RecyclerView sites = list((FragmentActivity) orders, PutCloudCabinetSiteFragment.class, 1);
        rows(sites, 1);
        tap(row(sites, 0));
        Activity list = AppHost.next(orders);
        RecyclerView rows = list((FragmentActivity) list, PutCloudCabinetOrderListFragment.class, 1);
        rows(rows, 1);
        Activity modify = open(list, row(rows, 0).findViewById(R.id.rtv_update_user), "ModifyPhoneActivity");

        EditText phone = modify.findViewById(R.id.et_new_phone);
        // Typing the current receiver phone again is refused with the same-number toast.
        phone.setText("13988880001");
        tap(modify.findViewById(R.id.rtv_confirm));
        assertTrue(toast("修改号码相同"));
        // Seven digits fail the phone format check.
        phone.setText("1398888");
        tap(modify.findViewById(R.id.rtv_confirm));
        assertTrue(toast("手机号格式不正确"));
        phone.setText("13988889999");
        tap(modify.findViewById(R.id.rtv_confirm));
        assertTrue(AppHost.waitUntil(modify::isFinishing));
        assertEquals("13988889999", order.receiveTel);
        assertEquals(2, order.notices.size());
    }

    @Test
    public void saveAReceiverPhoneThenPickItByItsLastDigits() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        tap(main.findViewById(R.id.iv_scan));
        // Answers the scan as the capture screen would, with station code YG0001 and lock A; the
        // put-in screen then starts from Main.
        scanned(main, started(main, "ExpCaptureActivity"), "stationCode=YG0001&lock=A");
        Activity put = AppHost.next(main);
        rows(put.findViewById(R.id.h3_recycler_view), 3);

        tap(put.findViewById(R.id.tv_address_save));
        // The save dialog is found by the community name it shows.
        Dialog save = dialog("幸福小区");
        ((EditText) save.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) save.findViewById(R.id.tv_address_c)).setText("2");
        ((EditText) save.findViewById(R.id.tv_address_e)).setText("301");
        ((EditText) save.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) save.findViewById(R.id.et_content)).setText("放门口");
        tap(save, R.id.btn_sure);
        assertTrue(toast("新增成功"));
        JSONObject saved = cabinets.addresses.get(cabinets.addresses.size() - 1);
        assertEquals("13912345678", saved.getString("phone"));
        assertEquals("301", saved.getString("house"));

        // Four digits typed open the saved phones that end with them; the one picked comes back.
        EditText phone = put.findViewById(R.id.et_phone_code);
        phone.setText("5678");
        Intent lookup = started(put, "PutCloudRemarkPhoneActivity");
        // Robolectric records the started intent without running it, so the lookup screen is
        // launched from it by hand.
        Activity phones = AppHost.launch(PutCloudRemarkPhoneActivity.class, lookup);
        RecyclerView rows = phones.findViewById(R.id.recycler_view);
        // The row text joins its text views with "|", as texts builds it, and the phone is shown
        // split as 139 12345678.
        assertTrue(rows(rows, 1).contains("赵六|139 12345678|幸福小区小区2幢/栋301室|放门口|"));
        tap(row(rows, 0));
        // The result the lookup screen set when its row was tapped is passed back to the put-in
        // screen, which fills the phone field from it.
        shadowOf(put).receiveResult(lookup, shadowOf(phones).getResultCode(), shadowOf(phones).getResultIntent());
        assertEquals("13912345678", phone.getText().toString());

        // Deleting it takes it out of the library.
        tap(row(rows, 0).findViewById(R.id.tv_del_order));
        // The delete confirmation is accepted through its failure_ok button.
        tap(dialog("是否删除此号码"), R.id.failure_ok);
        assertTrue(AppHost.waitUntil(() -> !cabinets.addresses.contains(saved)));
    }
}
