package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;

/**
 * Stand-in gateway paths of direct delivery (直派) and co-distribution (共配): the
 * station a courier works at, waybill scans and their checks, the in-orders (cabinet/inorder/*)
 * with their states, counts and lists, sign-off, problem parcels, exception marks, remarks, SMS
 * resends, the OCR of a waybill picture, the residents of the address library, and the express
 * company of any waybill number. The station (ST0001), the in-orders and the address library are
 * kept in {@link Cabinets}; photos, the cabinet config and the dictionary are answered by the
 * paths that serve every area.
 *
 * An in-order is kept under the app's IdentityInfo field names. Its status: "0" arrived (到件),
 * "1" out for delivery (派件, and every direct order), "2" signed by hand (直派签), "21" signed at
 * a cabinet (投柜签), "31" problem parcel (问题件). A direct order has isZp "0", or "1" once it is
 * handed over to a cabinet (转投柜), which signs it (status "21") once it lies in a cabinet.
 */
public class DeliveryRoutes {

    final Gateway gateway;
    final GatewayState state;
    private final Cabinets cabinets;

    /** Seeded: the express companies the gateway knows, each with its waybill prefix and its co-distribution party. */
    private final List<JSONObject> companies = new ArrayList<>();
    /** Seeded: what the co-distribution station ST0001 adds to its cabinet: fee, companies operated, third-party user. */
    private final JSONObject station = new JSONObject();
    /** account -> cabinet id of the station the courier works at; seeded for the demo courier. */
    final Map<String, String> stationOf = new LinkedHashMap<>();
    /** Seeded: a colleague courier of the station, AccountInfoRes fields. */
    private final List<JSONObject> colleagues = new ArrayList<>();
    /** Seeded: receivers printed on waybills (what an OCR of the label reads), by order number. */
    private final Map<String, JSONObject> waybills = new LinkedHashMap<>();
    /** the in-orders, kept in Cabinets */
    private final List<JSONObject> inOrders;
    /** InterceptSettingsBean fields plus orderNo */
    private final List<JSONObject> remarks = new ArrayList<>();
    /** SMS notices sent to receivers {receiveTel, orderNo, content} */
    final List<JSONObject> notices = new ArrayList<>();
    private long nextId = 1;

    public DeliveryRoutes(Gateway gateway) {
        this.gateway = gateway;
        this.state = gateway.getState();
        this.cabinets = state.cabinets;
        this.inOrders = cabinets.inOrders;
        seed();
        gateway.session("cabinet/inorder/selectCabinetByAccount", this::selectCabinetByAccount);
        gateway.session("cabinet/inordertemp/getXtgylUserInfo", this::getXtgylUserInfo);
        gateway.session("cabinet/inorder/expComPanyInorder", this::expComPanyInorder);
        gateway.session("cabinet/incabinet/selectExpCompanyByOrderNo", this::selectExpCompanyByOrderNo);
        gateway.session("cas/cabAccount/qryCabinetAccount", this::qryCabinetAccount);
        gateway.session("cabinet/inorder/queryzpListCount", this::queryzpListCount);
        gateway.session("cabinet/inorder/opsStatusCount", this::opsStatusCount);
        gateway.session("cabinet/inorder/opsStatusCountV2", this::opsStatusCountV2);
        gateway.session("cabinet/inorder/opsStatusCountByDay", this::opsStatusCountByDay);
        gateway.session("cabinet/inorder/scanStockInOrder", this::scanStockInOrder);
        gateway.session("cabinet/inorder/stockInOrder", this::stockInOrder);
        gateway.session("cabinet/inorder/stockScan", this::stockScan);
        gateway.session("cabinet/inorder/stockIn", this::stockIn);
        gateway.session("cabinet/inorder/stockOut", this::stockOut);
        gateway.session("cabinet/inorder/deliveryInCabinet", this::deliveryInCabinet);
        gateway.session("cabinet/inorder/deliveryOrder", this::deliveryOrder);
        gateway.session("cabinet/inorder/ScanWarStockInOrder", this::scanWarStockInOrder);
        gateway.session("cabinet/inorder/WarStockInOrde", this::warStockInOrder);
        gateway.session("cabinet/inorder/setErrType", this::setErrType);
        gateway.session("cabinet/inorder/resetReceiveTel", this::resetReceiveTel);
        gateway.session("cabinet/inorder/deliveryPushMessageAgain", this::deliveryPushMessageAgain);
        gateway.session("cabinet/inorder/qryInOrder", this::qryInOrder);
        gateway.session("cabinet/inorder/qryInOrderRemark", this::qryInOrder);
        gateway.session("cabinet/inorder/qryGroupInOrder", this::qryGroupInOrder);
        gateway.session("cabinet/inordertemp/qryGroupInOrderCount", this::qryGroupInOrderCount);
        gateway.session("cabinet/orderremark/addOrderRemark", this::addOrderRemark);
        gateway.session("cabinet/orderremark/qryOrderRemark", this::qryOrderRemark);
        gateway.session("cdc/ocr/ocrModule", this::ocrModule);
        gateway.session("cdc/addressLibrary/queryAddressPhone", this::queryAddressPhone);
    }

