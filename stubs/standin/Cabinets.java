package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the gateway's cabinet data: cabinets installed at stations, their boxes, the
 * put-in orders (incabinet) kept in them and the orders' logs. Put-in, pickup and cabinet-admin
 * routes share it (GatewayState.cabinets). The Gateway locks its state around every request; the
 * methods a test calls from outside a request (the cabinet's own reports: door closed, abnormal,
 * picked up, refused) lock it too.
 *
 * Seeded: the app can't install cabinets in these jobs, so two are installed at station S001: the
 * parcel cabinet YG0001 (boxes A01-A02 small, A03-A04 medium, A05 big) and the letter cabinet
 * XB0001 (letter boxes B01-B03, open type 18, small), with three households of its building
 * registered for letters (1单元 101, 102, 201: phone 13700000101.., pickup code 101101..).
 * Their QR codes read "stationCode=YG0001&lock=A" (what Utils.getStationCode parses).
 */
public class Cabinets {

    /** Box types as the app numbers them. */
    public static final String SMALL = "0";
    public static final String MEDIUM = "1";
    public static final String BIG = "2";
    /** Open types: parcel boxes (云投柜) and letter boxes (投信报). */
    public static final String PARCEL = "13";
    public static final String LETTER = "18";

    /** Order statuses as the app labels them. */
    public static final String PUTTING = "0";     // 进行中: the box is open for the parcel
    public static final String WAITING = "1";     // 待取件
    public static final String DONE = "2";        // 已完成
    public static final String CHANGED = "3";     // 换柜
    public static final String REFUSED = "4";     // 拒收件
    public static final String CANCELLED = "-1";  // 取消

    /** A cabinet installed at a station. */
    public static class Cabinet {
        public String id;
        public String code;
        public String name;
        public String stationId;
        public String province = "浙江省";
        public String city = "杭州市";
        public String district = "西湖区";
        public String community;
        public String building;
        public String address;
        public String latitude = "30.27";
        public String longitude = "120.15";
        /** hours a waiting parcel may stay before it is overdue */
        public String timeOutHour = "24";
        /** "1" when it opens from two sides */
        public String twoSided = "0";
        /** price per 24 hours by box type, and the lower price when sharing a box */
        public final Map<String, String> prices = new HashMap<>();
        public final Map<String, String> mergePrices = new HashMap<>();
        public final List<Box> boxes = new ArrayList<>();
        /** its station admin's account, and the id of that appointment (which unbinding names); null while none */
        public String admin;
        public String adminId;
        /** 1 快递柜, 2 共配站, 3 交接柜, 4 外卖柜 */
        public String type = "1";
        /** "0" enabled, "1" disabled, as the admin screens read it */
        public String status = "0";
        /** 1 online, 0 offline */
        public int isOnline = 1;
        /** what it last reported of its hardware (CabinetSysInfo fields), null until asked */
        public JSONObject sysInfo;
        /** the commands it received from the gateway, e.g. "open A-01", oldest first */
        public final List<String> commands = new ArrayList<>();
        /** the devices installed with it (CabinetDeviceDataRes fields) */
        public final List<JSONObject> goods = new ArrayList<>();
    }

    /** One box (格口) of a cabinet. */
    public static class Box {
        public String id;
        public Cabinet cabinet;
        public String code;
        public String type;
        public String openType = PARCEL;
        /** "0" free, "1" used */
        public String isUse = "0";
        /** "1" door closed, "0" open */
        public String isClose = "1";
        /** "1" enabled, "0" disabled */
        public String status = "1";
        /** "1" once sterilized by command */
        public String isSterilize = "0";
    }

    /** A put-in order (incabinet). */
    public static class Order {
        public String id;
        public String orderNo;
        public String receiveTel;
        public String receiveName;
        public String receiveAddr;
        public Cabinet cabinet;
        public Box box;
        public String status = PUTTING;
        /** the receiver's pickup code, set when the door closes on the parcel */
        public String pwd;
        public String operator;
        public String operatorName;
        public String operatorTel;
        public String operatorDate;
        /** when the parcel was left for pickup */
        public String endDate;
        public String outDate;
        public String expCompanyId;
        public String expCompanyCode;
        public String expCompanyName;
        public String amount;
        public String batchId;
        public String isMerge = "0";
        public String refuseCause;
        public String refuseDate;
        /** for orders users leave themselves (e.g. 40 暂存): their open type and paid-until time; else null */
        public String openType;
        public String useEndDate;
        /** reported abnormal by the cabinet, waiting for the courier's account of it */
        public boolean abnormal;
        /** the notices sent to the receiver */
        public final List<String> notices = new ArrayList<>();
    }

