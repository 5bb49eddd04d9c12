package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Cabinets.Box;
import standin.Cabinets.Order;

/**
 * What tests do in the place of the parties outside the app (the pay server, the face
 * verification service, the back office, the cabinets and their users, the SMS a user reads) and
 * what they read of the stand-ins: kept among the tests, so that nothing in the main build can
 * report a payment paid or an account verified. In the stand-ins' package, to reach their state;
 * each locks it as the Gateway does around a request.
 */
public final class ForTests {

    private ForTests() {
    }

    // GatewayState

    /** The last SMS code sent to this phone, or null. */
    public static String getSmsCode(GatewayState state, String tel) {
        synchronized (state) {
            return state.lastCodes.get(tel);
        }
    }

    public static JSONObject getAccount(GatewayState state, String accountOrTel) {
        synchronized (state) {
            JSONObject a = state.findAccount(accountOrTel);
            return a == null ? null : (JSONObject) a.clone();
        }
    }

    public static String getBalance(GatewayState state, String account) {
        synchronized (state) {
            BigDecimal b = state.balances.get(account);
            return b == null ? null : GatewayState.money(b);
        }
    }

    public static void setBalance(GatewayState state, String account, String amount) {
        synchronized (state) {
            state.balances.put(account, new BigDecimal(amount));
        }
    }

    /** Publishes an app version that cdc/version/queryVersion then offers. */
    public static void publishVersion(GatewayState state, String versionCode, String versionName, String upgradeDesc, String filePath) {
        synchronized (state) {
            state.version = new JSONObject();
            state.version.put("versionCode", versionCode);
            state.version.put("version", versionName);
            state.version.put("upgradeDesc", upgradeDesc);
            state.version.put("filePath", filePath);
        }
    }

    /** A registered courier (role "0"), not verified, bound to no company: returns its account. */
    public static String addAccount(GatewayState state, String tel, String password) {
        synchronized (state) {
            return state.newAccount(tel, password).getString("account");
        }
    }

    /** Sets what the back office keeps of an account, e.g. its cloudRoles ("0,1,8") or authStatus. */
    public static void putAccountField(GatewayState state, String account, String field, String value) {
        synchronized (state) {
            state.accounts.get(account).put(field, value);
        }
    }

    /** The account's started real-name certification, or null. */
    public static JSONObject getCertification(GatewayState state, String account) {
        synchronized (state) {
            JSONObject c = state.certifications.get(account);
            return c == null ? null : (JSONObject) c.clone();
        }
    }

    /**
     * What the face verification service reports to the gateway when the account's started
     * certification has passed; the stand-in face service never does.
     */
    public static void passFaceVerification(GatewayState state, String account) {
        synchronized (state) {
            state.certifications.get(account).put("passed", true);
        }
    }

    public static String getCurrentRole(GatewayState state, String account) {
        synchronized (state) {
            return state.currentRoles.get(account);
        }
    }

    public static String getPutUploadStatus(GatewayState state, String operator) {
        synchronized (state) {
            return state.putUpload.get(operator);
        }
    }

    public static List<JSONObject> getReceipts(GatewayState state) {
        synchronized (state) {
            return new ArrayList<>(state.receipts);
        }
    }

    // AccountState (the gateway's state for the My screens), and what tests do as the pay server.

    /** The payments sent to the pay app and not yet reported paid, oldest first. */
    public static List<JSONObject> getTrades(GatewayState state) {
        synchronized (state) {
            return new ArrayList<>(state.accountState.trades.values());
        }
    }

    /**
     * What the pay server does when the pay app reports the trade paid: a top-up is credited to
     * the balance (its coupon used up) and the unpaid bills are paid from it; paid bills are
     * marked paid.
     */
    public static void notifyPaid(GatewayState state, String tradeNumber) {
        synchronized (state) {
            AccountState my = state.accountState;
            JSONObject trade = my.trades.remove(tradeNumber);
            String account = trade.getString("account");
            JSONArray settlementNos = trade.getJSONArray("settlementNos");
            if (settlementNos == null) {
                my.flow(account, AccountState.POOL_BALANCE, "0", trade.getBigDecimal("amount"), "充值", tradeNumber);
                JSONObject coupon = my.coupon(account, trade.getString("recordId"));
                if (coupon != null) {
                    coupon.put("state", "2");
                    coupon.put("couponState", 1);
                }
                payBillsFromBalance(state, account, tradeNumber);
                return;
            }
            for (JSONObject bill : state.bills) {
                if (settlementNos.contains(bill.getString("settlementNo"))) {
                    paid(bill, trade.getString("poolCode"), tradeNumber);
                }
            }
        }
    }

