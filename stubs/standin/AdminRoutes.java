package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Cabinets.Box;
import standin.Cabinets.Cabinet;
import standin.Cabinets.Order;

/**
 * The gateway stand-in's paths for station admins: their cabinets (蛙站) and the
 * boxes' doors, the commands sent to a cabinet, releasing a box, the devices installed with a
 * cabinet, the orders in the admin's cabinets, and answering merge-cabinet requests. They work on
 * {@link Cabinets}.
 *
 * Seeded, as the app can't create them: a verified station admin (ADMIN_TEL / ADMIN_PASSWORD, role
 * "1", balance 100.00) who administers every seeded cabinet, and the admin's own cabinet
 * ADMIN_CABINET (YG0003, boxes A01-A06 small, A07 medium, A08 big: one column, as the box screen
 * lays cabinets out). A box's code is its board's letter and its lock number ("A01": board A,
 * lock 01).
 */
public class AdminRoutes {

    public static final String ADMIN_TEL = "13800000001";
    public static final String ADMIN_PASSWORD = "123456";
    public static final String ADMIN_CABINET = "YG0003";

    /** Open types of the orders each admin open takes out. */
    private static final List<String> COURIER_PARCELS = Arrays.asList(Cabinets.PARCEL, Cabinets.LETTER);
    private static final List<String> PRIVATE_ORDERS = Arrays.asList("40", "41", "42", "70", "71");
    private static final List<String> HANDOVER_ORDERS = Collections.singletonList("50");

    private final Gateway gateway;
    private final GatewayState state;
    private final Cabinets cabinets;

    AdminRoutes(Gateway gateway) {
        this.gateway = gateway;
        this.state = gateway.getState();
        this.cabinets = state.cabinets;
        JSONObject admin = state.seedAccount(ADMIN_TEL, ADMIN_PASSWORD, "站管员", "1");
        Cabinet own = cabinets.addCabinet(ADMIN_CABINET, "幸福小区3号柜", "S001", "幸福小区", "3", "北门");
        for (int i = 1; i <= 8; i++) {
            cabinets.addBox(own, "A0" + i, i <= 6 ? Cabinets.SMALL : i == 7 ? Cabinets.MEDIUM : Cabinets.BIG);
        }
        for (Cabinet c : cabinets.cabinets) {
            c.admin = admin.getString("account");
            c.adminId = cabinets.newId();
        }

        gateway.session("cabinet/management/qryManagement", this::qryManagement);
        gateway.session("cabinet/management/querylist", this::managementQuerylist);
        gateway.session("cabinet/management/qryManagementDtl", this::qryManagementDtl);
        gateway.session("cabinet/management/delManagement", this::delManagement);
        gateway.session("cabinet/command/openCabinet", (body, account) -> command(body, account, "open"));
        gateway.session("cabinet/command/sterilizeCabinet", (body, account) -> command(body, account, "sterilize"));
        gateway.session("cabinet/command/speakerCabinet", (body, account) -> command(body, account, "speaker"));
        gateway.session("cabinet/command/statusCabinet", (body, account) -> command(body, account, "status"));
        gateway.session("cabinet/command/initializeCabinet", (body, account) -> command(body, account, "initialize"));
        gateway.session("cabinet/cabinet/updCabinet", this::updCabinet);
        gateway.session("cabinet/cabinet/BathCabinetOnOff", this::bathCabinetOnOff);
        gateway.session("cabinet/cabinetinfo/readCabinetInfo", this::readCabinetInfo);
        gateway.session("cabinet/cabinetdtl/cabinetDtlFree", this::cabinetDtlFree);
        gateway.session("cabinet/cabinetdtl/cabinetDtlFreeList", this::cabinetDtlFreeList);
        gateway.session("cabinet/cabinetdtl/cabinetDtlForceFree", this::cabinetDtlForceFree);
        gateway.session("cabinet/goods/querylist", this::queryGoods);
        gateway.session("cabinet/goods/addGoods", (body, account) -> saveGoods(body, account, false));
        gateway.session("cabinet/goods/updGoods", (body, account) -> saveGoods(body, account, true));
        gateway.session("cabinet/goods/delGoods", this::delGoods);
        gateway.session("cabinet/management/selectIncabinetByAdmin", this::selectIncabinetByAdmin);
        gateway.session("cabinet/outcabinet/AdminOpenBatchOutCabinet", (body, account) -> adminOpen(body, account, COURIER_PARCELS));
        gateway.session("cabinet/inprivatecabinetdtl/PrivateOpenBatchOutCabinet", (body, account) -> adminOpen(body, account, PRIVATE_ORDERS));
        gateway.session("cabinet/espcab/inEspecialOutCabinetByAdmin", (body, account) -> adminOpen(body, account, HANDOVER_ORDERS));
        gateway.session("cabinet/inprivatecabinetdtlrec/inPrivateMessageAgain", this::inPrivateMessageAgain);
        gateway.session("cabinet/certigier/querylist", this::queryCertigiers);
        gateway.session("cabinet/certigier/agreeCertigier", this::agreeCertigier);
        gateway.session("cabinet/certigier/RefuseCertigier", this::refuseCertigier);
        gateway.session("cabinet/certigier/relieveCertigier", this::relieveCertigier);
    }