    public final List<Cabinet> cabinets = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** order logs {orderNo, grade, status, description, opsDate}, oldest first */
    public final List<JSONObject> logs = new ArrayList<>();
    /** merge-cabinet authorizations, CertigierQryBean fields; status "0" pending, "1" agreed */
    public final List<JSONObject> certigiers = new ArrayList<>();
    /**
     * which scans keep a photo of the waybill (getCabinetConfig): "1" put-in, "2" dispatch and
     * sorting, "3" sign-off; none unless set
     */
    public String photoConfig = "";
    /** receiver phone -> intercept status (1 refuse put-ins, 10 ask first) */
    public final Map<String, Integer> intercepts = new HashMap<>();
    /** households with a letter box (CabinetMailBoxDataRes fields + province, city, country) */
    public final List<JSONObject> letterCities = new ArrayList<>();
    /**
     * couriers' saved receiver phones (UserAddressInfo fields + operator, cabinetId, cabinetName,
     * province, city, country); co-distribution's address lookups may read them too
     */
    public final List<JSONObject> addresses = new ArrayList<>();
    /**
     * parcels users send from the cabinets (inexpress); the pickup jobs fill it. The home counters
     * count them by getOperator (none while no courier took it) and status.
     */
    public final List<JSONObject> sendOrders = new ArrayList<>();

    private final Object lock;
    private long nextId = 1000;
    private final Random random = new Random();

