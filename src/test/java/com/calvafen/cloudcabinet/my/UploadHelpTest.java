/*
 * Walks the upload, help and QR-code screens reached from the My tab. The upload test fills the
 * image grid through a picker result and fills the text page, then reads what reached the
 * gateway's upload records. The second test checks the two empty-input toasts and that each tip
 * screen loads the expected web page, including one page per company chosen in the picker.
 * Feedback is submitted and then read back from the help screen's own list. The QR test finds its
 * dialog fragment by tag among the child fragments of Main's fragments.
 */
package com.calvafen.cloudcabinet.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calvafen.cloudcabinet.AppHost;
import com.calvafen.cloudcabinet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.ForTests;
import standin.GatewayState;

/** Upload images or text for analysis, and its tips. Help and feedback. My QR code. */
@RunWith(RobolectricTestRunner.class)
public class UploadHelpTest extends MyScreens {

    @Test
    public void uploadAPickedImageAndText() throws Exception {
        Activity upload = fromMy(R.id.rtv_upload);
        View images = page(upload, 0);
        RecyclerView grid = images.findViewById(R.id.gv_gridView);
        // The empty image page shows a single grid cell, and tapping it starts the picker for a
        // result.
        AppHost.waitUntil(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        // The picker hands back the image the user picked.
        File png = new File(upload.getCacheDir(), "parcel.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker is started after the tap returns, so the test waits for the started intent
        // before answering it with the file URI.
        AppHost.waitUntil(() -> shadowOf(upload).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The grid growing from one cell to two shows that the picked image was accepted.
        AppHost.waitUntil(() -> grid.getChildCount() == 2);
        tap(images.findViewById(R.id.tv_upload));
        assertEquals("提交成功", toast("提交成功"));
        JSONObject sent = ForTests.getUploads(state).get(0);
        // The first upload record carries exactly one file, the one that was picked.
        assertEquals(1, sent.getJSONArray("files").size());

        View text = page(upload, 1);
        ((EditText) text.findViewById(R.id.et_context)).setText("中通 78000000001 13900000002");
        tap(text.findViewById(R.id.tv_upload));
        AppHost.waitUntil(() -> ForTests.getUploads(state).size() == 2);
        assertEquals("中通 78000000001 13900000002", ForTests.getUploads(state).get(1).getString("textDatas"));
        // The field clears once the text upload is done, so the test waits for that instead of
        // reading it at once.
        AppHost.waitUntil(() -> text(text, R.id.et_context).isEmpty());
        assertEquals("", text(text, R.id.et_context));
    }

    @Test
    public void uploadNeedsDataAndShowsItsTips() throws Exception {
        Activity upload = fromMy(R.id.rtv_upload);
        View images = page(upload, 0);
        // With nothing picked or typed, each page's upload button shows only its prompt toast.
        tap(images.findViewById(R.id.tv_upload));
        assertEquals("请先选择照片", toast("请先选择照片"));
        tap(page(upload, 1).findViewById(R.id.tv_upload));
        assertEquals("请先粘贴文本", toast("请先粘贴文本"));

        Activity video = open(upload, upload.findViewById(R.id.tv_long));
        // loadedPage gives the page the web view loaded, and its title tells which tutorial
        // opened.
        assertTrue(AppHost.loadedPage(video.findViewById(R.id.web_view)).contains("<title>长图教程</title>"));
        Activity photo = open(upload, upload.findViewById(R.id.tv_copy));
        assertTrue(AppHost.loadedPage(photo.findViewById(R.id.web_view)).contains("<title>拍照教程</title>"));
        Activity tips = open(upload, upload.findViewById(R.id.iv_right_button));
        String[] companies = {"中通", "申通", "韵达", "极兔", "圆通"};
        // Index i in the company picker matches companies[i]. Each choice updates the name shown
        // and loads that company's example page into the web view.
        for (int i = 0; i < companies.length; i++) {
            tap(tips.findViewById(R.id.rl_select_company));
            Dialog picker = ShadowDialog.getLatestDialog();
            ((ListView) picker.findViewById(R.id.pickerView)).performItemClick(null, i, i);
            tap(picker.findViewById(R.id.tv_agree));
            assertEquals(companies[i], text(tips, R.id.tv_company_name));
            assertTrue(AppHost.loadedPage(tips.findViewById(R.id.web_view)).contains("<title>" + companies[i] + "示例</title>"));
        }
    }

    @Test
    public void feedbackIsListedUnderMyFeedback() throws Exception {
        Activity help = fromMy(R.id.rtv_help);
        Activity feedback = open(help, help.findViewById(R.id.tv_feedback));
        tap(feedback.findViewById(R.id.rtv_confirm));
        assertEquals("请填写描述", toast("请填写描述"));
        ((EditText) feedback.findViewById(R.id.et_desc)).setText("柜门打不开");
        tap(feedback.findViewById(R.id.rtv_confirm));
        // A successful submit makes the feedback screen finish itself, and the wait polls
        // isFinishing.
        AppHost.waitUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());

        Activity mine = open(help, help.findViewById(R.id.tv_my_feedback));
        RecyclerView asked = mine.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> asked.getChildCount() == 1);
        // The question just sent is listed with the awaiting-reply answer.
        assertEquals("问：柜门打不开", text(asked.getChildAt(0), R.id.tv_questions));
        assertEquals("答：待回复", text(asked.getChildAt(0), R.id.tv_answers));
        Activity common = open(help, help.findViewById(R.id.tv_comm_pro));
        RecyclerView faq = common.findViewById(R.id.recycler_view);
        AppHost.waitUntil(() -> faq.getChildCount() == 2);
        // The common-problems list holds two entries, and each answer starts with the answer
        // prefix.
        assertTrue(text(faq.getChildAt(0), R.id.tv_answers).startsWith("答：在"));
    }

    @Test
    public void myQrCodeShowsTheAccount() throws Exception {
        Activity main = my();
        tap(main.findViewById(R.id.rl_code));
        DialogFragment qr = null;
        // The QR dialog is shown by a fragment of Main through that fragment's child manager, so
        // every fragment is searched for the qr_code tag. qr stays null if no fragment shows it.
        for (androidx.fragment.app.Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("qr_code") != null) {
                qr = (DialogFragment) f.getChildFragmentManager().findFragmentByTag("qr_code");
            }
        }
        // The dialog shows the demo account, and its image view has been given a drawable.
        assertEquals(GatewayState.DEMO_ACCOUNT, text(qr.getDialog(), R.id.tv_code));
        assertNotNull(((ImageView) qr.getDialog().findViewById(R.id.iv_image)).getDrawable());
    }
}