    /** The cabinet (by id) if the account administers it, else null. */
    private Cabinet managed(String id, String account) {
        Cabinet c = cabinets.cabinet(id);
        return c != null && account.equals(c.admin) ? c : null;
    }

    // The admin's cabinets.

    /** CloudCabinetBoxInfo fields: the cabinet, its free boxes by type and its waiting, overdue and refused orders. */
    private JSONObject station(Cabinet c, JSONObject body) {
        JSONObject j = new JSONObject();
        j.put("id", c.id);
        j.put("cabinetCode", c.code);
        j.put("cabinetName", c.name);
        j.put("twoSided", c.twoSided);
        j.put("status", c.status);
        j.put("isOnline", c.isOnline);
        j.put("adminId", c.adminId);
        j.put("type", c.type);
        j.put("cabinetQty", String.valueOf(boards(c).size()));
        j.put("community", c.community);
        j.put("building", c.building);
        j.put("address", c.address);
        j.put("latitude", c.latitude);
        j.put("longitude", c.longitude);
        j.put("dis", PickupRoutes.dis(body, c.latitude, c.longitude));
        Map<Integer, JSONObject> free = new LinkedHashMap<>();
        for (Box b : c.boxes) {
            JSONObject g = free.computeIfAbsent(Integer.valueOf(b.type), type -> new JSONObject());
            g.put("type", Integer.valueOf(b.type));
            g.put("qty", g.getIntValue("qty") + (Cabinets.isFree(b) ? 1 : 0));
        }
        j.put("qryTypeAndQtyResList", new ArrayList<>(free.values()));
        int put = 0;
        int timeOut = 0;
        int refuse = 0;
        for (Order o : cabinets.orders) {
            if (o.cabinet == c) {
                put += Cabinets.WAITING.equals(o.status) ? 1 : 0;
                timeOut += PutInRoutes.overdue(o) ? 1 : 0;
                refuse += Cabinets.REFUSED.equals(o.status) ? 1 : 0;
            }
        }
        JSONObject count = new JSONObject();
        count.put("put", put);
        count.put("timeOut", timeOut);
        count.put("refuse", refuse);
        j.put("countRes", Collections.singletonList(count));
        return j;
    }

    /** The account's cabinets whose code holds cabinetCode, nearest first. */
    private JSONObject qryManagement(JSONObject body, String account) {
        String code = body.getString("cabinetCode") == null ? "" : body.getString("cabinetCode");
        List<JSONObject> list = new ArrayList<>();
        for (Cabinet c : cabinets.cabinets) {
            if (account.equals(c.admin) && c.code.contains(code)) {
                list.add(station(c, body));
            }
        }
        PickupRoutes.nearestFirst(list);
        return Gateway.ok(Gateway.page(list, body));
    }

