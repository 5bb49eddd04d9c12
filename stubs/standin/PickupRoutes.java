package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Cabinets.Box;
import standin.Cabinets.Cabinet;

/**
 * The gateway stand-in's paths for picking up the parcels users send from the cabinets:
 * accepting send orders, the pickup lists by cabinet and status and their counts, taking a
 * parcel out of its box or at the sender's door, returning it or cancelling, completing the order
 * with its waybill. They work on the send orders of {@link Cabinets}; an order's bills, log and
 * photos are answered by PutInRoutes, its express company by DeliveryRoutes.
 */
class PickupRoutes {

    /** What the courier fills in when completing a send order (EdtExpressOrderInfoReq fields). */
    private static final String[] FILLED_IN = {"orderNo", "expCompanyId", "expCompanyName", "packageTypeName",
            "weight", "volume", "sendName", "sendTel", "sendProvince", "sendCity", "sendDistrict", "sendAddr",
            "receiveName", "receiveTel", "receiveProvince", "receiveCity", "receiveDistrict", "receiveAddr",
            "freightPaid", "consumableCost", "payType", "devlFreight", "devlPayment"};

    private final GatewayState state;
    private final Cabinets cabinets;

    PickupRoutes(Gateway gateway) {
        this.state = gateway.getState();
        this.cabinets = state.cabinets;
        gateway.session("cabinet/inexpress/QryInExpressByGetOrder", this::qryInExpressByGetOrder);
        gateway.session("cabinet/inexpress/QryInExpressByGetOrderCount", this::qryInExpressByGetOrderCount);
        gateway.session("cabinet/inexpress/getExpressOrder", this::getExpressOrder);
        gateway.session("cabinet/inexpress/querylistCount", this::querylistCount);
        gateway.session("cabinet/inexpress/queryGrouplist", this::queryGrouplist);
        gateway.session("cabinet/inexpress/queryGrouplistCount", this::queryGrouplistCount);
        gateway.session("cabinet/inexpress/querylist", this::querylist);
        gateway.session("cabinet/inexpress/GetExpressOpenOutCabinet", this::getExpressOpenOutCabinet);
        gateway.session("cabinet/inexpress/PickUpExpress", this::pickUpExpress);
        gateway.session("cabinet/inexpress/BackGetExpressOrder", this::backGetExpressOrder);
        gateway.session("cabinet/inexpress/CancelGetExpressOrder", this::cancelGetExpressOrder);
        gateway.session("cabinet/inexpress/EdtExpressOrderInfo", this::edtExpressOrderInfo);
    }

    /** Metres from where the courier is (the request's latitude, longitude) to the place. */
    static String dis(JSONObject body, String latitude, String longitude) {
        return String.valueOf(Math.round(SiteRoutes.metres(body.getDoubleValue("latitude"), body.getDoubleValue("longitude"),
                Double.parseDouble(latitude), Double.parseDouble(longitude))));
    }

    /** Sorts places by their distance ("dis"), nearest first. */
    static void nearestFirst(List<JSONObject> list) {
        list.sort(Comparator.comparingLong(o -> o.getLongValue("dis")));
    }

    /** A copy of the order with its distance from the courier. */
    private static JSONObject row(JSONObject order, JSONObject body) {
        JSONObject row = order.clone();
        row.put("dis", dis(body, order.getString("latitude"), order.getString("longitude")));
        return row;
    }

    /** The order if it has this status and is the courier's, else null. */
    private JSONObject mine(String id, String account, String status) {
        JSONObject o = cabinets.sendOrder(id);
        return o != null && status.equals(o.getString("status")) && account.equals(o.getString("getOperator")) ? o : null;
    }

    private String name(String account) {
        return state.accounts.get(account).getString("realName");
    }

    // Accept send orders.

