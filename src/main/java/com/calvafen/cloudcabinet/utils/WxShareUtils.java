package com.calvafen.cloudcabinet.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享网页
 */
public class WxShareUtils {

    private static final int THUMB_SIZE = 120;

    /**
     * Loads the image at imageUrl on a background thread and shares the web page with it as
     * thumbnail; when the image cannot be loaded the page is shared without one.
     */
    public static void returnBitMap(final Activity activity, final String appId, final String webUrl,
                                    final String title, final String description, final String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(imageUrl).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                shareWeb(activity, appId, webUrl, title, description, bitmap);
            }
        }).start();
    }

    /**
     * Sends the page to a WeChat chat. Without WeChat installed the SDK does nothing.
     */
    public static void shareWeb(Activity activity, String appId, String webUrl, String title,
                                String description, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