    private void seed() {
        company("zhongtong", "中通", "73", "13900000011");
        company("shentong", "申通", "77", "13900000012");
        company("jtexpress", "极兔", "JT", "13900000013");
        company("shunfeng", "顺丰", "SF", "13900000014");
        company("yuantong", "圆通", "YT", "13900000015");

        station.put("cabinetId", "ST0001");
        station.put("amount", "0.50");
        // the companies the station operates for: all but shunfeng
        station.put("companies", new ArrayList<>(companies.subList(0, 4)));
        JSONObject user = new JSONObject();
        user.put("userId", "XT0001");
        user.put("userName", "城东共配站");
        JSONObject ops = new JSONObject();
        ops.put("id", "OP0001");
        ops.put("name", "城东运营");
        user.put("userBeanList", Collections.singletonList(ops));
        station.put("user", user);
        stationOf.put(GatewayState.DEMO_ACCOUNT, "ST0001");
        JSONObject colleague = new JSONObject();
        colleague.put("accountId", "100901");
        colleague.put("realName", "李派件");
        colleague.put("accountTelephone", "13800000009");
        colleagues.add(colleague);

        waybill("73100000000001", "张三", "138****5678", "城东小区3幢2单元301室");
        waybill("77100000000002", "李四", "13911112222", "城东小区5幢1单元102室");
    }

    private void company(String code, String name, String prefix, String phone) {
        JSONObject c = new JSONObject();
        c.put("expCompanyCode", code);
        c.put("expCompanyName", name);
        c.put("prefix", prefix);
        c.put("customerId", "CU-" + code);
        c.put("customerName", name + "快递城东网点");
        c.put("customerPhone", phone);
        companies.add(c);
    }

    private void waybill(String orderNo, String name, String phone, String address) {
        JSONObject w = new JSONObject();
        w.put("name", name);
        w.put("phone", phone);
        w.put("address", address);
        waybills.put(orderNo, w);
    }

    // Lookups.

    /** The company by code, or by the waybill's prefix when no code is given; null if unknown. */
    private JSONObject companyOf(String code, String orderNo) {
        for (JSONObject c : companies) {
            if (Gateway.empty(code) ? orderNo != null && orderNo.startsWith(c.getString("prefix")) : code.equals(c.getString("expCompanyCode"))) {
                return c;
            }
        }
        return null;
    }

