package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Cabinets.Box;
import standin.Cabinets.Cabinet;
import standin.Cabinets.Order;

/**
 * The gateway stand-in's paths for the courier's put-ins: scanning a cabinet,
 * putting parcels and letters into boxes, sharing and changing boxes, the order lists, searches,
 * overdue orders, receiver phones (the address library) and the home counters; and for any kind
 * of order (put-in, send, in-order) its bills, log and photos. They work on {@link Cabinets}.
 */
class PutInRoutes {

    private static final String[] TYPE_NAMES = {"小格", "中格", "大格"};

    private final Gateway gateway;
    private final GatewayState state;
    private final Cabinets cabinets;

    PutInRoutes(Gateway gateway) {
        this.gateway = gateway;
        this.state = gateway.getState();
        this.cabinets = state.cabinets;
        gateway.session("cabinet/incabinet/CheckOpsMoney", this::checkOpsMoney);
        gateway.session("cabinet/cabinetdtl/selectByType", this::selectByType);
        gateway.session("cabinet/cabinet/getCabinetConfig", this::getCabinetConfig);
        gateway.session("cabinet/incabinet/queryWaybillNoInfoForOpen", this::queryWaybillNoInfoForOpen);
        gateway.session("cabinet/public/FormatReceiveTelAndInterceptAndReplace", this::formatReceiveTel);
        gateway.session("cabinet/incabinet/SelectByMergeCabinet", this::selectByMergeCabinet);
        gateway.session("cabinet/incabinet/putInCabinet", this::putInCabinet);
        gateway.session("cabinet/incabinet/cancelputInCabinet", this::cancelPutInCabinet);
        gateway.session("cabinet/outcabinet/ModifyIncabinet", this::modifyIncabinet);
        gateway.session("cabinet/certigier/ApplyCertigier", this::applyCertigier);
        gateway.session("cabinet/incabinet/changeCabinetQry", this::changeCabinetQry);
        gateway.session("cabinet/incabinet/changeCabinet", this::changeCabinet);
        gateway.session("cabinet/incabinet/ValidOrderList", this::validOrderList);
        gateway.session("cdc/letterCity/queryLetterCityList", this::queryLetterCityList);
        gateway.session("cabinet/incabinet/querylistgroup", this::querylistgroup);
        gateway.session("cabinet/incabinet/querylist", this::querylist);
        gateway.session("cabinet/incabinet/timeOutByFiveDaysList", this::timeOutByFiveDaysList);
        gateway.session("cabinet/incabinet/selectMergeByDtlId", this::selectMergeByDtlId);
        gateway.session("cabinet/outcabinet/CourierOpenBatchOutCabinet", this::courierOpenBatchOutCabinet);
        gateway.session("cabinet/public/stockInpushMessageAgainText", this::noticeText);
        gateway.session("cabinet/public/stockInpushMessageAgain", this::noticeAgain);
        gateway.session("cabinet/public/getPWD", this::getPwd);
        gateway.session("cwcs/statementbill/findOrderBillDetail", this::findOrderBillDetail);
        gateway.session("cwms/orderlog/qryOrderLog", this::qryOrderLog);
        gateway.session("cabinet/public/traceAll", this::traceAll);
        gateway.session("cabinet/incabinet/setReceiveTel", this::setReceiveTel);
        gateway.session("cdc/addressLibrary/queryAddressInPhone4", this::queryAddressInPhone4);
        gateway.session("cdc/addressLibrary/insertAddressLibrary", this::insertAddressLibrary);
        gateway.session("cdc/addressLibrary/deleteAddressLibrary", this::deleteAddressLibrary);
        gateway.session("cabinet/statistics/queryInOrderStatistics", this::queryInOrderStatistics);
        gateway.session("cabinet/orderfile/upload", this::upload);
        gateway.session("cabinet/orderfile/querylist", this::photos);
    }

    private JSONObject account(String account) {
        return state.accounts.get(account);
    }

    /** Overdue: waiting longer than the cabinet's timeOutHour. */
    static boolean overdue(Order o) {
        return Cabinets.WAITING.equals(o.status) && o.endDate != null
                && System.currentTimeMillis() - GatewayState.time(o.endDate) > Long.parseLong(o.cabinet.timeOutHour) * 3600_000L;
    }

    // Scan a cabinet, put a parcel into a box.