    /**
     * The admin of a scanned cabinet (cabinetCode) or of a cabinet (cabinetId), as CabinetAdminInfo;
     * with adminId (an account) only if that account is it. No data for an unknown cabinet.
     */
    private JSONObject managementQuerylist(JSONObject body, String account) {
        Cabinet c = cabinets.cabinet(body.getString("cabinetCode") != null ? body.getString("cabinetCode") : body.getString("cabinetId"));
        if (c == null) {
            return Gateway.ok();
        }
        List<JSONObject> list = new ArrayList<>();
        String adminId = body.getString("adminId");
        if (c.admin != null && (adminId == null || adminId.equals(c.admin))) {
            JSONObject a = new JSONObject();
            a.put("cabinetCode", c.code);
            a.put("cabinetName", c.name);
            a.put("cabinetId", c.id);
            a.put("twoSided", c.twoSided);
            a.put("status", c.status);
            a.put("adminId", c.adminId);
            a.put("type", c.type);
            a.put("adminTel", state.accounts.get(c.admin).getString("telephone"));
            list.add(a);
        }
        return Gateway.ok(list);
    }

    // The boxes, the cabinet's commands and settings, unbinding the admin.

    /** The cabinet's boxes by board (the letter of their code). */
    private static Map<String, List<Box>> boards(Cabinet c) {
        Map<String, List<Box>> boards = new LinkedHashMap<>();
        for (Box b : c.boxes) {
            boards.computeIfAbsent(b.code.substring(0, 1), k -> new ArrayList<>()).add(b);
        }
        return boards;
    }

    /** Box heights as the box screen stacks them: a small box 1 (two abreast), medium 2, big 3. */
    private static int height(Box b) {
        return Integer.parseInt(b.type) + 1;
    }

    /** Per board, ManagementDtlQryInfo: its code and its boxes (CloudCabinetDetailed fields). */
    private JSONObject qryManagementDtl(JSONObject body, String account) {
        Cabinet c = managed(body.getString("cabinetId"), account);
        if (c == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<Box>> board : boards(c).entrySet()) {
            // The board's column is as high as its boxes stacked, the small ones two abreast.
            int halves = 0;
            for (Box b : board.getValue()) {
                halves += Cabinets.SMALL.equals(b.type) ? 1 : 2 * height(b);
            }
            List<JSONObject> dtl = new ArrayList<>();
            for (Box b : board.getValue()) {
                JSONObject d = new JSONObject();
                d.put("id", b.id);
                d.put("cabinetId", c.id);
                d.put("code", board.getKey());
                d.put("num", b.code.substring(1));
                d.put("type", b.type);
                d.put("isUse", b.isUse);
                d.put("isClose", b.isClose);
                d.put("status", b.status);
                d.put("height", height(b));
                d.put("totHeight", halves / 2);
                dtl.add(d);
            }
            JSONObject info = new JSONObject();
            info.put("code", board.getKey());
            info.put("comCabinetDtlList", dtl);
            list.add(info);
        }
        return Gateway.ok(list);
    }

    /** Ends the account's appointments of these ids: those cabinets have no admin. */
    private JSONObject delManagement(JSONObject body, String account) {
        JSONArray ids = body.getJSONArray("ids");
        int ended = 0;
        for (Cabinet c : cabinets.cabinets) {
            if (account.equals(c.admin) && ids != null && ids.contains(c.adminId)) {
                c.admin = null;
                c.adminId = null;
                ended++;
            }
        }
        return ended == 0 ? Gateway.fail("未找到管理员关系") : Gateway.ok();
    }

    /** Tells the account (online) that the box's door is now open ("0") or closed ("1"). */
    private void refresh(String account, Box b) {
        JSONObject object = new JSONObject();
        object.put("cabinetdtl", b.id);
        object.put("isClose", b.isClose);
        JSONObject text = new JSONObject();
        text.put("object", object);
        JSONObject notice = new JSONObject();
        notice.put("messText", text);
        gateway.push(account, MessageServer.REFRESH_CABINET_BOXES, notice);
    }