    JSONObject order(String orderNo) {
        for (JSONObject o : inOrders) {
            if (o.getString("orderNo").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    private JSONObject orderById(String id) {
        for (JSONObject o : inOrders) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private JSONObject newOrder(String orderNo, JSONObject company, String cabinetId) {
        JSONObject o = new JSONObject();
        o.put("id", "IO" + (nextId++));
        o.put("orderNo", orderNo);
        o.put("expCompanyCode", company.getString("expCompanyCode"));
        o.put("expCompanyName", company.getString("expCompanyName"));
        o.put("customerId", company.getString("customerId"));
        o.put("customerName", company.getString("customerName"));
        o.put("customerPhone", company.getString("customerPhone"));
        o.put("cabinetId", Gateway.empty(cabinetId) ? station.getString("cabinetId") : cabinetId);
        o.put("errType", "0");
        o.put("warType", "");
        inOrders.add(o);
        return o;
    }

    /** Puts the account as the order's {role} with its name, phone and the time under {role}Name/Tel/{dateKey}. */
    private void stamp(JSONObject o, String role, String account, String dateKey) {
        JSONObject acc = state.accounts.get(account);
        o.put(role, account);
        o.put(role + "Name", acc == null ? "" : acc.getString("realName"));
        o.put(role + "Tel", acc == null ? "" : acc.getString("telephone"));
        o.put(dateKey, GatewayState.now());
    }

    private void notice(JSONObject o, String what) {
        if (Gateway.empty(o.getString("receiveTel"))) {
            return;
        }
        JSONObject n = new JSONObject();
        n.put("receiveTel", o.getString("receiveTel"));
        n.put("orderNo", o.getString("orderNo"));
        n.put("content", "您的" + o.getString("expCompanyName") + "快递" + o.getString("orderNo") + what);
        notices.add(n);
    }

    /** "yyyy-MM-dd" bounds cover the whole day. */
    private static boolean within(String date, String begin, String end) {
        if (Gateway.empty(begin) && Gateway.empty(end)) {
            return true;
        }
        if (date == null) {
            return false;
        }
        String b = Gateway.empty(begin) ? "" : begin.length() == 10 ? begin + " 00:00:00" : begin;
        String e = Gateway.empty(end) ? "9" : end.length() == 10 ? end + " 23:59:59" : end;
        return date.compareTo(b) >= 0 && date.compareTo(e) <= 0;
    }

    private static final String[] FILTERS = {"cabinetId", "orderNo", "receiveTel", "expCompanyCode", "customerId",
            "operator", "outOperator", "warOperator", "endOperator", "zpOperator", "isZp", "status", "errType"};

    /** Whether the order passes every filter the request (OpsStatusReq / AlreadySjReq) gives. */
    private static boolean matches(JSONObject o, JSONObject q) {
        for (String key : FILTERS) {
            if (!Gateway.empty(q.getString(key)) && !q.getString(key).equals(o.getString(key))) {
                return false;
            }
        }
        JSONArray statuss = q.getJSONArray("statuss");
        return (statuss == null || statuss.isEmpty() || statuss.contains(o.getString("status")))
                && within(o.getString("operatorDate"), q.getString("operatorDateBegin"), q.getString("operatorDateEnd"))
                && within(o.getString("outDate"), q.getString("outDateBegin"), q.getString("outDateEnd"))
                && within(o.getString("warDate"), q.getString("warDateBegin"), q.getString("warDateEnd"))
                && within(o.getString("endDate"), q.getString("endDateBegin"), q.getString("endDateEnd"))
                && within(o.getString("zpBeginDate"), q.getString("zpDateBegin"), q.getString("zpDateEnd"));
    }

    /** Matching orders, newest first. */
    private List<JSONObject> find(JSONObject q) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : inOrders) {
            if (matches(o, q)) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** The orders the request names by id (ids, or inorders' id, else their orderNo); null when one is unknown. */
    private List<JSONObject> named(JSONObject body) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray ids = body.getJSONArray("ids");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject o = orderById(String.valueOf(id));
                if (o == null) {
                    return null;
                }
                if (!list.contains(o)) {
                    list.add(o);
                }
            }
        }
        JSONArray inorders = body.getJSONArray("inorders");
        if (inorders != null) {
            for (int i = 0; i < inorders.size(); i++) {
                JSONObject e = inorders.getJSONObject(i);
                JSONObject o = Gateway.empty(e.getString("id")) ? order(e.getString("orderNo")) : orderById(e.getString("id"));
                if (o == null) {
                    return null;
                }
                list.add(o);
            }
        }
        return list;
    }

    // The station, its companies and staff, dictionaries.

    private JSONObject selectCabinetByAccount(JSONObject body, String account) {
        String accountId = Gateway.empty(body.getString("accountId")) ? account : body.getString("accountId");
        if (!station.getString("cabinetId").equals(stationOf.get(accountId))) {
            return fail("您还未绑定共配站点");
        }
        JSONObject cabAccount = new JSONObject();
        cabAccount.put("cabinetId", station.getString("cabinetId"));
        JSONObject data = new JSONObject();
        data.put("comCabinetAccount", cabAccount);
        data.put("amount", station.getString("amount"));
        data.put("comCabinet", Cabinets.ops(cabinets.cabinet(station.getString("cabinetId"))));
        JSONObject res = Gateway.ok(data);
        res.put("errorCode", "20000");
        return res;
    }

    private JSONObject getXtgylUserInfo(JSONObject body, String account) {
        return Gateway.ok(station.getString("cabinetId").equals(body.getString("cabinetId")) ? station.getJSONObject("user") : null);
    }

    private JSONObject expComPanyInorder(JSONObject body, String account) {
        boolean ours = station.getString("cabinetId").equals(body.getString("cabinetId"));
        return Gateway.ok(ours ? station.getJSONArray("companies") : new ArrayList<>());
    }

    /** The express company of a waybill number (CompanyNameBean, CompanyInfoBean); "wathanks" when its prefix is unknown. */
    private JSONObject selectExpCompanyByOrderNo(JSONObject body, String account) {
        JSONObject c = companyOf(null, body.getString("orderNo"));
        JSONObject data = new JSONObject();
        data.put("orderNo", body.getString("orderNo"));
        data.put("expCompanyCode", c == null ? "wathanks" : c.getString("expCompanyCode"));
        data.put("expCompanyName", c == null ? "未识别" : c.getString("expCompanyName"));
        // CompanyInfoBean readers take the company from companyRes.
        data.put("companyRes", data.clone());
        return Gateway.ok(data);
    }

    /** The station's couriers with this telephone. */
    private JSONObject qryCabinetAccount(JSONObject body, String account) {
        String tel = body.getString("accountTelephone");
        JSONArray cabinetIds = body.getJSONArray("cabinetIds");
        List<JSONObject> list = new ArrayList<>();
        if (cabinetIds != null && cabinetIds.contains(station.getString("cabinetId"))) {
            List<JSONObject> staff = new ArrayList<>(colleagues);
            for (Map.Entry<String, String> e : stationOf.entrySet()) {
                JSONObject acc = state.accounts.get(e.getKey());
                if (acc != null && e.getValue().equals(station.getString("cabinetId"))) {
                    JSONObject s = new JSONObject();
                    s.put("accountId", e.getKey());
                    s.put("realName", acc.getString("realName"));
                    s.put("accountTelephone", acc.getString("telephone"));
                    staff.add(s);
                }
            }
            for (JSONObject s : staff) {
                if (s.getString("accountTelephone").equals(tel)) {
                    list.add(s);
                }
            }
        }
        return list.isEmpty() ? fail("请确认用户是否存在或者用户所在站点是否一致") : Gateway.ok(list);
    }

    private static JSONObject fail(String msg) {
        return Gateway.fail(msg);
    }

    // Counts.

    /** The courier's direct orders out for delivery, by isZp (0 direct, 1 handed to a cabinet). */
    private JSONObject queryzpListCount(JSONObject body, String account) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject o : find(body)) {
            if (o.getString("isZp") != null) {
                counts.merge(o.getString("isZp"), 1, Integer::sum);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JSONObject c = new JSONObject();
            c.put("isZp", Integer.parseInt(e.getKey()));
            c.put("qty", e.getValue());
            list.add(c);
        }
        return Gateway.ok(list);
    }

    /** Per category, the station's orders whose date of that step lies in the range. */
    private Map<String, List<JSONObject>> categories(String cabinetId, String expCompanyCode, String begin, String end) {
        Map<String, List<JSONObject>> map = new LinkedHashMap<>();
        for (String key : new String[]{"DJ", "PJ", "WA", "QS1", "QS2"}) {
            map.put(key, new ArrayList<>());
        }
        for (JSONObject o : inOrders) {
            if (!o.getString("cabinetId").equals(cabinetId)
                    || !Gateway.empty(expCompanyCode) && !expCompanyCode.equals(o.getString("expCompanyCode"))) {
                continue;
            }
            String status = o.getString("status");
            add(map.get("DJ"), o, "operatorDate", begin, end, true);
            add(map.get("PJ"), o, "outDate", begin, end, true);
            add(map.get("WA"), o, "warDate", begin, end, "31".equals(status));
            add(map.get("QS1"), o, "endDate", begin, end, "2".equals(status));
            add(map.get("QS2"), o, "endDate", begin, end, "21".equals(status));
        }
        return map;
    }

    private static void add(List<JSONObject> to, JSONObject o, String dateKey, String begin, String end, boolean when) {
        if (when && o.getString(dateKey) != null && within(o.getString(dateKey), begin, end)) {
            to.add(o);
        }
    }

    private JSONObject opsStatusCount(JSONObject body, String account) {
        JSONObject counts = new JSONObject();
        for (Map.Entry<String, List<JSONObject>> e : categories(body.getString("cabinetId"), null,
                body.getString("operatorDateBegin"), body.getString("operatorDateEnd")).entrySet()) {
            counts.put(e.getKey(), e.getValue().size());
        }
        return Gateway.ok(counts);
    }

    /** PJ: the out operator's parcels still out for delivery. */
    private JSONObject opsStatusCountV2(JSONObject body, String account) {
        JSONObject q = new JSONObject(body);
        q.put("status", "1");
        JSONObject counts = new JSONObject();
        counts.put("PJ", find(q).size());
        return Gateway.ok(counts);
    }

    /** Per category, the count of each day of the range at the courier's station. */
    private JSONObject opsStatusCountByDay(JSONObject body, String account) {
        JSONObject data = new JSONObject();
        String dateKey;
        for (Map.Entry<String, List<JSONObject>> e : categories(stationOf.get(account), body.getString("expCompanyCode"),
                body.getString("operatorDateBegin"), body.getString("operatorDateEnd")).entrySet()) {
            dateKey = e.getKey().equals("DJ") ? "operatorDate" : e.getKey().equals("PJ") ? "outDate"
                    : e.getKey().equals("WA") ? "warDate" : "endDate";
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JSONObject o : e.getValue()) {
                days.merge(o.getString(dateKey).substring(0, 10), 1, Integer::sum);
            }
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> d : days.entrySet()) {
                JSONObject c = new JSONObject();
                c.put("operatorDate", d.getKey());
                c.put("qty", String.valueOf(d.getValue()));
                list.add(c);
            }
            data.put(e.getKey(), list);
        }
        return Gateway.ok(data);
    }

    // Scans and their submission.

    /** The check of a scanned waybill for DS/PJ/DP/QS: its company, its in-order and an intercept mark. */
    private JSONObject scanStockInOrder(JSONObject body, String account) {
        String orderNo = body.getString("orderNo");
        JSONObject c = companyOf(body.getString("expCompanyCode"), orderNo);
        if (c == null) {
            return fail("未识别快递公司");
        }
        JSONObject o = order(orderNo);
        if ("QS".equals(body.getString("type")) && (o == null || !"1".equals(o.getString("status")))) {
            return fail("该单号不是待签收件");
        }
        JSONObject res = Gateway.ok();
        res.put("orderNo", orderNo);
        JSONObject companyRes = new JSONObject();
        companyRes.put("expCompanyCode", c.getString("expCompanyCode"));
        companyRes.put("expCompanyName", c.getString("expCompanyName"));
        res.put("companyRes", companyRes);
        if (o != null) {
            JSONObject inOrder = new JSONObject();
            inOrder.put("id", o.getString("id"));
            res.put("inOrder", inOrder);
            int errType = Integer.parseInt(o.getString("errType"));
            if (errType > 0) {
                JSONObject check = new JSONObject();
                check.put("company", o.getString("expCompanyCode"));
                check.put("msg", o.getString("errRemark"));
                check.put("intercept", true);
                check.put("interceptorType", errType);
                res.put("scanCheckRes", check);
            }
        }
        return res;
    }

    /**
     * Arrival (DS), dispatch (PJ) or both (DP) of the scanned parcels. Parcels that already took that
     * step come back as repeats (errorCode 20002) and nothing is done.
     */
    JSONObject stockInOrder(JSONObject body, String account) {
        JSONArray inorders = body.getJSONArray("inorders");
        List<JSONObject> repeats = new ArrayList<>();
        for (int i = 0; i < inorders.size(); i++) {
            JSONObject e = inorders.getJSONObject(i);
            JSONObject o = order(e.getString("orderNo"));
            if (o != null && ("DS".equals(e.getString("type")) || !"0".equals(o.getString("status")))) {
                JSONObject r = new JSONObject();
                r.put("orderNo", o.getString("orderNo"));
                r.put("expCompanyCode", o.getString("expCompanyCode"));
                r.put("customerId", o.getString("customerId"));
                repeats.add(r);
            }
        }
        if (!repeats.isEmpty()) {
            JSONObject res = Gateway.ok(repeats);
            res.put("errorCode", "20002");
            res.put("errorMsg", "单号重复");
            return res;
        }
        for (int i = 0; i < inorders.size(); i++) {
            JSONObject e = inorders.getJSONObject(i);
            JSONObject c = companyOf(e.getString("expCompanyCode"), e.getString("orderNo"));
            JSONObject o = order(e.getString("orderNo"));
            if (o == null && c == null) {
                return fail("未识别快递公司：" + e.getString("orderNo"));
            }
            if (o == null) {
                o = newOrder(e.getString("orderNo"), c, e.getString("cabinetId"));
            }
            if (!Gateway.empty(e.getString("receiveTel"))) {
                o.put("receiveTel", e.getString("receiveTel"));
            }
            if (o.getString("operatorDate") == null && !"PJ".equals(e.getString("type"))) {
                stamp(o, "operator", Gateway.empty(e.getString("operator")) ? account : e.getString("operator"), "operatorDate");
            }
            o.put("status", "0");
            if (!"DS".equals(e.getString("type"))) {
                stamp(o, "outOperator", Gateway.empty(e.getString("outOperator")) ? account : e.getString("outOperator"), "outDate");
                o.put("status", "1");
                notice(o, "正在派送");
            }
        }
        return Gateway.ok(new ArrayList<>());
    }

    /** A scanned waybill for direct dispatch (isZp 0) or for handing a direct order to a cabinet (isZp 1). */
    private JSONObject stockScan(JSONObject body, String account) {
        String orderNo = body.getString("orderNo");
        JSONObject o = order(orderNo);
        boolean direct = o != null && "0".equals(o.getString("isZp")) && "1".equals(o.getString("status"));
        JSONObject data = new JSONObject();
        data.put("orderNo", orderNo);
        if ("1".equals(body.getString("isZp"))) {
            if (!direct) {
                return fail("该单号不是直派中的订单");
            }
            data.put("id", o.getString("id"));
            data.put("expCompanyCode", o.getString("expCompanyCode"));
            data.put("expCompanyName", o.getString("expCompanyName"));
            data.put("receiveTel", o.getString("receiveTel"));
            return Gateway.ok(data);
        }
        JSONObject c = companyOf(null, orderNo);
        if (c == null) {
            return fail("未识别快递公司");
        }
        if (direct || o != null && !"0".equals(o.getString("status"))) {
            return fail("该单号已派件");
        }
        data.put("id", o == null ? null : o.getString("id"));
        data.put("expCompanyCode", c.getString("expCompanyCode"));
        data.put("expCompanyName", c.getString("expCompanyName"));
        return Gateway.ok(data);
    }

    /** Direct dispatch: each parcel goes out with the courier to its receiver, who is told by SMS. */
    JSONObject stockIn(JSONObject body, String account) {
        JSONArray inorders = body.getJSONArray("inorders");
        for (int i = 0; i < inorders.size(); i++) {
            JSONObject e = inorders.getJSONObject(i);
            if (Gateway.empty(e.getString("receiveTel"))) {
                return fail("收件人手机号不能为空：" + e.getString("orderNo"));
            }
            if (order(e.getString("orderNo")) == null && companyOf(e.getString("expCompanyCode"), e.getString("orderNo")) == null) {
                return fail("未识别快递公司：" + e.getString("orderNo"));
            }
        }
        for (int i = 0; i < inorders.size(); i++) {
            JSONObject e = inorders.getJSONObject(i);
            JSONObject o = order(e.getString("orderNo"));
            if (o == null) {
                o = newOrder(e.getString("orderNo"), companyOf(e.getString("expCompanyCode"), e.getString("orderNo")), e.getString("cabinetId"));
            }
            o.put("receiveTel", e.getString("receiveTel"));
            o.put("status", "1");
            o.put("isZp", "0");
            stamp(o, "operator", account, "operatorDate");
            stamp(o, "zpOperator", account, "zpBeginDate");
            notice(o, "正在直派，请注意接收");
        }
        return Gateway.ok(new ArrayList<>());
    }

    private JSONObject handOver(List<JSONObject> list) {
        if (list == null || list.isEmpty()) {
            return fail("订单不存在");
        }
        for (JSONObject o : list) {
            if (!"0".equals(o.getString("isZp")) || !"1".equals(o.getString("status"))) {
                return fail("单号" + o.getString("orderNo") + "不是直派中的订单");
            }
        }
        for (JSONObject o : list) {
            o.put("isZp", "1");
            o.put("zpEndDate", GatewayState.now());
        }
        return Gateway.ok();
    }

    /** Direct orders handed over to be put into a cabinet (转投柜). */
    private JSONObject stockOut(JSONObject body, String account) {
        return handOver(named(body));
    }

    private JSONObject deliveryInCabinet(JSONObject body, String account) {
        JSONObject o = orderById(body.getString("orderId"));
        return handOver(o == null ? null : Collections.singletonList(o));
    }

    /** Signed by hand (QS), with the receive type code and name. */
    JSONObject deliveryOrder(JSONObject body, String account) {
        List<JSONObject> list = named(body);
        if (list == null || list.isEmpty()) {
            return fail("请先选择订单");
        }
        for (JSONObject o : list) {
            if (!"1".equals(o.getString("status"))) {
                return fail("单号" + o.getString("orderNo") + "不是待签收件");
            }
        }
        for (JSONObject o : list) {
            o.put("status", "2");
            o.put("signCode", body.getString("code"));
            o.put("signName", body.getString("name"));
            stamp(o, "endOperator", account, "endDate");
        }
        return Gateway.ok();
    }

    /** The in-order a problem parcel (WT) scan names. */
    private JSONObject scanWarStockInOrder(JSONObject body, String account) {
        JSONObject o = order(body.getString("orderNo"));
        if (o == null || !"0".equals(o.getString("status")) && !"1".equals(o.getString("status"))) {
            return fail("该单号不在站点");
        }
        JSONObject data = new JSONObject();
        for (String key : new String[]{"id", "orderNo", "expCompanyCode", "expCompanyName"}) {
            data.put(key, o.getString(key));
        }
        return Gateway.ok(data);
    }

    JSONObject warStockInOrder(JSONObject body, String account) {
        List<JSONObject> list = named(body);
        if (list == null || list.isEmpty()) {
            return fail("请先选择订单");
        }
        String warType = body.getString("warType");
        if (Gateway.empty(warType) || state.dictValue("WARNING_TYPE", warType) == null) {
            return fail("请选择问题件类型");
        }
        for (JSONObject o : list) {
            o.put("status", "31");
            o.put("warType", warType);
            o.put("warText", state.dictValue("WARNING_TYPE", warType));
            stamp(o, "warOperator", account, "warDate");
        }
        return Gateway.ok();
    }

    /** Marks an order with an exception type (ERROR_TYPE); scans of it then report the intercept. */
    private JSONObject setErrType(JSONObject body, String account) {
        JSONObject o = orderById(body.getString("id"));
        String label = state.dictValue("ERROR_TYPE", body.getString("errType"));
        if (o == null || label == null) {
            return fail(o == null ? "订单不存在" : "异常类型不存在");
        }
        o.put("errType", body.getString("errType"));
        o.put("errRemark", label);
        return Gateway.ok();
    }

    private JSONObject resetReceiveTel(JSONObject body, String account) {
        JSONObject o = orderById(body.getString("id"));
        if (o == null) {
            return fail("订单不存在");
        }
        o.put("receiveTel", body.getString("receiveTel"));
        return Gateway.ok(o);
    }

    private JSONObject deliveryPushMessageAgain(JSONObject body, String account) {
        JSONObject o = order(body.getString("orderNo"));
        if (o == null || "2".equals(o.getString("status")) || "21".equals(o.getString("status"))) {
            return fail("该订单已签收，无需重发消息");
        }
        notice(o, "正在派送，请注意接收");
        return Gateway.ok(o);
    }

    // Lists.

    private JSONObject qryInOrder(JSONObject body, String account) {
        List<JSONObject> list = find(body);
        return Gateway.okPage(list, body);
    }

    /** Totals by co-distribution party and company. */
    private JSONObject qryGroupInOrder(JSONObject body, String account) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject o : find(body)) {
            JSONObject g = groups.get(o.getString("customerId") + o.getString("expCompanyCode"));
            if (g == null) {
                g = new JSONObject();
                for (String key : new String[]{"customerId", "customerName", "customerPhone", "expCompanyCode", "expCompanyName"}) {
                    g.put(key, o.getString(key));
                }
                g.put("qty", "0");
                groups.put(o.getString("customerId") + o.getString("expCompanyCode"), g);
            }
            g.put("qty", String.valueOf(g.getIntValue("qty") + 1));
        }
        return Gateway.ok(new ArrayList<>(groups.values()));
    }

    /** Totals by status. */
    private JSONObject qryGroupInOrderCount(JSONObject body, String account) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject o : find(body)) {
            counts.merge(o.getString("status"), 1, Integer::sum);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JSONObject c = new JSONObject();
            c.put("status", e.getKey());
            c.put("qty", String.valueOf(e.getValue()));
            list.add(c);
        }
        return Gateway.ok(list);
    }

    // Remarks.

    private JSONObject addOrderRemark(JSONObject body, String account) {
        JSONObject o = order(body.getString("orderNo"));
        if (o == null || Gateway.empty(body.getString("remark"))) {
            return fail(o == null ? "订单不存在" : "备注不能为空");
        }
        JSONObject r = new JSONObject();
        r.put("orderNo", o.getString("orderNo"));
        r.put("remark", body.getString("remark"));
        stamp(r, "operator", account, "operatorDate");
        remarks.add(0, r);
        o.put("remark", body.getString("remark"));
        return Gateway.ok();
    }

    private JSONObject qryOrderRemark(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : remarks) {
            if (r.getString("orderNo").equals(body.getString("orderNo"))) {
                list.add(r);
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    // The receiver of a waybill picture, and the address library.

    /** Reads the waybill's barcode in the picture and answers the receiver printed on it. */
    private JSONObject ocrModule(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(body.getString("imgBase"))));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            String orderNo = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
            if (waybills.containsKey(orderNo)) {
                list.add(waybills.get(orderNo));
            }
        } catch (Exception e) {
            return fail("未识别出面单");
        }
        return Gateway.ok(list);
    }

    /**
     * People of the address library in the area whose phone fits the given one ("138****5678"
     * fits its first three and last four digits) and whose name or address share a part with it.
     */
    private JSONObject queryAddressPhone(JSONObject body, String account) {
        String phone = body.getString("phone");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : cabinets.addresses) {
            boolean area = Objects.equals(a.getString("city"), body.getString("city")) && Objects.equals(a.getString("country"), body.getString("country"))
                    && Objects.equals(a.getString("community"), body.getString("community"));
            String name = a.getString("name") == null ? "" : a.getString("name");
            boolean who = !Gateway.empty(body.getString("name")) && name.startsWith(body.getString("name").substring(0, 1))
                    || !Gateway.empty(body.getString("address")) && body.getString("address").contains(a.getString("building") + "幢");
            if (area && PutInRoutes.phoneFits(a.getString("phone"), phone == null ? "" : phone) && who) {
                list.add(a);
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }
}