    /**
     * The scanned cabinet (OpsBean) with its boxes; no data for an unknown code. errorCode
     * "30005" when the courier has overdue parcels in it (unless timeOutFlag is "0").
     */
    private JSONObject checkOpsMoney(JSONObject body, String account) {
        Cabinet c = cabinets.cabinet(body.getString("cabinetCode"));
        if (c == null) {
            return Gateway.ok();
        }
        JSONObject ops = Cabinets.ops(c);
        if (!"0".equals(body.getString("timeOutFlag"))) {
            int count = 0;
            for (Order o : cabinets.orders) {
                if (o.cabinet == c && account.equals(o.operator) && overdue(o)) {
                    count++;
                }
            }
            if (count > 0) {
                JSONObject res = Gateway.ok(ops);
                res.put("errorCode", "30005");
                res.put("errorMsg", "您在" + c.name + "有" + count + "个滞留件超过" + c.timeOutHour + "小时未取，请先处理");
                return res;
            }
        }
        if (!c.boxes.isEmpty()) {
            List<JSONObject> dtlList = new ArrayList<>();
            for (Box b : c.boxes) {
                JSONObject dtl = new JSONObject();
                dtl.put("id", b.id);
                dtl.put("cabinetId", c.id);
                dtl.put("code", b.code);
                dtl.put("type", b.type);
                dtl.put("isUse", b.isUse);
                dtl.put("isClose", b.isClose);
                dtl.put("status", b.status);
                dtlList.add(dtl);
            }
            JSONObject group = new JSONObject();
            group.put("dtlList", dtlList);
            JSONObject data = new JSONObject();
            data.put("codeAndCodeDtlList", Collections.singletonList(group));
            JSONObject checkOpenDoor = new JSONObject();
            checkOpenDoor.put("data", data);
            ops.put("checkOpenDoor", checkOpenDoor);
        }
        JSONObject res = Gateway.ok(ops);
        res.put("errorCode", "100");
        return res;
    }

    /** The cabinet's box types of openType among types: free count and price; the merge prices. */
    private JSONObject selectByType(JSONObject body, String account) {
        Cabinet c = cabinets.cabinet(body.getString("cabinetId"));
        if (c == null) {
            return Gateway.fail("云柜不存在");
        }
        return Gateway.ok(boxTypes(c, body.getString("openType"), body.getJSONArray("types")));
    }

