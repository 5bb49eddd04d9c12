package com.calvafen.cloudcabinet.utils;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.bean.QrCodeBean;
import com.calvafen.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * 通用工具：防重复点击、扫码内容解析、快递公司图标和名称
 */
public class Utils {

    private static long lastClickTime;
    private static long last1500ClickTime;
    private static long last2sClickTime;
    private static long last4sClickTime;
    private static long last15sClickTime;

    /**
     * Each is*FastClick returns true when at least its interval has passed since the last call
     * that returned true (the click may go on), and false for a click inside the interval.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    public static boolean is1500msFastClick() {
        long time = System.currentTimeMillis();
        if (time - last1500ClickTime < 1500) {
            return false;
        }
        last1500ClickTime = time;
        return true;
    }

    public static boolean is2sFastClick() {
        long time = System.currentTimeMillis();
        if (time - last2sClickTime < 2000) {
            return false;
        }
        last2sClickTime = time;
        return true;
    }

    public static boolean is4sFastClick() {
        long time = System.currentTimeMillis();
        if (time - last4sClickTime < 4000) {
            return false;
        }
        last4sClickTime = time;
        return true;
    }

    public static boolean is15sFastClick() {
        long time = System.currentTimeMillis();
        if (time - last15sClickTime < 15000) {
            return false;
        }
        last15sClickTime = time;
        return true;
    }

    /**
     * 中粗字体
     */
    public static void medium(TextView textView) {
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.8f);
        textView.invalidate();
    }

    public static void mediumList(List<TextView> list) {
        for (TextView textView : list) {
            medium(textView);
        }
    }

    /**
     * null 显示为空串
     */
    public static String returnEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * 柜子二维码内容解析。
     * Content of the form key=value pairs joined by "&" (optionally after a "?", as in a link)
     * fills the bean from the keys stationCode, lock and scanType. Any other content is taken
     * whole as the station code. Null content gives null.
     */
    public static QrCodeBean getStationCode(String content) {
        if (content == null) {
            return null;
        }
        QrCodeBean bean = new QrCodeBean();
        String text = content.trim();
        if (!text.contains("=")) {
            bean.setStationCode(text);
            return bean;
        }
        String query = text.contains("?") ? text.substring(text.indexOf("?") + 1) : text;
        for (String pair : query.split("&")) {
            int index = pair.indexOf("=");
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = Uri.decode(pair.substring(index + 1));
            if ("stationCode".equals(key)) {
                bean.setStationCode(value);
            } else if ("lock".equals(key)) {
                bean.setLock(value);
            } else if ("scanType".equals(key)) {
                bean.setScanType(value);
            }
        }
        if (bean.getStationCode() == null) {
            bean.setStationCode(text);
        }
        return bean;
    }

    /**
     * 快递公司图标；未知公司用默认图标
     */
    public static int iconImage(String expCompanyCode) {
        int res = iconImageWathanks(expCompanyCode);
        return res == 0 ? R.drawable.exp_logo_default : res;
    }

    /**
     * 已知快递公司的图标，未知公司返回 0
     */
    public static int iconImageWathanks(String expCompanyCode) {
        if ("zhongtong".equals(expCompanyCode)) {
            return R.drawable.exp_logo_zhongtong;
        } else if ("shentong".equals(expCompanyCode)) {
            return R.drawable.exp_logo_shentong;
        } else if ("jtexpress".equals(expCompanyCode)) {
            return R.drawable.exp_logo_jtexpress;
        } else if ("shunfeng".equals(expCompanyCode)) {
            return R.drawable.exp_logo_shunfeng;
        } else if ("yuantong".equals(expCompanyCode)) {
            return R.drawable.exp_logo_yuantong;
        }
        return 0;
    }

    /**
     * 快递公司编码转名称；未知编码原样返回
     */
    public static String companyCode(String expCompanyCode) {
        if ("zhongtong".equals(expCompanyCode)) {
            return "中通";
        } else if ("shentong".equals(expCompanyCode)) {
            return "申通";
        } else if ("jtexpress".equals(expCompanyCode)) {
            return "极兔";
        } else if ("shunfeng".equals(expCompanyCode)) {
            return "顺丰";
        } else if ("yuantong".equals(expCompanyCode)) {
            return "圆通";
        }
        return TextUtils.isEmpty(expCompanyCode) ? "" : expCompanyCode;
    }

    /**
     * 单号：前缀 + yyMMddHHmmss
     */
    public static String timeYYMMDDHHMMSS(Object prefix) {
        return returnEmpty(prefix) + DateUtils.date2Str(new Date(), "yyMMddHHmmss");
    }

    /**
     * For list rows that overwrite a label in some states: keeps the layout's own text of the label
     * on its first bind and puts it back on later binds.
     */
    public static void restoreLabel(TextView label) {
        if (label.getTag(label.getId()) == null) {
            label.setTag(label.getId(), label.getText());
        } else {
            label.setText((CharSequence) label.getTag(label.getId()));
        }
    }
}
