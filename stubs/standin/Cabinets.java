package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the gateway's cabinet data: stations, the cabinets installed at them and their
 * boxes, the put-in orders (incabinet), the parcels users send from the cabinets (inexpress) and
 * the parcels arrived at co-distribution stations (inorder), the orders' logs and photos, and the
 * address library. Every area's routes share it (GatewayState.cabinets). The Gateway locks its
 * state around every request; closeDoor and getPhotos, which tests also call from outside a
 * request, lock it too.
 *
 * Seeded, as the app can't install cabinets or send parcels itself:
 * - station S001 城东蛙站 (type 1, 快递柜) at 幸福小区: the parcel cabinet YG0001 (boxes A01-A02 small,
 *   A03-A04 medium, A05-A06 big, opened from one side only), the letter cabinet XB0001 (letter
 *   boxes B01-B03, open type 18, small) with three households of its building registered for
 *   letters (1单元 101, 102, 201: phone 13700000101.., pickup code 101101..), and the two-sided
 *   parcel cabinet YG0002 (boxes A01-A02 small, A03 medium; the courier's side opens without a
 *   scan). QR codes read "stationCode=YG0001&lock=A" (what Utils.getStationCode parses).
 * - station S002 城西交接柜 (type 3) with one cabinet JJ0001 of three boxes.
 * - station ST0001 城东共配站 (type 2, the co-distribution station of the delivery jobs): one
 *   cabinet, known by the station's id, without boxes; three residents of its community in the
 *   address library (张三 13812345678, 张珊 13800005678, 李四 13911112222).
 * - three parcels users sent, waiting for a courier: {@link #OWN_TWO_SIDED} in YG0002 A01,
 *   {@link #AT_DOOR} to be fetched at the sender's door, {@link #OWN_SCAN} in YG0001 A06.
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

    /**
     * Send order statuses: waiting for a courier, taken by one (still in its box or at the
     * sender's door), out of the box with the courier, handed on with a waybill, put back in its
     * box for the sender, taken back by the sender.
     */
    public static final String MEET = "1";
    public static final String TAKE = "12";
    public static final String COLLECT = "2";
    public static final String FINISHED = "3";
    public static final String RETURNING = "9";
    public static final String RETURNED = "93";

    /** The seeded send orders. */
    public static final String OWN_TWO_SIDED = "3001";
    public static final String AT_DOOR = "3002";
    public static final String OWN_SCAN = "3003";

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

    /** Whether the box is enabled and nothing is in it. */
    static boolean isFree(Box b) {
        return "0".equals(b.isUse) && "1".equals(b.status);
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

    /** stations: NewBuildStationReq fields (cabinetName, type, address, latitude...) + id, operator, createTime */
    public final List<JSONObject> stations = new ArrayList<>();
    public final List<Cabinet> cabinets = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /**
     * order logs {orderNo, grade, status, description, opsDate}, oldest first; orderNo is the
     * waybill, for a send order its id (what the app asks its log by)
     */
    public final List<JSONObject> logs = new ArrayList<>();
    /** orders' photos (ViewPhotoBean fields + orderId, orderNo, accountId, openType, memo), any kind of order */
    public final List<JSONObject> photos = new ArrayList<>();
    /** merge-cabinet authorizations, CertigierQryBean fields; status "0" pending, "1" agreed */
    public final List<JSONObject> certigiers = new ArrayList<>();
    /**
     * which scans keep a photo of the waybill (getCabinetConfig): "1" put-in, "2" dispatch and
     * sorting, "3" sign-off; none unless set
     */
    public String photoConfig = "";
    /** households with a letter box (CabinetMailBoxDataRes fields + province, city, country) */
    public final List<JSONObject> letterCities = new ArrayList<>();
    /**
     * the address library (UserAddressInfo fields + province, city, country): residents known to
     * the platform, and receiver phones couriers saved (+ operator, cabinetId, cabinetName)
     */
    public final List<JSONObject> addresses = new ArrayList<>();
    /**
     * parcels users send from the cabinets (inexpress), under UserCabinetOrderInfo field names
     * plus getOperator (the courier who took it, absent while none did) and boxCode; one lying in
     * a box keeps it in use (see {@link #MEET})
     */
    public final List<JSONObject> sendOrders = new ArrayList<>();
    /** parcels arrived at co-distribution stations (inorder), IdentityInfo fields; see DeliveryRoutes */
    public final List<JSONObject> inOrders = new ArrayList<>();

    final Object lock;
    private long nextId = 1000;
    private final Random random = new Random();

    Cabinets(Object lock) {
        this.lock = lock;
        addStation("S001", "城东蛙站", "1", "西湖区", "城东路1号", "30.2800", "120.1700");
        Cabinet parcels = addCabinet("YG0001", "幸福小区1号柜", "S001", "幸福小区", "1", "南门");
        addBox(parcels, "A01", SMALL);
        addBox(parcels, "A02", SMALL);
        addBox(parcels, "A03", MEDIUM);
        addBox(parcels, "A04", MEDIUM);
        addBox(parcels, "A05", BIG);
        addBox(parcels, "A06", BIG);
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
        Cabinet twoSided = addCabinet("YG0002", "幸福小区2号柜", "S001", "幸福小区", "1", "南门");
        twoSided.twoSided = "1";
        addBox(twoSided, "A01", SMALL);
        addBox(twoSided, "A02", SMALL);
        addBox(twoSided, "A03", MEDIUM);

        addStation("S002", "城西交接柜", "3", "西湖区", "城西路2号", "30.2700", "120.1300");
        Cabinet handOver = addCabinet("JJ0001", "城西交接柜1号柜", "S002", "城西", "2", "城西路2号");
        addBox(handOver, "A01", SMALL);
        addBox(handOver, "A02", MEDIUM);
        addBox(handOver, "A03", BIG);

        addStation("ST0001", "城东共配站", "2", "上城区", "城东路3号", "30.2500", "120.1550");
        addCabinet("ZD0001", "城东共配站", "ST0001", "城东", "1幢", "城东路3号").id = "ST0001";
        resident("张三", "13812345678", "3", "2", "301");
        resident("张珊", "13800005678", "3", "2", "302");
        resident("李四", "13911112222", "5", "1", "102");

        // Parcels users sent through their own app, which is not part of this project.
        JSONObject own = send(OWN_TWO_SIDED, twoSided, "A01", 1, "王芳", "13911110001", "日用品", 2, "12.00");
        own.put("receiveName", "赵雷");
        own.put("receiveTel", "13922220001");
        own.put("receiveProvince", "北京市");
        own.put("receiveCity", "北京市");
        own.put("receiveDistrict", "朝阳区");
        own.put("receiveAddr", "建国路8号");
        JSONObject door = send(AT_DOOR, twoSided, null, 0, "李强", "13911110002", "文件", 1, "8.00");
        door.put("collectDate", "2024-05-06 09:00-11:00");
        door.put("memo", "下午在家");
        send(OWN_SCAN, parcels, "A06", 1, "孙丽", "13911110003", "衣物", 3, "15.00");
    }

    /** A station of this type ("1" 快递柜, "2" 共配站, "3" 交接柜, "4" 外卖柜) in 杭州. */
    public JSONObject addStation(String id, String name, String type, String district, String address, String latitude, String longitude) {
        JSONObject s = new JSONObject();
        s.put("id", id);
        s.put("cabinetName", name);
        s.put("type", type);
        s.put("province", "浙江省");
        s.put("city", "杭州市");
        s.put("district", district);
        s.put("address", address);
        s.put("latitude", latitude);
        s.put("longitude", longitude);
        s.put("createTime", GatewayState.now());
        stations.add(s);
        return s;
    }

    /** A resident of the co-distribution station's community, in the address library. */
    private void resident(String name, String phone, String building, String unit, String house) {
        JSONObject a = new JSONObject();
        a.put("id", newId());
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

    /** A user's send order at the cabinet, in the box boxCode (站点自寄, the box in use) or none (上门取件). */
    private JSONObject send(String id, Cabinet c, String boxCode, int sendType, String name, String tel,
                            String packageTypeName, int weight, String freight) {
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("status", MEET);
        o.put("openType", 45);
        o.put("sendType", sendType);
        o.put("operatorName", name);
        o.put("operatorTel", tel);
        o.put("operatorDate", GatewayState.now());
        o.put("sendName", name);
        o.put("sendTel", tel);
        o.put("sendProvince", c.province);
        o.put("sendCity", c.city);
        o.put("sendDistrict", c.district);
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
            b.isUse = "1";
            o.put("boxCode", b.code);
            o.put("cabinetdtlId", b.id);
            o.put("type", Integer.valueOf(b.type));
        }
        sendOrders.add(o);
        log(id, "已下单", "用户" + name + "下单寄件");
        return o;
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
        for (JSONObject s : stations) {
            if (s.getString("id").equals(stationId)) {
                c.province = s.getString("province");
                c.city = s.getString("city");
                c.district = s.getString("district");
                c.latitude = s.getString("latitude");
                c.longitude = s.getString("longitude");
            }
        }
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

    /** The cabinet's box with this code, or null. */
    public static Box box(Cabinet c, String code) {
        for (Box b : c.boxes) {
            if (b.code.equals(code)) {
                return b;
            }
        }
        return null;
    }

    /** A free, enabled box of this open type and type, or null. */
    public Box freeBox(Cabinet c, String openType, String type) {
        for (Box b : c.boxes) {
            if (b.openType.equals(openType) && b.type.equals(type) && isFree(b)) {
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

    public JSONObject sendOrder(String id) {
        for (JSONObject o : sendOrders) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Whether the send order lies in its box: waiting, taken but not out yet, or put back for the sender. */
    public static boolean inBox(JSONObject send) {
        String status = send.getString("status");
        return send.getString("cabinetdtlId") != null && (MEET.equals(status) || TAKE.equals(status) || RETURNING.equals(status));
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
            // A direct delivery handed over to a cabinet (转投柜) is signed once it lies in one (投柜签).
            for (JSONObject in : inOrders) {
                if (o.orderNo.equals(in.getString("orderNo")) && "1".equals(in.getString("isZp")) && "1".equals(in.getString("status"))) {
                    in.put("status", "21");
                    in.put("endOperator", o.operator);
                    in.put("endOperatorName", o.operatorName);
                    in.put("endOperatorTel", o.operatorTel);
                    in.put("endDate", o.endDate);
                }
            }
        }
    }

    /** The photos kept for the order. */
    public List<JSONObject> getPhotos(String orderId) {
        synchronized (lock) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject photo : photos) {
                if (orderId.equals(photo.getString("orderId"))) {
                    list.add(photo.clone());
                }
            }
            return list;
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