    /** SelectByTypeRes fields. */
    private static JSONObject boxTypes(Cabinet c, String openType, JSONArray types) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Box b : c.boxes) {
            if (!b.openType.equals(openType) || (types != null && !types.contains(b.type))) {
                continue;
            }
            JSONObject g = groups.get(b.type);
            if (g == null) {
                g = new JSONObject();
                int type = Integer.parseInt(b.type);
                g.put("name", type < TYPE_NAMES.length ? TYPE_NAMES[type] : "格口");
                g.put("type", type);
                g.put("isUse", "0");
                g.put("qty", 0);
                g.put("price", c.prices.get(b.type));
                groups.put(b.type, g);
            }
            if (Cabinets.isFree(b)) {
                g.put("qty", g.getIntValue("qty") + 1);
            }
        }
        JSONObject quote = new JSONObject();
        quote.put("smallPrice", c.mergePrices.get(Cabinets.SMALL));
        quote.put("midPrice", c.mergePrices.get(Cabinets.MEDIUM));
        quote.put("bigPrice", c.mergePrices.get(Cabinets.BIG));
        JSONObject ext = new JSONObject();
        ext.put("quoteTypeduration", quote);
        JSONObject data = new JSONObject();
        data.put("gruopQryResList", new ArrayList<>(groups.values()));
        data.put("comQuoteExtList", Collections.singletonList(ext));
        return data;
    }

    private JSONObject getCabinetConfig(JSONObject body, String account) {
        return Gateway.ok(cabinets.photoConfig);
    }

    /**
     * What the waybill may be: "1001" (refused) while it is in a box already; else "1000" with
     * the courier's express company.
     */
    private JSONObject queryWaybillNoInfoForOpen(JSONObject body, String account) {
        String orderNo = body.getString("orderNo");
        Order o = cabinets.orderByNo(orderNo);
        if (o != null && Cabinets.inBox(o)) {
            JSONObject res = Gateway.ok();
            res.put("errorCode", "1001");
            res.put("errorMsg", "单号" + orderNo + "已在" + o.cabinet.name + "格口" + o.box.code + "中，不能重复投柜");
            return res;
        }
        JSONObject company = state.employers.get(account);
        JSONObject data = new JSONObject();
        if (company != null) {
            data.put("expCompanyId", company.getString("id"));
            data.put("expCompanyCode", company.getString("code"));
            data.put("expCompanyName", company.getString("custName"));
        }
        JSONObject res = Gateway.ok(data);
        res.put("errorCode", "1000");
        return res;
    }

    /** The courier's intercept setting of the receiver (status 0 when none), as saved on 拦截设置. */
    private JSONObject formatReceiveTel(JSONObject body, String account) {
        String tel = body.getString("receiveTel");
        JSONObject data = new JSONObject();
        data.put("receiveTel", tel);
        data.put("status", state.accountState.intercept(account, tel));
        return Gateway.ok(data);
    }

    /**
     * The boxes of this cabinet holding waiting parcels for the same phone, by box id: whose they
     * are, and cabKey "1" when the courier may add to them (own parcel or an agreed request).
     */
    private JSONObject selectByMergeCabinet(JSONObject body, String account) {
        String openType = body.getString("openType") == null ? Cabinets.PARCEL : body.getString("openType");
        return Gateway.ok(sharedBoxes(cabinets.cabinet(body.getString("cabinetId")), openType,
                body.getString("receiveTel"), account, null));
    }

    /** MergeCabinetInfo lists by box id (see selectByMergeCabinet); besides is left out. */
    private Map<String, List<JSONObject>> sharedBoxes(Cabinet c, String openType, String receiveTel, String account, Box besides) {
        Map<String, List<JSONObject>> boxes = new LinkedHashMap<>();
        for (Order o : cabinets.orders) {
            if (o.cabinet != c || o.box == besides || !Cabinets.WAITING.equals(o.status) || !o.box.openType.equals(openType)
                    || !o.receiveTel.equals(receiveTel)) {
                continue;
            }
            boolean self = account.equals(o.operator);
            JSONObject m = new JSONObject();
            m.put("id", o.id);
            m.put("orderNo", o.orderNo);
            m.put("receiveTel", o.receiveTel);
            m.put("operator", o.operator);
            m.put("operatorName", o.operatorName);
            m.put("operatorTel", o.operatorTel);
            m.put("operatorDate", o.operatorDate);
            m.put("cabinetDtlId", o.box.id);
            m.put("cabinetdtlCode", o.box.code);
            m.put("cabinetId", c.id);
            m.put("type", Integer.valueOf(o.box.type));
            m.put("status", 1);
            m.put("expCompanyCode", o.expCompanyCode);
            m.put("expCompanyName", o.expCompanyName);
            m.put("isSelf", self ? "1" : "0");
            m.put("cabKey", self || agreed(account, o.operator) ? "1" : "0");
            boxes.computeIfAbsent(o.box.id, k -> new ArrayList<>()).add(m);
        }
        return boxes;
    }

    /** Whether owner agreed that from may share owner's boxes. */
    private boolean agreed(String from, String owner) {
        for (JSONObject cert : cabinets.certigiers) {
            if (from.equals(cert.getString("fromCertigier")) && owner.equals(cert.getString("toCertigier"))
                    && "1".equals(cert.getString("status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a box for the parcel: the chosen shared box (cabinetdtlId) or a free box of the type.
     * Refused with "1000852" while the courier has abnormal put-ins to account for. The amount is
     * taken from the courier's balance (a paid bill of the order). Answers
     * {cabinetdtlCode, id} as JSON text.
     */
    private JSONObject putInCabinet(JSONObject body, String account) {
        Cabinet c = cabinets.cabinet(body.getString("cabinetId"));
        if (c == null) {
            return Gateway.fail("云柜不存在");
        }
        for (Order o : cabinets.orders) {
            if (o.abnormal && account.equals(o.operator)) {
                JSONObject res = Gateway.fail("尚有投柜异常订单待处理");
                res.put("errorCode", "1000852");
                return res;
            }
        }
        String orderNo = body.getString("orderNo");
        Order earlier = cabinets.orderByNo(orderNo);
        if (earlier != null && Cabinets.inBox(earlier)) {
            return Gateway.fail("单号" + orderNo + "已投柜，不能重复投柜");
        }
        if (state.accountState.intercept(account, body.getString("receiveTel")) == 1) {
            return Gateway.fail("已拦截，不允许投柜");
        }
        String openType = body.getString("openType") == null ? Cabinets.PARCEL : body.getString("openType");
        Box box;
        boolean shared = body.getString("cabinetdtlId") != null && !body.getString("cabinetdtlId").isEmpty();
        if (shared) {
            box = cabinets.box(body.getString("cabinetdtlId"));
            for (Order o : box == null ? new ArrayList<Order>() : cabinets.ordersIn(box)) {
                if (!o.receiveTel.equals(body.getString("receiveTel"))
                        || !(account.equals(o.operator) || agreed(account, o.operator))) {
                    return Gateway.fail("未获得该格口的并柜授权");
                }
            }
        } else {
            box = cabinets.freeBox(c, openType, body.getString("type"));
        }
        if (box == null || box.cabinet != c) {
            return Gateway.fail("该类型格口已满，请选择其他格口");
        }
        BigDecimal amount = new BigDecimal(body.getString("amount") == null ? "0" : body.getString("amount"));
        BigDecimal balance = state.balances.getOrDefault(account, BigDecimal.ZERO);
        if (balance.compareTo(amount) < 0) {
            return Gateway.fail("账户余额不足，请先充值");
        }
        Order o = cabinets.putIn(box, orderNo, body.getString("receiveTel"), account(account));
        o.expCompanyId = body.getString("expCompanyId");
        o.expCompanyCode = body.getString("expCompanyCode");
        o.expCompanyName = body.getString("expCompanyName");
        o.receiveName = body.getString("receiveName");
        o.receiveAddr = body.getString("receiveAddr");
        o.pwd = body.getString("pwd");
        o.amount = GatewayState.money(amount);
        if (shared) {
            for (Order each : cabinets.ordersIn(box)) {
                each.isMerge = "1";
            }
        }
        state.balances.put(account, balance.subtract(amount));
        bill(o, account);
        JSONObject put = new JSONObject();
        put.put("cabinetdtlCode", box.code);
        put.put("id", o.id);
        return Gateway.ok(put.toJSONString());
    }

    /** The paid put-in fee (BillBean fields, bill type 3, business type 13). */
    private void bill(Order o, String account) {
        JSONObject bill = state.addBill(account, "3", o.amount, "投柜费");
        bill.put("orderBusId", o.id);
        bill.put("orderBusNo", o.orderNo);
        bill.put("opBusType", "13");
        bill.put("opBusTypeName", "云柜投递");
        bill.put("busOpTypeName", "云柜投递");
        bill.put("busType", "13");
        bill.put("comout", "1");
        bill.put("transStatus", "0");
        bill.put("transactionDesc", o.cabinet.name + "格口" + o.box.code + "投柜");
    }

    /** Cancels put-ins not yet picked up: the box is free again and the fee goes back. */
    private JSONObject cancelPutInCabinet(JSONObject body, String account) {
        JSONArray ids = body.getJSONArray("inCabinetIds");
        List<Order> list = new ArrayList<>();
        for (Object id : ids == null ? new JSONArray() : ids) {
            Order o = cabinets.order(String.valueOf(id));
            if (o == null || !Cabinets.inBox(o)) {
                return Gateway.fail("订单不存在或已取出");
            }
            list.add(o);
        }
        for (Order o : list) {
            cancel(o);
        }
        return Gateway.ok("取消成功");
    }

    private void cancel(Order o) {
        cabinets.leave(o, Cabinets.CANCELLED);
        cabinets.log(o.orderNo, "取消投柜", o.operatorName + "取消投柜，包裹已取出");
        for (JSONObject bill : state.bills) {
            if (o.id.equals(bill.getString("orderBusId")) && "0".equals(bill.getString("transStatus"))) {
                bill.put("transStatus", "4");
                state.balances.merge(o.operator, bill.getBigDecimal("orderAmount"), BigDecimal::add);
            }
        }
    }

    /**
     * The courier's account of a put-in (abnormal, or a door that failed): opened and put in
     * makes it wait for pickup, anything else cancels it.
     */
    private JSONObject modifyIncabinet(JSONObject body, String account) {
        Order o = cabinets.order(body.getString("id"));
        if (o == null) {
            return Gateway.fail("订单不存在");
        }
        o.abnormal = false;
        if ("1".equals(body.getString("isOpen")) && "1".equals(body.getString("isIncabinet"))) {
            if (Cabinets.PUTTING.equals(o.status)) {
                cabinets.closeDoor(o);
                o.box.isClose = body.getString("isClose");
            }
        } else if (Cabinets.inBox(o)) {
            cancel(o);
        }
        return Gateway.ok("");
    }

    // Ask to share another courier's box, change an order's box.

    /** Keeps the request (status "0") and tells the other courier (notice type 8). */
    private JSONObject applyCertigier(JSONObject body, String account) {
        String to = body.getString("toCertigier");
        if (to == null || to.equals(account)) {
            return Gateway.fail("不能向自己申请并柜");
        }
        for (JSONObject cert : cabinets.certigiers) {
            if (account.equals(cert.getString("fromCertigier")) && to.equals(cert.getString("toCertigier"))) {
                return Gateway.fail("已申请，请等待对方授权");
            }
        }
        JSONObject from = account(account);
        JSONObject cert = new JSONObject();
        cert.put("id", cabinets.newId());
        cert.put("fromCertigier", account);
        cert.put("fromCertigierName", from.getString("realName"));
        cert.put("fromCertigierTel", from.getString("telephone"));
        cert.put("toCertigier", to);
        cert.put("toCertigierName", body.getString("toCertigierName"));
        cert.put("toCertigierTel", body.getString("toCertigierTel"));
        cert.put("cabinetName", body.getString("cabinetName"));
        cert.put("orderNo", body.getString("orderNo"));
        cert.put("status", "0");
        cert.put("fromDate", GatewayState.now());
        cabinets.certigiers.add(cert);
        JSONObject notice = new JSONObject();
        notice.put("deliveryReqId", account);
        notice.put("deliveryReqName", cert.getString("fromCertigierName"));
        notice.put("deliveryReqTel", cert.getString("fromCertigierTel"));
        notice.put("deliverTargetId", to);
        notice.put("deliverTargetName", cert.getString("toCertigierName"));
        notice.put("desc", cert.getString("fromCertigierName") + "申请在" + (cert.getString("cabinetName") == null ? "云柜" : cert.getString("cabinetName"))
                + "与您并柜");
        gateway.push(to, MessageServer.MERGE_REQUEST, notice);
        return Gateway.ok();
    }

    /** For an order being put in: the boxes it may share (other boxes, same phone) and the box types. */
    private JSONObject changeCabinetQry(JSONObject body, String account) {
        Cabinet c = cabinets.cabinet(body.getString("cabinetId"));
        if (c == null) {
            return Gateway.fail("云柜不存在");
        }
        JSONObject data = new JSONObject();
        data.put("listMap", sharedBoxes(c, Cabinets.PARCEL, body.getString("receiveTel"), account, null));
        data.put("quoRes", boxTypes(c, Cabinets.PARCEL, null));
        return Gateway.ok(data);
    }

    /** Moves an order being put in to a shared box or a free box of newtype: both doors open. */
    private JSONObject changeCabinet(JSONObject body, String account) {
        Order o = cabinets.order(body.getString("inCabinetId"));
        if (o == null || !Cabinets.PUTTING.equals(o.status)) {
            return Gateway.fail("只能为投柜中的订单更换格口");
        }
        Box box = body.getString("newcabinetDtlId") != null ? cabinets.box(body.getString("newcabinetDtlId"))
                : cabinets.freeBox(o.cabinet, o.box.openType, body.getString("newtype"));
        if (box == null || box == o.box || box.cabinet != o.cabinet) {
            return Gateway.fail("没有可用的格口");
        }
        Box old = o.box;
        o.box = box;
        if (cabinets.ordersIn(old).isEmpty()) {
            old.isUse = "0";
        }
        old.isClose = "0";
        box.isUse = "1";
        box.isClose = "0";
        if (cabinets.ordersIn(box).size() > 1) {
            for (Order each : cabinets.ordersIn(box)) {
                each.isMerge = "1";
            }
        }
        cabinets.log(o.orderNo, "换柜", "包裹由格口" + old.code + "换至格口" + box.code);
        return Gateway.ok();
    }

    // Abnormal put-ins.

    private JSONObject validOrderList(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (o.abnormal && account.equals(o.operator)) {
                list.add(Cabinets.info(o));
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    // Letters.

    /** The registered households of the building whose house number contains the one typed. */
    private JSONObject queryLetterCityList(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject h : cabinets.letterCities) {
            if (h.getString("community").equals(body.getString("community")) && h.getString("building").equals(body.getString("building"))
                    && h.getString("house").contains(body.getString("house") == null ? "" : body.getString("house"))) {
                list.add(h);
            }
        }
        return Gateway.ok(list);
    }

    // Order lists, searches, overdue orders and what is done with an order.

    private List<Order> newestFirst() {
        List<Order> list = new ArrayList<>(cabinets.orders);
        Collections.reverse(list);
        return list;
    }

    /** Whether the order matches an InCabinetQryReq's filters (empty ones left out). */
    static boolean matches(Order o, JSONObject q) {
        JSONArray statuss = q.getJSONArray("statuss");
        return fits(q, "operator", o.operator, false) && fits(q, "cabinetId", o.cabinet.id, false)
                && fits(q, "cabinetCode", o.cabinet.code, true) && fits(q, "openType", o.box.openType, false)
                && fits(q, "status", o.status, false) && (statuss == null || statuss.contains(o.status))
                && fits(q, "orderNo", o.orderNo, true) && fits(q, "exactorderNo", o.orderNo, false)
                && fits(q, "receiveTel", o.receiveTel, true) && fits(q, "operatorTel", o.operatorTel, false)
                && (!"1".equals(q.getString("isTimeout")) || overdue(o));
    }

    /** Whether the value is the filter's (or holds it, when part is enough); true without the filter. */
    private static boolean fits(JSONObject q, String key, String value, boolean part) {
        String wanted = q.getString(key);
        return wanted == null || wanted.isEmpty() || (part ? value.contains(wanted) : wanted.equals(value));
    }

    /** The put-in orders matching the filters, newest first ("isDesc" "0": oldest first). */
    private JSONObject querylist(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (matches(o, body)) {
                list.add(Cabinets.info(o));
            }
        }
        if ("0".equals(body.getString("isDesc"))) {
            Collections.reverse(list);
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    /** The matching orders counted by cabinet (CabinetGroupOrderInfo). */
    private JSONObject querylistgroup(JSONObject body, String account) {
        Map<Cabinet, JSONObject> groups = new LinkedHashMap<>();
        for (Order o : newestFirst()) {
            if (!matches(o, body)) {
                continue;
            }
            JSONObject g = groups.get(o.cabinet);
            if (g == null) {
                Cabinet c = o.cabinet;
                g = Cabinets.ops(c);
                g.put("cabinetId", c.id);
                g.put("latitude", c.latitude);
                g.put("longitude", c.longitude);
                g.put("dis", "0");
                g.put("qty", 0);
                groups.put(c, g);
            }
            g.put("qty", g.getIntValue("qty") + 1);
        }
        return Gateway.ok(Gateway.page(new ArrayList<>(groups.values()), body));
    }

    /** The courier's overdue orders in a cabinet. */
    private JSONObject timeOutByFiveDaysList(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (Order o : newestFirst()) {
            if (o.cabinet.id.equals(body.getString("cabinetId")) && account.equals(o.operator) && overdue(o)) {
                list.add(Cabinets.info(o));
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    /** Who has parcels in a shared box. */
    private JSONObject selectMergeByDtlId(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        Box box = cabinets.box(body.getString("cabinetdtlId"));
        for (Order o : box == null ? new ArrayList<Order>() : cabinets.ordersIn(box)) {
            JSONObject m = new JSONObject();
            m.put("orderNo", o.orderNo);
            m.put("operatorName", o.operatorName);
            m.put("operatorTel", o.operatorTel);
            list.add(m);
        }
        return Gateway.ok(list);
    }

    /** The courier opens the boxes of waiting or refused orders to take the parcels back. */
    private JSONObject courierOpenBatchOutCabinet(JSONObject body, String account) {
        JSONArray ids = body.getJSONArray("inCabinetIds");
        List<Order> list = new ArrayList<>();
        for (Object id : ids == null ? new JSONArray() : ids) {
            Order o = cabinets.order(String.valueOf(id));
            if (o == null || !account.equals(o.operator) || !(Cabinets.WAITING.equals(o.status) || Cabinets.REFUSED.equals(o.status))) {
                return Gateway.fail("订单不存在或不能取出");
            }
            list.add(o);
        }
        for (Order o : list) {
            o.box.isClose = "0";
            cabinets.leave(o, Cabinets.CANCELLED);
            cabinets.log(o.orderNo, "快递员取回", o.operatorName + "从" + o.cabinet.name + "格口" + o.box.code + "取回包裹");
        }
        return Gateway.ok();
    }

    private Order waiting(JSONObject body) {
        Order o = cabinets.order(body.getString("orderId"));
        return o != null && Cabinets.WAITING.equals(o.status) ? o : null;
    }

    /**
     * What is shown before a notice goes again: for a put-in order (orderId) the pickup notice;
     * for the delivery screens (busiType "61", no order) what a resent SMS costs.
     */
    private JSONObject noticeText(JSONObject body, String account) {
        if ("61".equals(body.getString("busiType"))) {
            return Gateway.ok("重发短信将收取短信费0.10元/条，是否确认重发？");
        }
        Order o = waiting(body);
        if (o == null) {
            return Gateway.fail("该订单不在待取件状态");
        }
        return Gateway.ok("将向" + o.receiveTel + "重发取件通知：【云柜】您的包裹" + o.orderNo + "已存入" + o.cabinet.name
                + "格口" + o.box.code + "，取件码" + o.pwd + "。");
    }

    private JSONObject noticeAgain(JSONObject body, String account) {
        Order o = waiting(body);
        if (o == null) {
            return Gateway.fail("该订单不在待取件状态");
        }
        return Gateway.ok(cabinets.notice(o));
    }

    /** The order's pickup code, once the door closed on it. */
    private JSONObject getPwd(JSONObject body, String account) {
        Order o = cabinets.order(body.getString("orderId"));
        if (o == null || o.pwd == null || !Cabinets.inBox(o)) {
            return Gateway.fail("该订单暂无取件码");
        }
        return Gateway.ok("取件码：" + o.pwd);
    }

    /** The bills of an order (UserCabinetOrderInfo's opBusTypeName, subjectName, orderAmount). */
    private JSONObject findOrderBillDetail(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject bill : state.bills) {
            if (bill.getString("orderBusId").equals(body.getString("orderBusId"))) {
                list.add(bill);
            }
        }
        return Gateway.ok(list);
    }

    private List<JSONObject> logs(String orderNo) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject log : cabinets.logs) {
            if (log.getString("orderNo").equals(orderNo)) {
                list.add(0, log);
            }
        }
        return list;
    }

    /** The order's log (by waybill; a send order's by its id), newest first. */
    private JSONObject qryOrderLog(JSONObject body, String account) {
        return Gateway.ok(logs(body.getString("orderNo")));
    }

    /** The waybill's track: its company (cpCode) and the log as {desc, time}, newest first. */
    private JSONObject traceAll(JSONObject body, String account) {
        Order o = cabinets.orderByNo(body.getString("orderNo"));
        List<JSONObject> trace = new ArrayList<>();
        for (JSONObject log : logs(body.getString("orderNo"))) {
            JSONObject t = new JSONObject();
            t.put("desc", log.getString("description"));
            t.put("time", log.getString("opsDate"));
            trace.add(t);
        }
        if (trace.isEmpty()) {
            return Gateway.fail("暂无物流信息");
        }
        JSONObject res = Gateway.ok();
        res.put("cpCode", o == null || o.expCompanyName == null ? "" : o.expCompanyName);
        res.put("fullTraceDetail", trace);
        return res;
    }

    /**
     * Keeps a photo of any order (multipart: orderId, accountId, openType, memo, orderNo, files), served at
     * fileUrl + downFileName: answers its file name.
     */
    private JSONObject upload(JSONObject body, String account) {
        JSONArray files = body.getJSONArray("files");
        if (files == null || files.isEmpty()) {
            return Gateway.fail("请上传图片");
        }
        JSONObject photo = new JSONObject();
        for (String field : new String[]{"orderId", "accountId", "openType", "memo", "orderNo"}) {
            photo.put(field, body.getString(field));
        }
        String dir = "cabinet/orderfile/" + (cabinets.photos.size() + 1) + "/";
        photo.put("fileUrl", gateway.getUrl() + dir);
        photo.put("downFileName", files.getJSONObject(0).getString("fileName"));
        state.files.put(dir + photo.getString("downFileName"), (byte[]) files.getJSONObject(0).get("bytes"));
        photo.put("createDatetime", GatewayState.now());
        cabinets.photos.add(photo);
        return Gateway.ok(photo.getString("downFileName"));
    }

    /** An order's photos (ViewPhotoBean), by orderId. */
    private JSONObject photos(JSONObject body, String account) {
        return Gateway.ok(cabinets.getPhotos(body.getString("orderId")));
    }

    // The receiver's phone.

    /** A new phone for an order still in its box; a waiting parcel's notice goes to it. */
    private JSONObject setReceiveTel(JSONObject body, String account) {
        Order o = cabinets.order(body.getString("id"));
        String tel = body.getString("receiveTel");
        if (o == null || !Cabinets.inBox(o)) {
            return Gateway.fail("订单不存在或已取出");
        }
        if (tel == null || !tel.matches("1\\d{10}")) {
            return Gateway.fail("手机号格式不正确");
        }
        cabinets.log(o.orderNo, "修改收件人", "收件人手机号由" + o.receiveTel + "改为" + tel);
        o.receiveTel = tel;
        if (Cabinets.WAITING.equals(o.status)) {
            cabinets.notice(o);
        }
        return Gateway.ok();
    }

    // Saved receiver phones.

    /** Whether a saved phone fits what was typed: part of it, or a masked number like 139****5678. */
    static boolean phoneFits(String saved, String typed) {
        if (typed.contains("*")) {
            String head = typed.substring(0, typed.indexOf('*'));
            String tail = typed.substring(typed.lastIndexOf('*') + 1);
            return saved.length() == typed.length() && saved.startsWith(head) && saved.endsWith(tail);
        }
        return saved.contains(typed);
    }

    /** The phones the courier saved in the address library fitting the phone typed, or else the address given. */
    private JSONObject queryAddressInPhone4(JSONObject body, String account) {
        String phone = body.getString("phone");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : cabinets.addresses) {
            boolean fits = phone != null ? phoneFits(a.getString("phone"), phone)
                    : fits(body, "community", a.getString("community"), false) && fits(body, "courtyard", a.getString("courtyard"), false)
                    && fits(body, "building", a.getString("building"), false) && fits(body, "unit", a.getString("unit"), false)
                    && fits(body, "house", a.getString("house"), false) && fits(body, "name", a.getString("name"), false);
            if (account.equals(a.getString("operator")) && fits) {
                list.add(a);
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    /** Saves a receiver phone with its address and remark (phone or receiveTel, house or room). */
    private JSONObject insertAddressLibrary(JSONObject body, String account) {
        String phone = body.getString("phone") != null ? body.getString("phone") : body.getString("receiveTel");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Gateway.fail("手机号格式不正确");
        }
        JSONObject a = new JSONObject();
        a.put("id", cabinets.newId());
        a.put("operator", account);
        a.put("phone", phone);
        a.put("name", body.getString("name"));
        a.put("remark", body.getString("remark"));
        a.put("province", body.getString("province"));
        a.put("city", body.getString("city"));
        a.put("country", body.getString("country") != null ? body.getString("country") : body.getString("district"));
        a.put("community", body.getString("community"));
        a.put("courtyard", body.getString("courtyard") != null ? body.getString("courtyard") : body.getString("area"));
        a.put("building", body.getString("building"));
        a.put("unit", body.getString("unit"));
        a.put("house", body.getString("house") != null ? body.getString("house") : body.getString("room"));
        a.put("cabinetId", body.getString("cabinetId"));
        a.put("cabinetName", body.getString("cabinetName"));
        cabinets.addresses.add(a);
        return Gateway.ok();
    }

    private JSONObject deleteAddressLibrary(JSONObject body, String account) {
        JSONArray ids = body.getJSONArray("ids");
        cabinets.addresses.removeIf(a -> account.equals(a.getString("operator")) && ids != null && ids.contains(a.getString("id")));
        return Gateway.ok();
    }

    // The home counters.

    /** The courier's parcels waiting for pickup, overdue among them, and refused (TotalDataRes). */
    private JSONObject queryInOrderStatistics(JSONObject body, String account) {
        int put = 0;
        int timeOut = 0;
        int refuse = 0;
        for (Order o : cabinets.orders) {
            if (account.equals(o.operator)) {
                put += Cabinets.WAITING.equals(o.status) ? 1 : 0;
                timeOut += overdue(o) ? 1 : 0;
                refuse += Cabinets.REFUSED.equals(o.status) ? 1 : 0;
            }
        }
        JSONObject data = new JSONObject();
        data.put("put", String.valueOf(put));
        data.put("timeOut", String.valueOf(timeOut));
        data.put("refuse", String.valueOf(refuse));
        return Gateway.ok(data);
    }
}
