/*
 * Drives the station admin through the cabinet list and a cabinet's box screen in Robolectric.
 * Each step is checked in what the screens show and in the cabinet held in the gateway state: its
 * status, its admin, its boxes, its devices and the list of commands sent to it. Box tiles are
 * found by their labels and read by their background colour. Scans are answered through the
 * activity result, and the floating scan button is pressed with raw touch events.
 */
package com.calvafen.cloudcabinet.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.view.admin.CabinetAddDeviceViewModel;
import com.calvafen.cloudcabinet.view.admin.CabinetBoxManageNewActivity;
import com.calvafen.cloudcabinet.view.admin.CabinetBoxReleaseActivity;
import com.calvafen.cloudcabinet.view.admin.CabinetManageActivity;
import com.calvafen.cloudcabinet.view.scan.DeviceCaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AdminRoutes;
import standin.Cabinets;

/**
 * A station admin lists the cabinets in charge and navigates to one, manages its
 * boxes and the cabinet itself, releases a box, and keeps the list of its devices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StationsTest extends AdminScreens {

    /** The box's tile on the box screen. */
    private static View box(Activity boxes, String label) {
        // Tiles sit in a RecyclerView, so the row lookup used for lists also finds the tile
        // showing the box's label.
        return rowAt(boxes.findViewById(R.id.recycler_view), label);
    }

    private static int colour(View tile) {
        // This works only while rrl_box's background is a plain ColorDrawable; any other drawable
        // fails the cast.
        return ((ColorDrawable) tile.findViewById(R.id.rrl_box).getBackground()).getColor();
    }

    /** The scan button floats: a touch that does not move it taps it. */
    private static void tapFloating(View button) {
        // The down and up events land on the same point, 10 ms apart, so the button does not move
        // and the touch counts as a tap.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void adminListsCabinetsAndNavigatesToOne() throws Exception {
        Activity main = admin();
        // Where the phone is comes from the location SDK, which can't answer here: the test gives it.
        AMapLocation fix = new AMapLocation("lbs");
        // The distance shown in the cabinet's row comes from this fix, so changing these
        // coordinates changes the "493m" expected below.
        fix.setLatitude(30.2790);
        fix.setLongitude(120.1650);
        ((AMapLocationListener) main).onLocationChanged(fix);
        Activity list = AppHost.tapThrough(main, main.findViewById(R.id.ll_manger_jc));
        assertEquals(CabinetManageActivity.class, list.getClass());
        // The whole row text is compared: code, address, distance and the count for each box size.
        assertEquals("快递柜|YG0003(1)|选择|幸福小区3号楼北门|493m|小|6|中|1|大|1|",
                texts(row(list.findViewById(R.id.recycler_view), "YG0003(1)")));
        assertTrue(texts(list).contains("XB0001(1)"));

        ((EditText) list.findViewById(R.id.et_input)).setText("YG");
        // Typing "YG" filters out cabinets whose codes do not contain it, while YG0001 stays
        // listed.
        assertTrue(AppHost.waitUntil(() -> !texts(list).contains("XB0001")));
        assertTrue(texts(list).contains("YG0001(1)"));

        // Without the map app the store page opens; with it, its navigation to the cabinet.
        View distance = row(list.findViewById(R.id.recycler_view), "YG0003(1)").findViewById(R.id.tv_distance);
        tap(distance);
        assertTrue(toast("您尚未安装高德地图"));
        // Without the map package installed, the tap opens the app-store page for it.
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(list).getNextStartedActivity().getDataString());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Once the package is known to the package manager, the same tap starts navigation
        // instead.
        shadowOf(list.getPackageManager()).installPackage(map);
        tap(distance);
        Intent navigation = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The place name is URI-encoded in the link, so the expected text is built with
        // Uri.encode.
        assertEquals("androidamap://navi?sourceApplication=&poiname=" + Uri.encode("北门") + "&lat=30.28&lon=120.17&dev=0", navigation.getDataString());

        // Scanning a cabinet's code opens its box management.
        tapFloating(list.findViewById(R.id.iv_open_scan));
        // Answers the scan the floating button started; the cabinet code is one this admin
        // manages.
        scanned(list, "stationCode=YG0003&lock=A");
        Activity boxes = AppHost.next(list);
        assertEquals(CabinetBoxManageNewActivity.class, boxes.getClass());
        assertTrue(shows(boxes, "云柜编号:YG0003  状态:正常"));
    }

    @Test
    public void scanningACabinetOfAnotherAdminIsRefused() throws Exception {
        synchronized (servers.gateway.getState()) {
            // The admin is taken off cabinet XB0001, so this admin has no rights to it.
            cabinets.cabinet("XB0001").admin = null;
        }
        Activity main = admin();
        Activity list = AppHost.tapThrough(main, main.findViewById(R.id.ll_manger_jc));
        tapFloating(list.findViewById(R.id.iv_open_scan));
        scanned(list, "stationCode=XB0001&lock=B");
        assertTrue(toast("你还没有当前云柜的管理权限，请重试."));
        // A cabinet without rights leaves the list open.
        assertFalse(list.isFinishing());
        tapFloating(list.findViewById(R.id.iv_open_scan));
        scanned(list, "stationCode=ZZ9999&lock=A");
        assertTrue(toast("请扫描正确的云柜二维码!"));
        // A code that names no known cabinet closes the list, unlike the refusal above.
        assertTrue(list.isFinishing());
    }

    @Test
    public void adminManagesTheCabinetAndItsBoxes() throws Exception {
        Activity main = admin();
        // The socket carries the cabinet's reports that the doors opened, which recolour the tiles
        // below.
        AppHost.startSocket(main, servers);
        Activity boxes = boxScreen(main, "YG0003(1)");
        Cabinets.Cabinet cabinet = cabinets.cabinet(AdminRoutes.ADMIN_CABINET);
        tap(boxes.findViewById(R.id.bt_select));
        assertTrue(toast("已成功呼叫云柜！"));
        tap(boxes.findViewById(R.id.bt_hard_info));
        assertTrue(toast("已成功读取硬件信息！"));
        tap(boxes.findViewById(R.id.bt_search));
        // The search reads the cabinet's box count, eight here, without sending a command.
        assertTrue(shows(boxes, "格口总数：8"));
        tap(boxes.findViewById(R.id.bt_init));
        assertTrue(toast("已成功初始化云柜！"));
        tap(boxes.findViewById(R.id.tb_station_status));
        assertTrue(toast("已成功禁用云柜！"));
        assertTrue(shows(boxes, "已禁用"));
        // Disabling the cabinet stores status "1" on it and sends no command.
        assertEquals("1", cabinet.status);

        tap(boxes.findViewById(R.id.bt_nextinfirst));
        // The cabinet's boards are picked from a list (this one has board A only).
        tap(boxes.findViewById(R.id.tv_cabinet_name));
        // Picks the first entry, board A, from the list dialog tagged "type".
        AppHost.pick(((FragmentActivity) boxes).getSupportFragmentManager(), "type", 0);
        assertEquals("A", ((TextView) boxes.findViewById(R.id.tv_cabinet_name)).getText().toString());
        // Closed tiles show this colour, and open ones the grey read below.
        int closed = ContextCompat.getColor(boxes, R.color.col_FE9D7C);
        assertEquals(closed, colour(box(boxes, "A-01")));
        tap(box(boxes, "A-01"));
        tap(box(boxes, "A-02"));
        // Both chosen boxes go out in one command, the "open A-01 A-02" entry in the list below.
        tap(boxes.findViewById(R.id.rtv_open));
        assertTrue(toast("已成功批量开格口！"));
        // The cabinet reports the doors open through the message server; the tiles follow.
        int open = ContextCompat.getColor(boxes, R.color.col_A4A4A4);
        // The tiles change colour only when the report comes back, so the test waits for it.
        assertTrue(AppHost.waitUntil(() -> colour(box(boxes, "A-01")) == open && colour(box(boxes, "A-02")) == open));
        assertEquals(closed, colour(box(boxes, "A-03")));
        tap(box(boxes, "A-03"));
        tap(boxes.findViewById(R.id.rtv_disinfect));
        assertTrue(toast("已成功批量消杀！"));
        // Index 2 is box A-03, the one chosen for sterilizing.
        assertEquals("1", cabinet.boxes.get(2).isSterilize);
        // Five taps each sent one command, in the order they were made; disabling the cabinet and
        // the box count sent none.
        assertEquals("[speaker, status, initialize, open A-01 A-02, sterilize A-03]", cabinet.commands.toString());
        // No command goes out without a box chosen.
        tap(boxes.findViewById(R.id.rtv_open));
        // The selection was cleared after the last batch, so tapping open right away finds no box
        // chosen.
        assertTrue(toast("当前未选择格口，请检查"));
    }

    @Test
    public void offlineCabinetTakesNoCommandAndAdminUnbinds() throws Exception {
        Activity main = admin();
        Activity boxes = boxScreen(main, "YG0003(1)");
        Cabinets.Cabinet cabinet = cabinets.cabinet(AdminRoutes.ADMIN_CABINET);
        tap(boxes.findViewById(R.id.tb_line_status));
        assertTrue(toast("云柜离线成功！"));
        // Taking the cabinet offline sets isOnline to 0 on it.
        assertEquals(0, cabinet.isOnline);
        tap(boxes.findViewById(R.id.bt_select));
        assertTrue(toast("云柜不在线，无法下发指令"));
        // An offline cabinet gets no command, so nothing is recorded for it.
        assertTrue(cabinet.commands.isEmpty());

        tap(boxes.findViewById(R.id.bt_unbind_admin));
        tap(dialog("请确认是否解除本人与当前站点的管理员关系？"), "确定解绑");
        assertTrue(toast("解绑成功"));
        assertTrue(boxes.isFinishing());
        // After unbinding, the cabinet has no admin, and the box screen closes.
        assertNull(cabinet.admin);
        Activity list = AppHost.tapThrough(main, main.findViewById(R.id.ll_manger_jc));
        assertTrue(shows(list, "YG0001(1)"));
        // The reopened list no longer shows the unbound cabinet, though the admin's other cabinet
        // is still there.
        assertFalse(texts(list).contains("YG0003"));
    }

    @Test
    public void adminReleasesABox() throws Exception {
        Cabinets.Order parcel = parcel(AdminRoutes.ADMIN_CABINET, "A04", "YT1000000001");
        Activity boxes = boxScreen(admin(), "YG0003(1)");
        tap(boxes.findViewById(R.id.bt_release_box));
        // In release mode the occupied box is marked as taken.
        assertTrue(shows(boxes, "格口被占用"));
        tap(box(boxes, "A-04"));
        tap(boxes.findViewById(R.id.rtv_release));
        // Releasing an occupied box opens a screen listing the order in it, instead of freeing the
        // box at once.
        Activity release = AppHost.next(boxes);
        assertEquals(CabinetBoxReleaseActivity.class, release.getClass());
        assertTrue(shows(release, "YT1000000001"));

        View order = row(release.findViewById(R.id.recycler_view), "YT1000000001");
        tap(order.findViewById(R.id.tv_photo));
        assertTrue(toast("暂无照片"));
        tap(order.findViewById(R.id.tv_code));
        // The pickup-code dialog shows the same code as the order's pwd.
        tap(dialog("取件码：" + parcel.pwd), "确定");
        tap(release.findViewById(R.id.rtv_release));
        tap(dialog("继续释放"), "继续释放");
        assertTrue(toast("释放成功"));
        assertTrue(release.isFinishing());
        // The release screen finishes with result code 100.
        assertEquals(100, shadowOf(release).getResultCode());
        assertEquals(Cabinets.CANCELLED, parcel.status);
        // Releasing cancels the order and frees its box.
        assertEquals("0", parcel.box.isUse);

        // A box marked used with nothing in it is freed at once.
        Cabinets.Box stuck = cabinets.cabinet(AdminRoutes.ADMIN_CABINET).boxes.get(4);
        stuck.isUse = "1";
        // The refresh reloads the boxes so the screen sees this box as used.
        tap(boxes.findViewById(R.id.rtv_refresh));
        tap(box(boxes, "A-05"));
        tap(boxes.findViewById(R.id.rtv_release));
        // With no order in the box, the release frees it directly and opens no screen.
        assertTrue(toast("释放格口成功！"));
        assertEquals("0", stuck.isUse);
    }

    @Test
    public void adminAddsEditsAndDeletesADevice() throws Exception {
        Activity boxes = boxScreen(admin(), "YG0003(1)");
        tap(boxes.findViewById(R.id.bt_device_manger));
        Activity devices = AppHost.next(boxes);
        // The device screen shows the cabinet's name once its list has loaded.
        assertTrue(shows(devices, "幸福小区3号柜"));
        tap(devices.findViewById(R.id.tv_new_add));
        Activity add = AppHost.next(devices);
        // The device kinds and names come with the screen; the user picks once they are there.
        CabinetAddDeviceViewModel dict = new ViewModelProvider((ViewModelStoreOwner) add).get(CabinetAddDeviceViewModel.class);
        // The picks below need both lists, so the test waits until both have arrived.
        assertTrue(AppHost.waitUntil(() -> dict.deviceTypeBean.getValue() != null && dict.deviceNameBean.getValue() != null));
        tap(add.findViewById(R.id.btn_sure));
        // The form checks the device type first, so an empty form fails on it.
        assertTrue(toast("设备类型不能为空"));

        tap(add.findViewById(R.id.drop_device_type_view));
        // Each dropdown opens a list dialog tagged "type"; index 0 picks its first entry.
        AppHost.pick(((FragmentActivity) add).getSupportFragmentManager(), "type", 0);
        tap(add.findViewById(R.id.drop_device_name_view));
        AppHost.pick(((FragmentActivity) add).getSupportFragmentManager(), "type", 0);
        ((EditText) add.findViewById(R.id.et_brand_specie)).setText("海康DS-2CD");
        tap(add.findViewById(R.id.iv_scan_device));
        // The scan button starts DeviceCaptureActivity for a result, and the next line answers it.
        assertEquals(DeviceCaptureActivity.class.getName(), shadowOf(add).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        scanned(add, "SXT-0001");
        ((EditText) add.findViewById(R.id.et_device_num)).setText("2");
        ((EditText) add.findViewById(R.id.et_unit_price)).setText("199.00");
        tap(add.findViewById(R.id.btn_sure));
        assertTrue(toast("新增成功"));
        // A saved device closes the add screen.
        assertTrue(add.isFinishing());

        // Back on the list, pulled down to reload.
        ((SmartRefreshLayout) devices.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        View row = row(devices.findViewById(R.id.recycler_view), "SXT-0001");
        // The row shows type, name, brand, number, quantity and price in that order.
        assertTrue(texts(row).startsWith("监控设备|摄像头|海康DS-2CD|SXT-0001|2|199.00|"));

        tap(row.findViewById(R.id.rtv_edit));
        Activity edit = AppHost.next(devices);
        assertTrue(shows(edit, "监控设备") && shows(edit, "摄像头"));
        ((EditText) edit.findViewById(R.id.et_device_num)).setText("3");
        tap(edit.findViewById(R.id.btn_sure));
        assertTrue(toast("修改成功"));
        // The change is saved into the cabinet's first goods entry, now with quantity "3".
        assertEquals("3", cabinets.cabinet(AdminRoutes.ADMIN_CABINET).goods.get(0).getString("goodsQty"));

        tap(row.findViewById(R.id.rtv_delete));
        assertTrue(toast("删除成功"));
        // Deleting the only device leaves the cabinet with no goods.
        assertTrue(cabinets.cabinet(AdminRoutes.ADMIN_CABINET).goods.isEmpty());
    }
}
