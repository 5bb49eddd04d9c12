package com.calvafen.cloudcabinet;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calvafen.cloudcabinet.http.bean.OpsBean;
import com.calvafen.cloudcabinet.view.scan.ExpCaptureActivity;
import com.calvafen.cloudcabinet.view.scan.ScanPreviewActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;

import java.util.ArrayList;

/**
 * 扫码入口。The scan page's result is handed to the callback instead of the caller's
 * onActivityResult. Result codes follow ScanPreviewActivity: 0 success, 1 failure, 2 cancel.
 * The activity must be a ComponentActivity (every caller is an AppCompatActivity).
 */
public class MNScanManager {

    private static int sRequestSeq = 0;

    /**
     * Opens the continuous scan page for a co-distribution / direct-delivery type ("DS", "PJ",
     * "DP", "QS", "WT", "FJ", "ZT") on the given station. The page stores each scanned waybill
     * itself; its result when it closes goes to the callback.
     */
    public static void startScan(Activity activity, String type, OpsBean data, MNScanCallback callback) {
        Intent intent = new Intent(activity, ScanPreviewActivity.class);
        intent.putExtra("FORM_TYPE", type);
        intent.putExtra("extra_data", data);
        launch(activity, intent, callback, false);
    }

    /**
     * Scans one waybill and returns it: the callback gets result code 0 and the scanned text as
     * the only entry of the "INTENT_KEY_RESULT_SUCCESS" string list, or 2 and an empty Intent
     * when the scan was cancelled. ScanPreviewActivity never returns scanned text (it handles
     * every code itself), so this uses the plain zxing capture page. type and data are not
     * needed by it.
     */
    public static void startCabinetScan(Activity activity, String type, OpsBean data, MNScanCallback callback) {
        Intent intent = new IntentIntegrator(activity)
                .setCaptureActivity(ExpCaptureActivity.class)
                .setOrientationLocked(true)
                .setBeepEnabled(true)
                .createScanIntent();
        launch(activity, intent, callback, true);
    }

    private static void launch(Activity activity, Intent intent, final MNScanCallback callback, final boolean zxing) {
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "MNScanManager#" + (sRequestSeq++),
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        launcher[0].unregister();
                        if (callback == null) {
                            return;
                        }
                        if (zxing) {
                            IntentResult scan = IntentIntegrator.parseActivityResult(result.getResultCode(), result.getData());
                            if (scan != null && scan.getContents() != null) {
                                ArrayList<String> list = new ArrayList<>();
                                list.add(scan.getContents());
                                Intent success = new Intent();
                                success.putStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS", list);
                                callback.onActivityResult(0, success);
                            } else {
                                callback.onActivityResult(2, new Intent());
                            }
                        } else {
                            callback.onActivityResult(result.getResultCode(), result.getData());
                        }
                    }
                });
        launcher[0].launch(intent);
    }
}
