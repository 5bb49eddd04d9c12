package com.calvafen.cloudcabinet.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.calvafen.cloudcabinet.weiget.AddressBean;
import com.calvafen.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 地址工具
 */
public class AdressUtils {

    /**
     * 智能识别：把 "张三 13800000000 某省某市某路1号" 一类的文字拆成姓名、手机号和地址。
     * The text comes from the given box; when the box is empty, the clipboard text is put into it
     * and used. The result is passed to onAddressResult straight from the constructor. Nothing
     * is passed when there is no text at all.
     */
    public abstract static class SmartAddressUtil {


        public SmartAddressUtil(Context context, EditText editText) {
            String text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    text = clip.getItemAt(0).coerceToText(context).toString().trim();
                    editText.setText(text);
                }
            }
            if (TextUtils.isEmpty(text)) {
                return;
            }
            onAddressResult(parse(text));
        }

        public abstract void onAddressResult(AddressBean address);

        /**
         * The first mobile number is the phone. Of the remaining pieces (split at spaces, commas,
         * semicolons and colons, with the labels 收件人/姓名/电话/手机/地址 dropped), the first
         * short one without digits is the name and the rest, joined, is the address.
         */
        private static AddressBean parse(String text) {
            AddressBean bean = new AddressBean();
            String rest = text;
            Matcher matcher = StringUtils.MOBILE.matcher(text);
            if (matcher.find()) {
                bean.setMobile(matcher.group());
                rest = text.substring(0, matcher.start()) + " " + text.substring(matcher.end());
            }
            rest = rest.replaceAll("收件人|收货人|姓名|联系电话|电话|手机号码|手机号|手机|详细地址|收货地址|地址", " ");
            List<String> parts = new ArrayList<>();
            for (String part : rest.split("[\\s,，;；:：]+")) {
                if (!TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
            String name = "";
            for (String part : parts) {
                if (part.length() <= 4 && !part.matches(".*\\d.*")) {
                    name = part;
                    break;
                }
            }
            StringBuilder address = new StringBuilder();
            boolean nameSkipped = false;
            for (String part : parts) {
                if (!nameSkipped && part.equals(name)) {
                    nameSkipped = true;
                    continue;
                }
                address.append(part);
            }
            bean.setName(name);
            bean.setAddress(address.toString());
            return bean;
        }
    }
}
