package com.calvafen.cloudcabinet.putin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.HomeFragment;
import com.calvafen.cloudcabinet.view.home.PutCloudCabinetSiteFragment;
import com.calvafen.cloudcabinet.view.home.PutMailBoxCabinetActivity;
import com.calvafen.cloudcabinet.view.home.PutMailBoxCabinetOrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Cabinets;
import standin.GatewayState;

/** Letters into a letter cabinet, the letter order lists and search. */
@RunWith(RobolectricTestRunner.class)
public class LettersTest extends Screens {


    @Test
    public void putLetterForAHouseholdIntoLetterBox() throws Exception {
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        RecyclerView tiles = null;
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Keeps the home fragment's list from the last matching fragment. The ternary leaves
            // the earlier value for other fragments, so tiles stays null if none matches.
            tiles = f instanceof HomeFragment ? f.getView().findViewById(R.id.recycler_view) : tiles;
        }
        // The tile list must hold four rows before a tile is found by its label.
        rows(tiles, 4);
        scanned(main, tapUntil(main, row(tiles, "投信报"), "QrCodeMailBoxActivity"), "stationCode=XB0001&lock=A");
        Activity put = AppHost.next(main);
        assertEquals(PutMailBoxCabinetActivity.class, put.getClass());
        // The single box-type row shows the letter boxes' count and price.
        assertTrue(rows(put.findViewById(R.id.h3_recycler_view), 1).contains("3个|0.10元/24小时"));

        ((EditText) put.findViewById(R.id.et_mail_address)).setText("10");
        // Searching with the partial text "10" offers matching households in a dialog. The test
        // finds the dialog by the 102 entry and taps 101.
        tap(put.findViewById(R.id.tv_search));
        tap(text(dialog("1单元102室").getWindow().getDecorView(), "1单元101室"));
        // Choosing a household writes its full address into the field.
        assertEquals("幸福小区1号楼1单元101室", ((EditText) put.findViewById(R.id.et_mail_address)).getText().toString());
        ((EditText) put.findViewById(R.id.et_mail_name)).setText("王五");
        tap(put.findViewById(R.id.rtv_confirm));
        assertNotNull(dialog("格口B01"));

        // Only the name and address were typed, so the phone and pickup code checked here come
        // from the chosen household. The order number starts with the cabinet code.
        Cabinets.Order letter = cabinets.orders.get(0);
        assertEquals("13700000101", letter.receiveTel);
        assertEquals("101101", letter.pwd);
        assertEquals("王五", letter.receiveName);
        assertEquals(Cabinets.LETTER, letter.box.openType);
        assertTrue(letter.orderNo.startsWith("XB0001"));
    }

    @Test
    public void letterOrdersByCabinetAndSearch() throws Exception {
        // Both parcels share one phone, one in letter cabinet XB0001 and one in parcel cabinet
        // YG0001, so the letter views must single out the XB0001 order.
        parcel("XB0001", "B02", "XB0001260101", "13700000102");
        parcel("YG0001", "A01", "YT3000000001", "13700000102");
        Activity main = AppHost.login(GatewayState.DEMO_TEL, GatewayState.DEMO_PASSWORD);
        Activity orders = open(main, main.findViewById(R.id.ll_mailbox), "PutMailBoxCabinetOrderActivity");
        ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView sites = list((FragmentActivity) orders, PutCloudCabinetSiteFragment.class, 1);
        // One site row with one parcel: the YG0001 parcel is not counted under the letter
        // cabinets.
        assertTrue(rows(sites, 1).contains("幸福小区信报箱|1件|"));
        tap(row(sites, 0));
        Activity list = AppHost.next(orders);
        assertTrue(rows(list((FragmentActivity) list, PutMailBoxCabinetOrderListFragment.class, 1), 1)
                .contains("XB0001260101"));

        Activity search = open(orders, orders.findViewById(R.id.iv_right_button), "PutMailBoxSearchActivity");
        ((EditText) search.findViewById(R.id.et_phone)).setText("13700000102");
        // The phone search result must include the letter order, shown as still waiting for
        // pickup.
        Activity found = open(search, search.findViewById(R.id.rtv_confirm), "PutMailBoxSearchOrderActivity");
        String rows = rows(found.findViewById(R.id.recycler_view), 1);
        assertTrue(rows.contains("XB0001260101"));
        assertTrue(rows.contains("待取件"));
    }
}