    /** Send orders no courier has taken yet, nearest first. */
    private List<JSONObject> waiting(JSONObject body) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : cabinets.sendOrders) {
            if (Cabinets.MEET.equals(o.getString("status"))) {
                list.add(row(o, body));
            }
        }
        nearestFirst(list);
        return list;
    }

    private JSONObject qryInExpressByGetOrder(JSONObject body, String account) {
        return Gateway.ok(Gateway.page(waiting(body), body));
    }

    private JSONObject qryInExpressByGetOrderCount(JSONObject body, String account) {
        return Gateway.count(waiting(body).size());
    }

    /** The courier takes a waiting send order (status TAKE). */
    private JSONObject getExpressOrder(JSONObject body, String account) {
        JSONObject o = cabinets.sendOrder(body.getString("expressId"));
        if (o == null || !Cabinets.MEET.equals(o.getString("status"))) {
            return Gateway.fail("该订单已被接单");
        }
        o.put("status", Cabinets.TAKE);
        o.put("getOperator", account);
        cabinets.log(o.getString("id"), "已接单", "快递员" + name(account) + "已接单");
        return Gateway.ok();
    }

    // The courier's lists.

    /** The send orders a list asks for: by status, courier, cabinet, sender's phone, order number. */
    private List<JSONObject> select(JSONObject body) {
        JSONArray statuss = body.getJSONArray("statuss");
        String getOperator = body.getString("getOperator");
        String cabinetId = body.getString("cabinetId");
        String cabinetName = body.getString("cabinetName");
        String operatorTel = body.getString("operatorTel");
        String orderNo = body.getString("orderNo");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : cabinets.sendOrders) {
            if ((statuss == null || statuss.contains(Integer.valueOf(o.getString("status"))))
                    && (Gateway.empty(getOperator) || getOperator.equals(o.getString("getOperator")))
                    && (Gateway.empty(cabinetId) || cabinetId.equals(o.getString("cabinetId")))
                    && (Gateway.empty(cabinetName) || o.getString("cabinetName").contains(cabinetName) || cabinetName.equals(o.getString("cabinetCode")))
                    && (Gateway.empty(operatorTel) || o.getString("operatorTel").contains(operatorTel))
                    && (Gateway.empty(orderNo) || orderNo.equals(o.getString("id")) || orderNo.equals(o.getString("orderNo")))) {
                list.add(row(o, body));
            }
        }
        if (body.containsKey("isDesc")) {
            Collections.reverse(list);
        }
        return list;
    }

    private JSONObject querylist(JSONObject body, String account) {
        return Gateway.ok(Gateway.page(select(body), body));
    }

    /** The courier's send orders of a status. */
    private JSONObject querylistCount(JSONObject body, String account) {
        int count = 0;
        for (JSONObject o : cabinets.sendOrders) {
            if (body.getString("status").equals(o.getString("status")) && body.getString("getOperator").equals(o.getString("getOperator"))) {
                count++;
            }
        }
        return Gateway.count(count);
    }

    /** The selected send orders by cabinet (UserCabinetGroupOrderInfo), nearest first. */
    private JSONObject queryGrouplist(JSONObject body, String account) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject o : select(body)) {
            JSONObject g = groups.get(o.getString("cabinetId"));
            if (g == null) {
                Cabinet c = cabinets.cabinet(o.getString("cabinetId"));
                g = new JSONObject();
                g.put("cabinetId", c.id);
                g.put("cabinetName", c.name);
                g.put("community", c.community);
                g.put("building", c.building);
                g.put("address", c.address);
                g.put("latitude", c.latitude);
                g.put("longitude", c.longitude);
                g.put("dis", o.getString("dis"));
                g.put("qty", "0");
                groups.put(c.id, g);
            }
            g.put("qty", String.valueOf(g.getIntValue("qty") + 1));
        }
        List<JSONObject> list = new ArrayList<>(groups.values());
        nearestFirst(list);
        return Gateway.ok(Gateway.page(list, body));
    }

    /** The courier's send orders counted by status (UserOrderTotalNumBean). */
    private JSONObject queryGrouplistCount(JSONObject body, String account) {
        Map<String, JSONObject> counts = new LinkedHashMap<>();
        for (JSONObject o : cabinets.sendOrders) {
            if (body.getString("getOperator").equals(o.getString("getOperator"))) {
                JSONObject c = counts.computeIfAbsent(o.getString("status"), status -> {
                    JSONObject n = new JSONObject();
                    n.put("status", status);
                    n.put("qty", "0");
                    return n;
                });
                c.put("qty", String.valueOf(c.getIntValue("qty") + 1));
            }
        }
        return Gateway.ok(new ArrayList<>(counts.values()));
    }

    // Take a parcel out, return it or cancel.

    /**
     * Opens the boxes of the courier's taken send orders and takes them out (status COLLECT), each
     * for its box's fee paid from the courier's balance; while the balance doesn't cover the fees
     * nothing opens and the answer carries errorCode "908".
     */
    private JSONObject getExpressOpenOutCabinet(JSONObject body, String account) {
        Cabinet c = cabinets.cabinet(body.getString("cabinetId"));
        List<JSONObject> taken = new ArrayList<>();
        BigDecimal fees = BigDecimal.ZERO;
        for (Object each : body.getJSONArray("getExpressDtlidAndExpidList")) {
            JSONObject o = mine(((JSONObject) each).getString("expressId"), account, Cabinets.TAKE);
            if (o == null || c == null || !c.id.equals(o.getString("cabinetId")) || o.getString("boxCode") == null) {
                return Gateway.fail("该订单不在待取件状态");
            }
            taken.add(o);
            fees = fees.add(new BigDecimal(c.prices.get(o.getString("type"))));
        }
        BigDecimal balance = state.balances.get(account);
        if (balance.compareTo(fees) < 0) {
            JSONObject res = Gateway.ok();
            res.put("errorCode", "908");
            res.put("errorMsg", "余额不足");
            return res;
        }
        state.balances.put(account, balance.subtract(fees));
        for (JSONObject o : taken) {
            cabinets.box(o.getString("cabinetdtlId")).isUse = "0";
            o.put("status", Cabinets.COLLECT);
            o.put("outDate", GatewayState.now());
            JSONObject bill = state.addBill(account, "3", c.prices.get(o.getString("type")), "寄件取件费");
            bill.put("transStatus", "0");
            bill.put("comout", "1");
            bill.put("payTime", GatewayState.now());
            bill.put("orderBusId", o.getString("id"));
            bill.put("orderBusNo", o.getString("id"));
            bill.put("opBusTypeName", "寄件");
            cabinets.log(o.getString("id"), "已取件", "快递员已从" + c.name + o.getString("boxCode") + "格口取出");
        }
        return Gateway.ok();
    }

    /** The courier has fetched a taken send order at the sender's door (status COLLECT). */
    private JSONObject pickUpExpress(JSONObject body, String account) {
        JSONObject o = mine(body.getString("id"), account, Cabinets.TAKE);
        if (o == null || o.getString("boxCode") != null) {
            return Gateway.fail("该订单不在待取件状态");
        }
        o.put("status", Cabinets.COLLECT);
        o.put("outDate", GatewayState.now());
        cabinets.log(o.getString("id"), "已取件", "快递员已上门取件");
        return Gateway.ok();
    }

    /** The courier can't send a parcel taken out of its box: it goes back in for the sender (RETURNING). */
    private JSONObject backGetExpressOrder(JSONObject body, String account) {
        JSONObject o = mine(body.getString("id"), account, Cabinets.COLLECT);
        if (o == null || o.getString("boxCode") == null) {
            return Gateway.fail("该订单不在待揽收状态");
        }
        Box box = cabinets.box(o.getString("cabinetdtlId"));
        if ("1".equals(box.isUse)) {
            return Gateway.fail("原格口已被占用");
        }
        box.isUse = "1";
        o.put("status", Cabinets.RETURNING);
        o.put("backDate", GatewayState.now());
        o.put("backCause", body.getString("backCause"));
        cabinets.log(o.getString("id"), "退件中", "快递员已退回：" + body.getString("backCause"));
        return Gateway.ok();
    }

    /** The courier gives taken send orders back to the waiting ones (status MEET). */
    private JSONObject cancelGetExpressOrder(JSONObject body, String account) {
        List<JSONObject> orders = new ArrayList<>();
        for (Object id : body.getJSONArray("expressIds")) {
            JSONObject o = mine(String.valueOf(id), account, Cabinets.TAKE);
            if (o == null) {
                return Gateway.fail("该订单不在待取件状态");
            }
            orders.add(o);
        }
        for (JSONObject o : orders) {
            o.put("status", Cabinets.MEET);
            o.remove("getOperator");
            cabinets.log(o.getString("id"), "已取消接单", "快递员" + name(account) + "已取消接单");
        }
        return Gateway.ok();
    }

    // Complete the send order.

    /** Completes the courier's collected send order with what the courier filled in (status FINISHED). */
    private JSONObject edtExpressOrderInfo(JSONObject body, String account) {
        JSONObject o = mine(body.getString("id"), account, Cabinets.COLLECT);
        if (o == null) {
            return Gateway.fail("该订单不在待揽收状态");
        }
        for (String field : FILLED_IN) {
            if (body.containsKey(field)) {
                o.put(field, body.get(field));
            }
        }
        o.put("freight", body.getString("amount"));
        o.put("status", Cabinets.FINISHED);
        cabinets.log(o.getString("id"), "已揽收", "快递员已揽收，" + o.getString("expCompanyName") + "运单号" + o.getString("orderNo"));
        return Gateway.ok();
    }
}
