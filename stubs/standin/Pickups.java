package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the gateway's data on parcels users send from the cabinets (寄件, "inexpress") and
 * couriers pick up (揽件): the send orders, the cabinets and boxes they lie in, the orders' logs
 * and photos. {@link PickupRoutes} works on it; the home counters read it too
 * (GatewayState.pickups). The Gateway locks its state around every request; the methods a test
 * calls from outside a request lock it too.
 *
 * A send order is kept as a JSONObject under the app's UserCabinetOrderInfo field names, plus
 * getOperator (the courier who took it, absent while none did) and boxCode. Its status:
 * {@link #MEET} waiting for a courier, {@link #TAKE} taken by one and still in its box (or at the
 * sender's door), {@link #COLLECT} out of the box with the courier, {@link #FINISHED} handed on
 * with a waybill, {@link #RETURNING} put back in its box for the sender, {@link #RETURNED} taken
 * back by the sender.
 *
 * Seeded: users send parcels through their own app, which is not part of this project, so three
 * wait here for a courier, with the two cabinets they lie at: YG0001 幸福小区1号柜 (boxes A01-A05,
 * opened from one side only, after scanning its QR code "stationCode=YG0001&lock=A") and YG0002
 * 幸福小区2号柜 (boxes A01-A03, two-sided: the courier's side A opens without a scan).
 */
public class Pickups {

    public static final String MEET = "1";
    public static final String TAKE = "12";
    public static final String COLLECT = "2";
    public static final String FINISHED = "3";
    public static final String RETURNING = "9";
    public static final String RETURNED = "93";

    /** The seeded send orders: in box A01 of the two-sided YG0002, at a sender's door, in box A05 of YG0001. */
    public static final String OWN_TWO_SIDED = "3001";
    public static final String AT_DOOR = "3002";
    public static final String OWN_SCAN = "3003";

    /** What taking a parcel out of a box costs the courier, by box type (0 small, 1 medium, 2 big). */
    static final String[] FEES = {"0.50", "0.80", "1.00"};

    static class Cabinet {
        String id;
        String code;
        String name;
        String community;
        String building;
        String address;
        String latitude = "30.27";
        String longitude = "120.15";
        /** "1" when the courier's side opens without a scan */
        String twoSided;
        final List<Box> boxes = new ArrayList<>();
    }

    static class Box {
        String id;
        String code;
        int type;
        /** the send order lying in it, null while free */
        String expressId;
    }

    final List<Cabinet> cabinets = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    /** order logs {orderNo, status, description, opsDate}, oldest first; orderNo is the order's id */
    final List<JSONObject> logs = new ArrayList<>();
    /** uploaded order photos (ViewPhotoBean fields + orderId, orderNo, accountId, openType) */
    final List<JSONObject> files = new ArrayList<>();

    private final Object lock;
    private long nextPlace = 201;
    private long nextId = 3001;

    Pickups(Object lock) {
        this.lock = lock;
        Cabinet one = addCabinet("YG0001", "幸福小区1号柜", "0");
        Cabinet two = addCabinet("YG0002", "幸福小区2号柜", "1");
        int[] types = {0, 0, 1, 1, 2};
        for (int i = 0; i < types.length; i++) {
            addBox(one, "A0" + (i + 1), types[i]);
        }
        for (int i = 0; i < 3; i++) {
            addBox(two, "A0" + (i + 1), types[i]);
        }
        JSONObject own = send(two, "A01", 1, "王芳", "13911110001", "日用品", 2, "12.00");
        own.put("receiveName", "赵雷");
        own.put("receiveTel", "13922220001");
        own.put("receiveProvince", "北京市");
        own.put("receiveCity", "北京市");
        own.put("receiveDistrict", "朝阳区");
        own.put("receiveAddr", "建国路8号");
        JSONObject door = send(two, null, 0, "李强", "13911110002", "文件", 1, "8.00");
        door.put("collectDate", "2024-05-06 09:00-11:00");
        door.put("memo", "下午在家");
        send(one, "A05", 1, "孙丽", "13911110003", "衣物", 3, "15.00");
    }

    private Cabinet addCabinet(String code, String name, String twoSided) {
        Cabinet c = new Cabinet();
        c.id = String.valueOf(nextPlace++);
        c.code = code;
        c.name = name;
        c.community = "幸福小区";
        c.building = "1";
        c.address = "南门";
        c.twoSided = twoSided;
        cabinets.add(c);
        return c;
    }

    private void addBox(Cabinet c, String code, int type) {
        Box b = new Box();
        b.id = String.valueOf(nextPlace++);
        b.code = code;
        b.type = type;
        c.boxes.add(b);
    }

    /** A user's send order at the cabinet, in the box boxCode (站点自寄) or none (上门取件). */
    private JSONObject send(Cabinet c, String boxCode, int sendType, String name, String tel,
                            String packageTypeName, int weight, String freight) {
        JSONObject o = new JSONObject();
        o.put("id", String.valueOf(nextId++));
        o.put("status", MEET);
        o.put("openType", 45);
        o.put("sendType", sendType);
        o.put("operatorName", name);
        o.put("operatorTel", tel);
        o.put("operatorDate", GatewayState.now());
        o.put("sendName", name);
        o.put("sendTel", tel);
        o.put("sendProvince", "浙江省");
        o.put("sendCity", "杭州市");
        o.put("sendDistrict", "西湖区");
        o.put("sendAddr", c.community + c.building + "幢");
        o.put("packageTypeName", packageTypeName);
        o.put("weight", weight);
        o.put("freight", freight);
        o.put("cabinetId", c.id);
        o.put("cabinetCode", c.code);
        o.put("cabinetName", c.name);
        o.put("address", c.community + c.address);
        o.put("latitude", c.latitude);
        o.put("longitude", c.longitude);
        o.put("twoSided", c.twoSided);
        if (boxCode != null) {
            Box b = box(c, boxCode);
            b.expressId = o.getString("id");
            o.put("boxCode", b.code);
            o.put("cabinetdtlId", b.id);
            o.put("type", b.type);
        }
        orders.add(o);
        log(o, "已下单", "用户" + name + "下单寄件");
        return o;
    }

    Cabinet cabinet(String id) {
        for (Cabinet c : cabinets) {
            if (c.id.equals(id) || c.code.equals(id)) {
                return c;
            }
        }
        return null;
    }

    static Box box(Cabinet c, String code) {
        for (Box b : c.boxes) {
            if (b.code.equals(code)) {
                return b;
            }
        }
        return null;
    }

    JSONObject order(String id) {
        for (JSONObject o : orders) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    void log(JSONObject order, String status, String description) {
        JSONObject log = new JSONObject();
        log.put("orderNo", order.getString("id"));
        log.put("status", status);
        log.put("description", description);
        log.put("opsDate", GatewayState.now());
        logs.add(log);
    }

    // What tests read, and what the senders' own app reports.

    /** A copy of the send order, or null. */
    public JSONObject getOrder(String id) {
        synchronized (lock) {
            JSONObject o = order(id);
            return o == null ? null : (JSONObject) o.clone();
        }
    }

    /** The id of the send order lying in the cabinet's box, null while the box is free. */
    public String getBoxContent(String cabinetCode, String boxCode) {
        synchronized (lock) {
            return box(cabinet(cabinetCode), boxCode).expressId;
        }
    }

    /** The photos kept for the order (ViewPhotoBean fields + orderId, orderNo, accountId, openType). */
    public List<JSONObject> getPhotos(String orderId) {
        synchronized (lock) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject photo : files) {
                if (orderId.equals(photo.getString("orderId"))) {
                    list.add((JSONObject) photo.clone());
                }
            }
            return list;
        }
    }

    /** The sender took a returned parcel out of its box with the sender's app: the box is free. */
    public void senderTookBack(String id) {
        synchronized (lock) {
            JSONObject o = order(id);
            box(cabinet(o.getString("cabinetId")), o.getString("boxCode")).expressId = null;
            o.put("status", RETURNED);
            log(o, "退件完成", "用户已取回退件");
        }
    }
}
