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
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in gateway paths of direct delivery (直派) and co-distribution (共配), jobs 33-47: the
 * station a courier works at, waybill scans and their checks, the in-orders (cabinet/inorder/*)
 * with their states, counts and lists, sign-off, problem parcels, exception marks, remarks, photos,
 * SMS resends, the OCR of a waybill picture and the receiver address library.
 *
 * An in-order is kept under the app's IdentityInfo field names. Its status: "0" arrived (到件),
 * "1" out for delivery (派件, and every direct order), "2" signed by hand (直派签), "21" signed at
 * a cabinet (投柜签), "31" problem parcel (问题件). A direct order has isZp "0", or "1" once it is
 * handed over to a cabinet (转投柜).
 */
public class DeliveryRoutes {

    private static final Map<Gateway, DeliveryRoutes> ROUTES = new WeakHashMap<>();

    private final Gateway gateway;
    private final GatewayState state;

    /** Seeded: the express companies the gateway knows, each with its waybill prefix and its co-distribution party. */
    private final List<JSONObject> companies = new ArrayList<>();
    /** Seeded: the co-distribution station (its cabinet id, OpsBean, companies operated, third-party user). */
    private final JSONObject station = new JSONObject();
    /** account -> cabinet id of the station the courier works at; seeded for the demo courier. */
    private final Map<String, String> stationOf = new LinkedHashMap<>();
    /** Seeded: a colleague courier of the station, AccountInfoRes fields. */
    private final List<JSONObject> colleagues = new ArrayList<>();
    /** Seeded: dictionaries by dictCode, UnusualOrderBean fields. */
    private final Map<String, List<JSONObject>> dicts = new LinkedHashMap<>();
    /** Seeded: receivers printed on waybills (what an OCR of the label reads), by order number. */
    private final Map<String, JSONObject> waybills = new LinkedHashMap<>();
    /** Seeded: the residents' address library of the station's community, UserAddressInfo fields. */
    private final List<JSONObject> addresses = new ArrayList<>();

    private final List<JSONObject> inOrders = new ArrayList<>();
    /** InterceptSettingsBean fields plus orderNo */
    private final List<JSONObject> remarks = new ArrayList<>();
    /** ViewPhotoBean fields plus orderId, orderNo */
    private final List<JSONObject> photos = new ArrayList<>();
    /** SMS notices sent to receivers {receiveTel, orderNo, content} */
    private final List<JSONObject> notices = new ArrayList<>();
    /** "1,2,3": the photo steps the cabinet config switches on; none by default */
    private String cabinetConfig = "";
    private long nextId = 1;

    public DeliveryRoutes(Gateway gateway) {
        this.gateway = gateway;
        this.state = gateway.getState();
        ROUTES.put(gateway, this);
        seed();
        gateway.session("cabinet/inorder/selectCabinetByAccount", this::selectCabinetByAccount);
        gateway.session("cabinet/inordertemp/getXtgylUserInfo", this::getXtgylUserInfo);
        gateway.session("cabinet/cabinet/getCabinetConfig", this::getCabinetConfig);
        gateway.session("cabinet/inorder/expComPanyInorder", this::expComPanyInorder);
        gateway.session("cabinet/incabinet/selectExpCompanyByOrderNo", this::selectExpCompanyByOrderNo);
        gateway.session("cas/cabAccount/qryCabinetAccount", this::qryCabinetAccount);
        gateway.session("cdc/dict/queryDictValueByCode2", this::queryDictValueByCode);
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
        gateway.session("cabinet/public/stockInpushMessageAgainText", this::pushMessageAgainText);
        gateway.session("cabinet/inorder/qryInOrder", this::qryInOrder);
        gateway.session("cabinet/inorder/qryInOrderRemark", this::qryInOrder);
        gateway.session("cabinet/inorder/qryGroupInOrder", this::qryGroupInOrder);
        gateway.session("cabinet/inordertemp/qryGroupInOrderCount", this::qryGroupInOrderCount);
        gateway.session("cabinet/orderremark/addOrderRemark", this::addOrderRemark);
        gateway.session("cabinet/orderremark/qryOrderRemark", this::qryOrderRemark);
        gateway.session("cabinet/orderfile/upload", this::uploadFile);
        gateway.session("cabinet/orderfile/querylist", this::queryFiles);
        gateway.session("cdc/ocr/ocrModule", this::ocrModule);
        gateway.session("cdc/addressLibrary/queryAddressPhone", this::queryAddressPhone);
    }

    /** The delivery paths of this gateway. */
    public static DeliveryRoutes of(Gateway gateway) {
        synchronized (ROUTES) {
            return ROUTES.get(gateway);
        }
    }

    private void seed() {
        company("zhongtong", "中通", "73", "13900000011");
        company("shentong", "申通", "77", "13900000012");
        company("jtexpress", "极兔", "JT", "13900000013");
        company("shunfeng", "顺丰", "SF", "13900000014");
        company("yuantong", "圆通", "YT", "13900000015");

        JSONObject cabinet = new JSONObject();
        cabinet.put("id", "ST0001");
        cabinet.put("stationId", "ST0001");
        cabinet.put("cabinetCode", "ZD0001");
        cabinet.put("cabinetName", "城东共配站");
        cabinet.put("province", "浙江省");
        cabinet.put("city", "杭州市");
        cabinet.put("district", "上城区");
        cabinet.put("community", "城东");
        cabinet.put("building", "1幢");
        station.put("cabinetId", "ST0001");
        station.put("comCabinet", cabinet);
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

        dict("RECEIVE_TYPE", "1", "本人签收", "2", "家人代签", "3", "门卫代签");
        dict("WARNING_TYPE", "1", "地址错误", "2", "电话错误", "3", "客户拒收");
        dict("ERROR_TYPE", "1", "到付", "2", "货到付款", "4", "电联", "5", "更址件", "6", "退回件", "7", "错分件",
                "20", "拦截件", "30", "送货上门");
        // The kinds and names of devices installed with a cabinet (job 51, station admins).
        dict("GOODS_TYPE", "1", "监控设备", "2", "网络设备", "3", "消杀设备");
        dict("GOODS_NAME", "1", "摄像头", "2", "路由器", "3", "紫外线灯");

        waybill("73100000000001", "张三", "138****5678", "城东小区3幢2单元301室");
        waybill("77100000000002", "李四", "13911112222", "城东小区5幢1单元102室");
        address("张三", "13812345678", "3", "2", "301");
        address("张珊", "13800005678", "3", "2", "302");
        address("李四", "13911112222", "5", "1", "102");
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

    private void dict(String code, String... pairs) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            JSONObject d = new JSONObject();
            d.put("dictValueCode", pairs[i]);
            d.put("dictValue", pairs[i + 1]);
            list.add(d);
        }
        dicts.put(code, list);
    }

    private void waybill(String orderNo, String name, String phone, String address) {
        JSONObject w = new JSONObject();
        w.put("name", name);
        w.put("phone", phone);
        w.put("address", address);
        waybills.put(orderNo, w);
    }

    private void address(String name, String phone, String building, String unit, String house) {
        JSONObject a = new JSONObject();
        a.put("id", String.valueOf(addresses.size() + 1));
        a.put("name", name);
        a.put("phone", phone);
        a.put("city", "杭州市");
        a.put("country", "上城区");
        a.put("community", "城东");
        a.put("building", building);
        a.put("unit", unit);
        a.put("house", house);
        addresses.add(a);
    }

    // Lookups.

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The company by code, or by the waybill's prefix when no code is given; null if unknown. */
    private JSONObject companyOf(String code, String orderNo) {
        for (JSONObject c : companies) {
            if (empty(code) ? orderNo != null && orderNo.startsWith(c.getString("prefix")) : code.equals(c.getString("expCompanyCode"))) {
                return c;
            }
        }
        return null;
    }

    private JSONObject order(String orderNo) {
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
        o.put("cabinetId", empty(cabinetId) ? station.getString("cabinetId") : cabinetId);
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
        if (empty(o.getString("receiveTel"))) {
            return;
        }
        JSONObject n = new JSONObject();
        n.put("receiveTel", o.getString("receiveTel"));
        n.put("orderNo", o.getString("orderNo"));
        n.put("content", "您的" + o.getString("expCompanyName") + "快递" + o.getString("orderNo") + what);
        notices.add(n);
    }

    private String dictValue(String dictCode, String code) {
        for (JSONObject d : dicts.getOrDefault(dictCode, Collections.<JSONObject>emptyList())) {
            if (d.getString("dictValueCode").equals(code)) {
                return d.getString("dictValue");
            }
        }
        return null;
    }

    /** "yyyy-MM-dd" bounds cover the whole day. */
    private static boolean within(String date, String begin, String end) {
        if (empty(begin) && empty(end)) {
            return true;
        }
        if (date == null) {
            return false;
        }
        String b = empty(begin) ? "" : begin.length() == 10 ? begin + " 00:00:00" : begin;
        String e = empty(end) ? "9" : end.length() == 10 ? end + " 23:59:59" : end;
        return date.compareTo(b) >= 0 && date.compareTo(e) <= 0;
    }

    private static final String[] FILTERS = {"cabinetId", "orderNo", "receiveTel", "expCompanyCode", "customerId",
            "operator", "outOperator", "warOperator", "endOperator", "zpOperator", "isZp", "status", "errType"};

    /** Whether the order passes every filter the request (OpsStatusReq / AlreadySjReq) gives. */
    private static boolean matches(JSONObject o, JSONObject q) {
        for (String key : FILTERS) {
            if (!empty(q.getString(key)) && !q.getString(key).equals(o.getString(key))) {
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

    private static List<JSONObject> page(List<JSONObject> list, JSONObject q) {
        int from = Math.min(q.getIntValue("offset"), list.size());
        int limit = q.getIntValue("limit");
        return new ArrayList<>(list.subList(from, limit <= 0 ? list.size() : Math.min(list.size(), from + limit)));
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
                JSONObject o = empty(e.getString("id")) ? order(e.getString("orderNo")) : orderById(e.getString("id"));
                if (o == null) {
                    return null;
                }
                list.add(o);
            }
        }
        return list;
    }

    // Job 33/41: the station, its companies and staff, dictionaries.

    private JSONObject selectCabinetByAccount(JSONObject body, String account) {
        String accountId = empty(body.getString("accountId")) ? account : body.getString("accountId");
        if (!station.getString("cabinetId").equals(stationOf.get(accountId))) {
            return fail("您还未绑定共配站点");
        }
        JSONObject cabAccount = new JSONObject();
        cabAccount.put("cabinetId", station.getString("cabinetId"));
        JSONObject data = new JSONObject();
        data.put("comCabinetAccount", cabAccount);
        data.put("amount", station.getString("amount"));
        data.put("comCabinet", station.getJSONObject("comCabinet"));
        JSONObject res = Gateway.ok(data);
        res.put("errorCode", "20000");
        return res;
    }

    private JSONObject getXtgylUserInfo(JSONObject body, String account) {
        return Gateway.ok(station.getString("cabinetId").equals(body.getString("cabinetId")) ? station.getJSONObject("user") : null);
    }

    private JSONObject getCabinetConfig(JSONObject body, String account) {
        return Gateway.ok(cabinetConfig);
    }

    private JSONObject expComPanyInorder(JSONObject body, String account) {
        boolean ours = station.getString("cabinetId").equals(body.getString("cabinetId"));
        return Gateway.ok(ours ? station.getJSONArray("companies") : new ArrayList<>());
    }

    /** The company of a waybill number; "wathanks" when its prefix is unknown. */
    private JSONObject selectExpCompanyByOrderNo(JSONObject body, String account) {
        JSONObject c = companyOf(null, body.getString("orderNo"));
        JSONObject data = new JSONObject();
        data.put("orderNo", body.getString("orderNo"));
        data.put("expCompanyCode", c == null ? "wathanks" : c.getString("expCompanyCode"));
        data.put("expCompanyName", c == null ? "未识别" : c.getString("expCompanyName"));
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

    private JSONObject queryDictValueByCode(JSONObject body, String account) {
        return Gateway.ok(new ArrayList<>(dicts.getOrDefault(body.getString("dictCode"), Collections.<JSONObject>emptyList())));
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
                    || !empty(expCompanyCode) && !expCompanyCode.equals(o.getString("expCompanyCode"))) {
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

    // Job 42/44/35: scans and their submission.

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
    private JSONObject stockInOrder(JSONObject body, String account) {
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
            if (!empty(e.getString("receiveTel"))) {
                o.put("receiveTel", e.getString("receiveTel"));
            }
            if (o.getString("operatorDate") == null && !"PJ".equals(e.getString("type"))) {
                stamp(o, "operator", empty(e.getString("operator")) ? account : e.getString("operator"), "operatorDate");
            }
            o.put("status", "0");
            if (!"DS".equals(e.getString("type"))) {
                stamp(o, "outOperator", empty(e.getString("outOperator")) ? account : e.getString("outOperator"), "outDate");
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
    private JSONObject stockIn(JSONObject body, String account) {
        JSONArray inorders = body.getJSONArray("inorders");
        for (int i = 0; i < inorders.size(); i++) {
            JSONObject e = inorders.getJSONObject(i);
            if (empty(e.getString("receiveTel"))) {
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
    private JSONObject deliveryOrder(JSONObject body, String account) {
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

    private JSONObject warStockInOrder(JSONObject body, String account) {
        List<JSONObject> list = named(body);
        if (list == null || list.isEmpty()) {
            return fail("请先选择订单");
        }
        String warType = body.getString("warType");
        if (empty(warType) || dictValue("WARNING_TYPE", warType) == null) {
            return fail("请选择问题件类型");
        }
        for (JSONObject o : list) {
            o.put("status", "31");
            o.put("warType", warType);
            o.put("warText", dictValue("WARNING_TYPE", warType));
            stamp(o, "warOperator", account, "warDate");
        }
        return Gateway.ok();
    }

    /** Marks an order with an exception type (ERROR_TYPE); scans of it then report the intercept. */
    private JSONObject setErrType(JSONObject body, String account) {
        JSONObject o = orderById(body.getString("id"));
        String label = dictValue("ERROR_TYPE", body.getString("errType"));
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

    private JSONObject pushMessageAgainText(JSONObject body, String account) {
        return Gateway.ok("重发短信将收取短信费0.10元/条，是否确认重发？");
    }

    // Lists.

    private JSONObject qryInOrder(JSONObject body, String account) {
        List<JSONObject> list = find(body);
        JSONObject res = Gateway.ok(page(list, body));
        res.put("count", list.size());
        return res;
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

    // Job 39/40: remarks and photos.

    private JSONObject addOrderRemark(JSONObject body, String account) {
        JSONObject o = order(body.getString("orderNo"));
        if (o == null || empty(body.getString("remark"))) {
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
        return Gateway.ok(page(list, body));
    }

    /** A photo of an order (multipart: orderId, accountId, openType, memo, orderNo, files). */
    private JSONObject uploadFile(JSONObject body, String account) {
        JSONObject o = orderById(body.getString("orderId"));
        JSONArray files = body.getJSONArray("files");
        if (o == null || files == null || files.isEmpty()) {
            return fail(o == null ? "订单不存在" : "请选择照片");
        }
        JSONObject p = new JSONObject();
        p.put("orderId", o.getString("id"));
        p.put("orderNo", o.getString("orderNo"));
        p.put("memo", body.getString("memo"));
        p.put("fileUrl", gateway.getUrl() + "cabinet/orderfile/");
        p.put("downFileName", (nextId++) + "-" + files.getJSONObject(0).getString("fileName"));
        p.put("createDatetime", GatewayState.now());
        photos.add(p);
        return Gateway.ok(p.getString("downFileName"));
    }

    private JSONObject queryFiles(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : photos) {
            if (p.getString("orderId").equals(body.getString("orderId"))) {
                list.add(p);
            }
        }
        return Gateway.ok(list);
    }

    // Job 47: the receiver of a waybill picture, and the address library.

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
     * Residents of the station's area whose phone fits the given one ("138****5678" fits its
     * first three and last four digits) and whose name or address share a part with it.
     */
    private JSONObject queryAddressPhone(JSONObject body, String account) {
        String phone = body.getString("phone");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : addresses) {
            boolean area = a.getString("city").equals(body.getString("city")) && a.getString("country").equals(body.getString("country"))
                    && a.getString("community").equals(body.getString("community"));
            boolean tel = empty(phone) || phone.equals(a.getString("phone")) || phone.length() == 11
                    && a.getString("phone").startsWith(phone.substring(0, 3)) && a.getString("phone").endsWith(phone.substring(7));
            boolean who = !empty(body.getString("name")) && a.getString("name").startsWith(body.getString("name").substring(0, 1))
                    || !empty(body.getString("address")) && body.getString("address").contains(a.getString("building") + "幢");
            if (area && tel && who) {
                list.add(a);
            }
        }
        return Gateway.ok(page(list, body));
    }

    // What tests read and set.

    /**
     * Puts a parcel of the demo courier's station through the steps the app takes: "DS" arrived,
     * "DP" out for delivery, "ZP" direct dispatch, "WT" problem parcel, "QS" signed. Returns a copy.
     */
    public JSONObject addInOrder(String step, String orderNo, String receiveTel) {
        synchronized (state) {
            String account = GatewayState.DEMO_ACCOUNT;
            JSONObject e = new JSONObject();
            e.put("orderNo", orderNo);
            e.put("receiveTel", receiveTel);
            e.put("type", "DS".equals(step) ? "DS" : "DP");
            JSONObject body = new JSONObject();
            body.put("inorders", Collections.singletonList(e));
            if ("ZP".equals(step)) {
                stockIn(body, account);
            } else {
                stockInOrder(body, account);
            }
            JSONObject ids = new JSONObject();
            ids.put("ids", Collections.singletonList(order(orderNo).getString("id")));
            ids.put("warType", "1");
            ids.put("code", "1");
            ids.put("name", "本人签收");
            if ("WT".equals(step)) {
                warStockInOrder(ids, account);
            } else if ("QS".equals(step)) {
                deliveryOrder(ids, account);
            }
            return getInOrder(orderNo);
        }
    }

    /** A photo of the order taken at this step (memo "SD" delivered, "QS" signed...), as the app uploads it. */
    public void addPhoto(String orderNo, String memo, String fileName) {
        synchronized (state) {
            JSONObject body = new JSONObject();
            body.put("orderId", order(orderNo).getString("id"));
            body.put("memo", memo);
            JSONObject file = new JSONObject();
            file.put("fileName", fileName);
            body.put("files", new JSONArray(Collections.singletonList(file)));
            uploadFile(body, GatewayState.DEMO_ACCOUNT);
        }
    }

    /** The courier no longer works at the station. */
    public void leaveStation(String account) {
        synchronized (state) {
            stationOf.remove(account);
        }
    }

    /** A copy of the in-order with this order number, or null. */
    public JSONObject getInOrder(String orderNo) {
        synchronized (state) {
            JSONObject o = order(orderNo);
            return o == null ? null : (JSONObject) o.clone();
        }
    }

    /** The SMS notices sent to receivers. */
    public List<JSONObject> getNotices() {
        synchronized (state) {
            return new ArrayList<>(notices);
        }
    }

    /** The photos kept for the order with this order number. */
    public List<JSONObject> getPhotos(String orderNo) {
        synchronized (state) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : photos) {
                if (p.getString("orderNo").equals(orderNo)) {
                    list.add(p);
                }
            }
            return list;
        }
    }
}