    Cabinets(Object lock) {
        this.lock = lock;
        Cabinet parcels = addCabinet("YG0001", "幸福小区1号柜", "S001", "幸福小区", "1", "南门");
        addBox(parcels, "A01", SMALL);
        addBox(parcels, "A02", SMALL);
        addBox(parcels, "A03", MEDIUM);
        addBox(parcels, "A04", MEDIUM);
        addBox(parcels, "A05", BIG);
        Cabinet letters = addCabinet("XB0001", "幸福小区信报箱", "S001", "幸福小区", "1", "南门");
        letters.prices.put(SMALL, "0.10");
        for (String code : new String[]{"B01", "B02", "B03"}) {
            addBox(letters, code, SMALL).openType = LETTER;
        }
        // Households of the letter cabinet's building (the app can't register them either).
        for (String house : new String[]{"101", "102", "201"}) {
            JSONObject h = new JSONObject();
            h.put("province", letters.province);
            h.put("city", letters.city);
            h.put("country", letters.district);
            h.put("community", letters.community);
            h.put("building", letters.building);
            h.put("unit", "1");
            h.put("house", house);
            h.put("takePhone", "13700000" + house);
            h.put("takePwd", house + house);
            letterCities.add(h);
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A parcel cabinet with the usual prices and no boxes yet. */
    public Cabinet addCabinet(String code, String name, String stationId, String community, String building, String address) {
        Cabinet c = new Cabinet();
        c.id = newId();
        c.code = code;
        c.name = name;
        c.stationId = stationId;
        c.community = community;
        c.building = building;
        c.address = address;
        c.prices.put(SMALL, "0.50");
        c.prices.put(MEDIUM, "0.80");
        c.prices.put(BIG, "1.00");
        c.mergePrices.put(SMALL, "0.30");
        c.mergePrices.put(MEDIUM, "0.50");
        c.mergePrices.put(BIG, "0.60");
        cabinets.add(c);
        return c;
    }

    public Box addBox(Cabinet c, String code, String type) {
        Box b = new Box();
        b.id = newId();
        b.cabinet = c;
        b.code = code;
        b.type = type;
        c.boxes.add(b);
        return b;
    }

    /** The cabinet with this id or code, or null. */
    public Cabinet cabinet(String idOrCode) {
        for (Cabinet c : cabinets) {
            if (c.id.equals(idOrCode) || c.code.equals(idOrCode)) {
                return c;
            }
        }
        return null;
    }

    public Box box(String id) {
        for (Cabinet c : cabinets) {
            for (Box b : c.boxes) {
                if (b.id.equals(id)) {
                    return b;
                }
            }
        }
        return null;
    }

    /** A free, enabled box of this open type and type, or null. */
    public Box freeBox(Cabinet c, String openType, String type) {
        for (Box b : c.boxes) {
            if (b.openType.equals(openType) && b.type.equals(type) && "0".equals(b.isUse) && "1".equals(b.status)) {
                return b;
            }
        }
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The newest order of this waybill, or null. */
    public Order orderByNo(String orderNo) {
        Order found = null;
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                found = o;
            }
        }
        return found;
    }

    /** The order's open type: its own, else its box's. */
    public static String openType(Order o) {
        return o.openType == null ? o.box.openType : o.openType;
    }

    /** Orders still in a box: being put in, waiting or refused. */
    public static boolean inBox(Order o) {
        return PUTTING.equals(o.status) || WAITING.equals(o.status) || REFUSED.equals(o.status);
    }

    public List<Order> ordersIn(Box box) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.box == box && inBox(o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Opens the box for a new order of the operator (AccountInfo fields): status 0, box used. */
    public Order putIn(Box box, String orderNo, String receiveTel, JSONObject operator) {
        Order o = new Order();
        o.id = newId();
        o.orderNo = orderNo;
        o.receiveTel = receiveTel;
        o.cabinet = box.cabinet;
        o.box = box;
        o.operator = operator.getString("account");
        o.operatorName = operator.getString("realName");
        o.operatorTel = operator.getString("telephone");
        o.operatorDate = GatewayState.now();
        o.batchId = box.cabinet.id;
        box.isUse = "1";
        box.isClose = "0";
        orders.add(o);
        log(orderNo, "投柜中", o.operatorName + "将包裹投入" + box.cabinet.name + "格口" + box.code);
        return o;
    }

    /** Ends an order's stay (status cancelled, done, changed): its box is free when nothing else is in it. */
    public void leave(Order o, String status) {
        o.status = status;
        o.outDate = GatewayState.now();
        o.abnormal = false;
        if (ordersIn(o.box).isEmpty()) {
            o.box.isUse = "0";
        }
    }

    /** Sends the receiver the pickup notice; returns its text. */
    public String notice(Order o) {
        String text = "【云柜】您的" + (o.expCompanyName == null ? "" : o.expCompanyName) + "包裹" + o.orderNo + "已存入"
                + o.cabinet.name + "格口" + o.box.code + "，取件码" + o.pwd + "。";
        o.notices.add(text);
        return text;
    }

    public void log(String orderNo, String status, String description) {
        JSONObject log = new JSONObject();
        log.put("orderNo", orderNo);
        log.put("grade", "1");
        log.put("status", status);
        log.put("description", description);
        log.put("opsDate", GatewayState.now());
        logs.add(log);
    }

    // What the cabinet itself reports (tests call these in its place).

    /** The door closed on the parcel: the order waits for pickup with a code, the receiver is told. */
    public void closeDoor(Order o) {
        synchronized (lock) {
            o.box.isClose = "1";
            o.status = WAITING;
            o.endDate = GatewayState.now();
            if (o.pwd == null) {
                o.pwd = String.format("%06d", random.nextInt(1000000));
            }
            notice(o);
            log(o.orderNo, "待取件", "包裹已存入" + o.cabinet.name + "格口" + o.box.code + "，等待取件");
        }
    }

    /** The cabinet found the put-in wrong (door or parcel): the courier must account for it. */
    public void reportAbnormal(Order o) {
        synchronized (lock) {
            o.abnormal = true;
        }
    }

    /** The receiver took the parcel out with the pickup code. */
    public void pickUp(Order o) {
        synchronized (lock) {
            leave(o, DONE);
            log(o.orderNo, "已取件", "收件人已从" + o.cabinet.name + "取走包裹");
        }
    }

    /** The receiver refused the parcel at the cabinet. */
    public void refuse(Order o, String cause) {
        synchronized (lock) {
            o.status = REFUSED;
            o.refuseCause = cause;
            o.refuseDate = GatewayState.now();
            log(o.orderNo, "拒收", "收件人拒收：" + cause);
        }
    }

    // The app's beans.

    /** OpsBean fields (CheckOpsMoney). */
    public static JSONObject ops(Cabinet c) {
        JSONObject j = place(c);
        j.put("id", c.id);
        j.put("cabinetCode", c.code);
        j.put("stationId", c.stationId);
        j.put("timeOutHour", c.timeOutHour);
        j.put("batchId", c.id);
        return j;
    }

    private static JSONObject place(Cabinet c) {
        JSONObject j = new JSONObject();
        j.put("cabinetName", c.name);
        j.put("province", c.province);
        j.put("city", c.city);
        j.put("district", c.district);
        j.put("community", c.community);
        j.put("building", c.building);
        j.put("address", c.address);
        return j;
    }

    /** CabinetOrderInfo fields. */
    public static JSONObject info(Order o) {
        JSONObject j = place(o.cabinet);
        j.put("id", o.id);
        j.put("orderNo", o.orderNo);
        j.put("receiveTel", o.receiveTel);
        j.put("receiveName", o.receiveName);
        j.put("receiveAddr", o.receiveAddr);
        j.put("status", o.status);
        j.put("type", o.box.type);
        j.put("openType", Integer.valueOf(openType(o)));
        j.put("useEndDate", o.useEndDate);
        j.put("cabinetId", o.cabinet.id);
        j.put("cabinetCode", o.cabinet.code);
        j.put("cabinetDtlId", o.box.id);
        j.put("cabinetdtlCode", o.box.code);
        j.put("twoSided", o.cabinet.twoSided);
        j.put("pwd", o.pwd);
        j.put("operator", o.operator);
        j.put("operatorName", o.operatorName);
        j.put("operatorTel", o.operatorTel);
        j.put("operatorDate", o.operatorDate);
        j.put("endDate", o.endDate);
        j.put("outDate", o.outDate);
        j.put("expCompanyCode", o.expCompanyCode);
        j.put("expCompanyName", o.expCompanyName);
        j.put("isMerge", o.isMerge);
        j.put("isSterilize", o.box.isSterilize);
        j.put("refuseCause", o.refuseCause);
        j.put("refuse_date", o.refuseDate);
        j.put("batchId", o.batchId);
        return j;
    }
}