    /** Pays the account's unpaid online bills (billType "3") from its balance while it covers them. */
    private static void payBillsFromBalance(GatewayState state, String account, String tradeNumber) {
        for (JSONObject bill : state.bills) {
            BigDecimal amount = bill.getBigDecimal("orderAmount");
            if (bill.getString("payBillBelonAcct").equals(account) && "1".equals(bill.getString("transStatus"))
                    && "3".equals(bill.getString("billType")) && state.balances.get(account).compareTo(amount) >= 0) {
                state.accountState.flow(account, AccountState.POOL_BALANCE, "1", amount, "支付账单" + bill.getString("orderBusNo"), tradeNumber);
                paid(bill, AccountState.POOL_BALANCE, tradeNumber);
            }
        }
    }

    private static void paid(JSONObject bill, String pool, String tradeNumber) {
        bill.put("transStatus", "0");
        bill.put("payPool", pool);
        bill.put("payTime", GatewayState.now());
        bill.put("tradeNumber", tradeNumber);
    }

    public static List<JSONObject> getCoupons(GatewayState state, String account) {
        synchronized (state) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : state.accountState.coupons) {
                if (c.getString("account").equals(account)) {
                    list.add((JSONObject) c.clone());
                }
            }
            return list;
        }
    }

    public static List<JSONObject> getTelephones(GatewayState state) {
        synchronized (state) {
            return new ArrayList<>(state.accountState.telephones);
        }
    }

    public static List<JSONObject> getUploads(GatewayState state) {
        synchronized (state) {
            return new ArrayList<>(state.accountState.uploads);
        }
    }

    // Cabinets: what the cabinet itself and the users at it report.

    /** The cabinet found the put-in wrong (door or parcel): the courier must account for it. */
    public static void reportAbnormal(Cabinets cabinets, Order o) {
        synchronized (cabinets.lock) {
            o.abnormal = true;
        }
    }

    /** The receiver took the parcel out with the pickup code. */
    public static void pickUp(Cabinets cabinets, Order o) {
        synchronized (cabinets.lock) {
            cabinets.leave(o, Cabinets.DONE);
            cabinets.log(o.orderNo, "已取件", "收件人已从" + o.cabinet.name + "取走包裹");
        }
    }

    /** The receiver refused the parcel at the cabinet. */
    public static void refuse(Cabinets cabinets, Order o, String cause) {
        synchronized (cabinets.lock) {
            o.status = Cabinets.REFUSED;
            o.refuseCause = cause;
            o.refuseDate = GatewayState.now();
            cabinets.log(o.orderNo, "拒收", "收件人拒收：" + cause);
        }
    }

    /** A copy of the send order, or null. */
    public static JSONObject getSendOrder(Cabinets cabinets, String id) {
        synchronized (cabinets.lock) {
            JSONObject o = cabinets.sendOrder(id);
            return o == null ? null : (JSONObject) o.clone();
        }
    }

    /** The id of the send order lying in the cabinet's box, null while none does. */
    public static String getBoxContent(Cabinets cabinets, String cabinetCode, String boxCode) {
        synchronized (cabinets.lock) {
            Box b = Cabinets.box(cabinets.cabinet(cabinetCode), boxCode);
            for (JSONObject o : cabinets.sendOrders) {
                if (b.id.equals(o.getString("cabinetdtlId")) && Cabinets.inBox(o)) {
                    return o.getString("id");
                }
            }
            return null;
        }
    }

    /** The sender took a returned parcel out of its box with the sender's app: the box is free. */
    public static void senderTookBack(Cabinets cabinets, String id) {
        synchronized (cabinets.lock) {
            JSONObject o = cabinets.sendOrder(id);
            cabinets.box(o.getString("cabinetdtlId")).isUse = "0";
            o.put("status", Cabinets.RETURNED);
            cabinets.log(id, "退件完成", "用户已取回退件");
        }
    }

    // DeliveryRoutes

    /** The delivery paths of this gateway. */
    public static DeliveryRoutes deliveryRoutes(Gateway gateway) {
        return gateway.delivery;
    }

    /**
     * Puts a parcel of the demo courier's station through the steps the app takes: "DS" arrived,
     * "DP" out for delivery, "ZP" direct dispatch, "WT" problem parcel, "QS" signed. Returns a copy.
     */
    public static JSONObject addInOrder(DeliveryRoutes routes, String step, String orderNo, String receiveTel) {
        synchronized (routes.state) {
            String account = GatewayState.DEMO_ACCOUNT;
            JSONObject e = new JSONObject();
            e.put("orderNo", orderNo);
            e.put("receiveTel", receiveTel);
            e.put("type", "DS".equals(step) ? "DS" : "DP");
            JSONObject body = new JSONObject();
            body.put("inorders", Collections.singletonList(e));
            if ("ZP".equals(step)) {
                routes.stockIn(body, account);
            } else {
                routes.stockInOrder(body, account);
            }
            JSONObject ids = new JSONObject();
            ids.put("ids", Collections.singletonList(routes.order(orderNo).getString("id")));
            ids.put("warType", "1");
            ids.put("code", "1");
            ids.put("name", "本人签收");
            if ("WT".equals(step)) {
                routes.warStockInOrder(ids, account);
            } else if ("QS".equals(step)) {
                routes.deliveryOrder(ids, account);
            }
            return getInOrder(routes, orderNo);
        }
    }

    /** A photo of the order taken at this step (memo "SD" delivered, "QS" signed...), as the app uploads it. */
    public static void addPhoto(DeliveryRoutes routes, String orderNo, String memo, String fileName) {
        synchronized (routes.state) {
            JSONObject body = new JSONObject();
            body.put("orderId", routes.order(orderNo).getString("id"));
            body.put("orderNo", orderNo);
            body.put("memo", memo);
            JSONObject file = new JSONObject();
            file.put("fileName", fileName);
            body.put("files", new JSONArray(Collections.singletonList(file)));
            routes.gateway.call("cabinet/orderfile/upload", body, GatewayState.DEMO_ACCOUNT);
        }
    }

    /** The courier no longer works at the station. */
    public static void leaveStation(DeliveryRoutes routes, String account) {
        synchronized (routes.state) {
            routes.stationOf.remove(account);
        }
    }

    /** A copy of the in-order with this order number, or null. */
    public static JSONObject getInOrder(DeliveryRoutes routes, String orderNo) {
        synchronized (routes.state) {
            JSONObject o = routes.order(orderNo);
            return o == null ? null : (JSONObject) o.clone();
        }
    }

    /** The SMS notices sent to receivers. */
    public static List<JSONObject> getNotices(DeliveryRoutes routes) {
        synchronized (routes.state) {
            return new ArrayList<>(routes.notices);
        }
    }

    // Gateway

    /** How many requests reached the path (so a test sees a screen reload, whoever answers it). */
    public static int getRequests(Gateway gateway, String path) {
        synchronized (gateway.getState()) {
            return gateway.requests.getOrDefault(path, 0);
        }
    }

    // MessageServer

    public static boolean isOnline(MessageServer messages, String account) {
        synchronized (messages) {
            return messages.online.containsKey(account);
        }
    }

    /** Notices waiting for the account to come online. */
    public static List<JSONObject> getOffline(MessageServer messages, String account) {
        synchronized (messages) {
            return new ArrayList<>(messages.offline.getOrDefault(account, new ArrayList<>()));
        }
    }

    /** Receipts (type 0) received: {receveMsgId, to, account}. */
    public static List<JSONObject> getReceipts(MessageServer messages) {
        synchronized (messages) {
            return new ArrayList<>(messages.receipts);
        }
    }

    /** Frames of this type the app sent (pings, receipts, logouts), each with the connection's account. */
    public static List<JSONObject> getReceived(MessageServer messages, int type) {
        synchronized (messages) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject frame : messages.received) {
                if (frame.getIntValue("type") == type) {
                    list.add(frame);
                }
            }
            return list;
        }
    }

    // SiteRoutes

    /** The stations built by the account (operator), as kept. */
    public static List<JSONObject> getStations(Gateway gateway, String operator) {
        GatewayState state = gateway.getState();
        synchronized (state) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : state.cabinets.stations) {
                if (operator.equals(s.getString("operator"))) {
                    list.add((JSONObject) s.clone());
                }
            }
            return list;
        }
    }
}