    /**
     * Sends a command to a cabinet the account administers and that is online; it keeps it. open
     * opens the doors of the boxes given (codeAndNumBeans: board code and lock number), each
     * reported back to the admin; sterilize marks them sterilized; status makes the cabinet report
     * its hardware (readCabinetInfo).
     */
    private JSONObject command(JSONObject body, String account, String command) {
        Cabinet c = managed(body.getString("cabinetId"), account);
        if (c == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        if (c.isOnline == 0) {
            return Gateway.fail("云柜不在线，无法下发指令");
        }
        List<Box> boxes = new ArrayList<>();
        JSONArray beans = body.getJSONArray("codeAndNumBeans");
        for (Object each : beans == null ? new JSONArray() : beans) {
            JSONObject bean = (JSONObject) each;
            for (Box b : c.boxes) {
                if (b.code.equals(bean.getString("code") + bean.getString("num"))) {
                    boxes.add(b);
                }
            }
        }
        StringBuilder kept = new StringBuilder(command);
        for (Box b : boxes) {
            kept.append(' ').append(b.code.charAt(0)).append('-').append(b.code.substring(1));
            if ("open".equals(command)) {
                b.isClose = "0";
                refresh(account, b);
            } else if ("sterilize".equals(command)) {
                b.isSterilize = "1";
            }
        }
        c.commands.add(kept.toString());
        if ("status".equals(command)) {
            c.sysInfo = new JSONObject();
            c.sysInfo.put("id", "8986" + c.code.substring(2) + c.id);
            c.sysInfo.put("ver", "V2.1.0");
            c.sysInfo.put("batch", "B2023");
            c.sysInfo.put("operatorDate", GatewayState.now());
            c.sysInfo.put("drawerInfo", String.valueOf(c.boxes.size()));
            c.sysInfo.put("duration", "30");
        }
        return Gateway.ok();
    }

    /** Enables ("0") or disables ("1") the cabinet. */
    private JSONObject updCabinet(JSONObject body, String account) {
        Cabinet c = managed(body.getString("id"), account);
        if (c == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        c.status = body.getString("status");
        return Gateway.ok();
    }

    /** Puts the cabinets online (onoff 1) or offline (0). */
    private JSONObject bathCabinetOnOff(JSONObject body, String account) {
        List<Cabinet> list = new ArrayList<>();
        for (Object id : body.getJSONArray("ids") == null ? new JSONArray() : body.getJSONArray("ids")) {
            Cabinet c = managed(String.valueOf(id), account);
            if (c == null) {
                return Gateway.fail("您不是该云柜的管理员");
            }
            list.add(c);
        }
        for (Cabinet c : list) {
            c.isOnline = body.getIntValue("onoff");
        }
        return Gateway.ok();
    }

    /** What the cabinet last reported of its hardware; none before it was asked (statusCabinet). */
    private JSONObject readCabinetInfo(JSONObject body, String account) {
        Cabinet c = managed(body.getString("id"), account);
        if (c == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        return Gateway.ok(c.sysInfo == null ? new ArrayList<>() : Collections.singletonList(c.sysInfo));
    }

    // Releasing a box.

    private Box managedBox(String id, String account) {
        Box b = cabinets.box(id);
        return b != null && account.equals(b.cabinet.admin) ? b : null;
    }

    /** Frees a box nothing is in; "120000" while orders are in it. */
    private JSONObject cabinetDtlFree(JSONObject body, String account) {
        Box b = managedBox(body.getString("cabinetDtlId"), account);
        if (b == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        if (!cabinets.ordersIn(b).isEmpty()) {
            JSONObject res = Gateway.fail("格口" + b.code + "内有订单，请先处理订单");
            res.put("errorCode", "120000");
            return res;
        }
        b.isUse = "0";
        return Gateway.ok();
    }

    /** The orders in the box (ReleaseCabinetRes: put-in orders as incabinetList). */
    private JSONObject cabinetDtlFreeList(JSONObject body, String account) {
        Box b = managedBox(body.getString("cabinetDtlId"), account);
        if (b == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        List<JSONObject> list = new ArrayList<>();
        for (Order o : cabinets.ordersIn(b)) {
            list.add(Cabinets.info(o));
        }
        JSONObject data = new JSONObject();
        data.put("incabinetList", list);
        return Gateway.ok(data);
    }

    /** Cancels the listed orders still in their box, which is then free, its door open. */
    private JSONObject cabinetDtlForceFree(JSONObject body, String account) {
        JSONArray listed = body.getJSONArray("incabinetList");
        List<Order> list = new ArrayList<>();
        for (Object each : listed == null ? new JSONArray() : listed) {
            Order o = cabinets.order(((JSONObject) each).getString("id"));
            if (o == null || !Cabinets.inBox(o) || !account.equals(o.cabinet.admin)) {
                return Gateway.fail("订单不存在或已取出");
            }
            list.add(o);
        }
        if (list.isEmpty()) {
            return Gateway.fail("没有要释放的订单");
        }
        for (Order o : list) {
            o.box.isClose = "0";
            cabinets.leave(o, Cabinets.CANCELLED);
            cabinets.log(o.orderNo, "释放格口", "管理员释放了" + o.cabinet.name + "格口" + o.box.code);
        }
        return Gateway.ok();
    }

    // The cabinet's devices.

    private static boolean fits(JSONObject q, String key, String value) {
        String wanted = q.getString(key);
        return wanted == null || wanted.isEmpty() || (value != null && value.contains(wanted));
    }

    /** The cabinet's devices of goodsName, goodsSpec and goodsCode (parts of them), newest first. */
    private JSONObject queryGoods(JSONObject body, String account) {
        Cabinet c = managed(body.getString("cabinetId"), account);
        if (c == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : c.goods) {
            if (fits(body, "goodsName", g.getString("goodsName")) && fits(body, "goodsSpec", g.getString("goodsSpec"))
                    && fits(body, "goodsCode", g.getString("goodsCode"))) {
                list.add(0, g);
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    /** Adds a device to the cabinet, or changes the one of this id; a device number is used once a cabinet. */
    private JSONObject saveGoods(JSONObject body, String account, boolean update) {
        Cabinet c = managed(body.getString("cabinetId"), account);
        if (c == null) {
            return Gateway.fail("您不是该云柜的管理员");
        }
        JSONObject device = null;
        for (JSONObject g : c.goods) {
            if (update && g.getString("id").equals(body.getString("id"))) {
                device = g;
            } else if (g.getString("goodsCode").equals(body.getString("goodsCode"))) {
                return Gateway.fail("设备编号已存在");
            }
        }
        if (update && device == null) {
            return Gateway.fail("设备不存在");
        }
        if (device == null) {
            device = new JSONObject();
            device.put("id", cabinets.newId());
            c.goods.add(device);
        }
        for (String key : new String[]{"goodsType", "goodsName", "goodsSpec", "goodsCode", "goodsQty", "goodsPrice", "remark"}) {
            device.put(key, body.getString(key));
        }
        device.put("operatorDate", GatewayState.now());
        return Gateway.ok();
    }

    private JSONObject delGoods(JSONObject body, String account) {
        JSONArray ids = body.getJSONArray("ids");
        for (Cabinet c : cabinets.cabinets) {
            if (account.equals(c.admin)) {
                c.goods.removeIf(g -> ids != null && ids.contains(g.getString("id")));
            }
        }
        return Gateway.ok();
    }

    // The orders in the admin's cabinets.

    /** The orders in the account's cabinets matching the filters (InCabinetQryReq), newest first. */
    private JSONObject selectIncabinetByAdmin(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = cabinets.orders.size() - 1; i >= 0; i--) {
            Order o = cabinets.orders.get(i);
            if (account.equals(o.cabinet.admin) && PutInRoutes.matches(o, body)) {
                list.add(Cabinets.info(o));
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    /**
     * Opens the boxes (cabinetDtlIds) of the account's cabinets for the waiting or refused orders
     * of these open types in them, which the admin takes out: done, the box free.
     */
    private JSONObject adminOpen(JSONObject body, String account, List<String> openTypes) {
        List<Order> list = new ArrayList<>();
        JSONArray ids = body.getJSONArray("cabinetDtlIds");
        for (Object id : ids == null ? new JSONArray() : ids) {
            Box b = managedBox(String.valueOf(id), account);
            for (Order o : b == null ? new ArrayList<Order>() : cabinets.ordersIn(b)) {
                if (openTypes.contains(Cabinets.openType(o)) && (Cabinets.WAITING.equals(o.status) || Cabinets.REFUSED.equals(o.status))) {
                    list.add(o);
                }
            }
        }
        if (list.isEmpty()) {
            return Gateway.fail("格口中没有可取出的订单");
        }
        for (Order o : list) {
            o.box.isClose = "0";
            cabinets.leave(o, Cabinets.DONE);
            cabinets.log(o.orderNo, "管理员取件", "管理员开启" + o.cabinet.name + "格口" + o.box.code + "取出包裹");
        }
        JSONObject res = Gateway.ok("");
        res.put("errorMsg", "开箱成功，请取出物品");
        return res;
    }

    /** Sends the user of a kept (暂存) order its pickup notice again. */
    private JSONObject inPrivateMessageAgain(JSONObject body, String account) {
        Order o = cabinets.order(body.getString("orderId"));
        if (o == null || !Cabinets.WAITING.equals(o.status) || !PRIVATE_ORDERS.contains(Cabinets.openType(o))) {
            return Gateway.fail("该订单不在待取状态");
        }
        return Gateway.ok(cabinets.notice(o));
    }

    // Merge-cabinet requests.

    /** Whether the account asked for the request, or was asked (by account or telephone). */
    private boolean party(JSONObject cert, String account) {
        return account.equals(cert.getString("fromCertigier")) || asked(cert, account);
    }

    private boolean asked(JSONObject cert, String account) {
        return account.equals(cert.getString("toCertigier"))
                || state.accounts.get(account).getString("telephone").equals(cert.getString("toCertigierTel"));
    }

    private JSONObject certigier(String id) {
        for (JSONObject cert : cabinets.certigiers) {
            if (cert.getString("id").equals(id)) {
                return cert;
            }
        }
        return null;
    }

    /** The pending and agreed requests the account made or was asked, newest first. */
    private JSONObject queryCertigiers(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject cert : cabinets.certigiers) {
            if (party(cert, account) && ("0".equals(cert.getString("status")) || "1".equals(cert.getString("status")))) {
                list.add(0, cert);
            }
        }
        return Gateway.ok(Gateway.page(list, body));
    }

    /** The one asked agrees to a pending request; the requester is told (notice type 9). */
    private JSONObject agreeCertigier(JSONObject body, String account) {
        JSONObject cert = certigier(body.getString("id"));
        if (cert == null || !asked(cert, account) || !"0".equals(cert.getString("status"))) {
            return Gateway.fail("该申请不存在或已处理");
        }
        cert.put("status", "1");
        cert.put("toDate", GatewayState.now());
        JSONObject notice = new JSONObject();
        notice.put("fromUserId", account);
        notice.put("status", 1);
        notice.put("desc", state.accounts.get(account).getString("realName") + "已同意您的并柜申请");
        gateway.push(cert.getString("fromCertigier"), MessageServer.MERGE_AGREED, notice);
        return Gateway.ok();
    }

    /** The one asked refuses a pending request: it is no longer listed. */
    private JSONObject refuseCertigier(JSONObject body, String account) {
        JSONObject cert = certigier(body.getString("id"));
        if (cert == null || !asked(cert, account) || !"0".equals(cert.getString("status"))) {
            return Gateway.fail("该申请不存在或已处理");
        }
        cert.put("status", "-1");
        cert.put("toDate", GatewayState.now());
        return Gateway.ok();
    }

    /** Either side ends an authorization or withdraws a request. */
    private JSONObject relieveCertigier(JSONObject body, String account) {
        JSONObject cert = certigier(body.getString("id"));
        if (cert == null || !party(cert, account)) {
            return Gateway.fail("授权不存在");
        }
        cabinets.certigiers.remove(cert);
        return Gateway.ok();
    }
}
