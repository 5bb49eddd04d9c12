package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gateway's paths for building stations and finding cabinets near a point (jobs 54, 55): the
 * dictionary (cdc/dict/queryDictValueByCode2), the slot templates (cabinet/cabinettemplate/querylist),
 * building a station (cabinet/cabinet/batchAddCabinet) and the stations near a point
 * (cabinet/cabinet/NearCabinet). A built station is kept (NewBuildStationReq fields) and is then
 * listed near its point.
 *
 * Seeded, as the app can't create them: a verified site builder (SITE_TEL / SITE_PASSWORD, roles
 * courier and site builder, balance 100.00), the dictionary's cabinet types (as the app labels them:
 * 1 快递柜, 2 共配站, 3 交接柜, 4 外卖柜), two slot templates and three stations already built.
 */
public class SiteRoutes {

    public static final String SITE_TEL = "13800000008";
    public static final String SITE_PASSWORD = "123456";

    private final GatewayState state;
    /** dictCode -> values {dictValueCode, dictValue} */
    private final Map<String, List<JSONObject>> dict = new HashMap<>();
    /** SingleCabinetRes fields */
    private final List<JSONObject> templates = new ArrayList<>();
    /** NewBuildStationReq fields, with id, operator and createTime */
    private final List<JSONObject> stations = new ArrayList<>();
    private long nextId = 1;

    SiteRoutes(Gateway gateway) {
        state = gateway.getState();
        JSONObject builder = state.newAccount(SITE_TEL, SITE_PASSWORD);
        builder.put("realName", "建站员");
        builder.put("authStatus", "2");
        builder.put("cloudRoles", "0,8");
        state.bind(builder, state.customers.get(0));
        state.balances.put(builder.getString("account"), new BigDecimal("100.00"));

        List<JSONObject> types = new ArrayList<>();
        for (String[] type : new String[][]{{"1", "快递柜"}, {"2", "共配站"}, {"3", "交接柜"}, {"4", "外卖柜"}}) {
            JSONObject value = new JSONObject();
            value.put("dictValueCode", type[0]);
            value.put("dictValue", type[1]);
            types.add(value);
        }
        dict.put("CABINET_TYPE", types);
        template("DM24", "1", 4, 8, 12);
        template("SM48", "2", 8, 16, 24);
        station("SEED001", "城东蛙站", "1", "城东路1号", "30.2800", "120.1700");
        station("SEED002", "城西交接柜", "3", "城西路2号", "30.2700", "120.1300");
        station("SEED003", "城南共配站", "2", "城南路3号", "30.2500", "120.1550");

        gateway.session("cdc/dict/queryDictValueByCode2", this::queryDictValueByCode);
        gateway.session("cabinet/cabinettemplate/querylist", this::queryTemplates);
        gateway.session("cabinet/cabinet/batchAddCabinet", this::batchAddCabinet);
        gateway.session("cabinet/cabinet/NearCabinet", this::nearCabinet);
    }

    private void template(String code, String templateType, int max, int normal, int min) {
        JSONObject t = new JSONObject();
        t.put("id", String.valueOf(nextId++));
        t.put("templateCode", code);
        t.put("templateType", templateType);
        t.put("maxQty", String.valueOf(max));
        t.put("normalQty", String.valueOf(normal));
        t.put("minQty", String.valueOf(min));
        templates.add(t);
    }

    private void station(String code, String name, String type, String address, String latitude, String longitude) {
        JSONObject s = new JSONObject();
        s.put("cabinetCode", code);
        s.put("cabinetName", name);
        s.put("type", type);
        s.put("cabinetQty", "1");
        s.put("cabinetTemplateId", templates.get(0).getString("id"));
        s.put("address", address);
        s.put("latitude", latitude);
        s.put("longitude", longitude);
        add(s, null);
    }

    private void add(JSONObject station, String operator) {
        station.put("id", String.valueOf(nextId++));
        station.put("operator", operator);
        station.put("createTime", GatewayState.now());
        stations.add(station);
    }

    private JSONObject template(String id) {
        for (JSONObject t : templates) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The values of dictCode, none for an unknown code. */
    private JSONObject queryDictValueByCode(JSONObject body, String account) {
        return Gateway.ok(dict.getOrDefault(body.getString("dictCode"), new ArrayList<>()));
    }

    /** The templates of templateType (all without it), from offset, at most limit. */
    private JSONObject queryTemplates(JSONObject body, String account) {
        String type = body.getString("templateType");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : templates) {
            if (type == null || type.equals(t.getString("templateType"))) {
                list.add(t);
            }
        }
        return Gateway.ok(page(list, body.getIntValue("offset"), body.getIntValue("limit")));
    }

    /** Builds a station of cabinetQty cabinets of the template: refused for a board number in use. */
    private JSONObject batchAddCabinet(JSONObject body, String account) {
        for (JSONObject s : stations) {
            if (s.getString("cabinetCode").equals(body.getString("cabinetCode"))) {
                return Gateway.fail("主板编号已存在");
            }
        }
        if (template(body.getString("cabinetTemplateId")) == null) {
            return Gateway.fail("单柜格口不存在");
        }
        add((JSONObject) body.clone(), account);
        return Gateway.ok();
    }

    /**
     * The stations of the asked types, nearest to (latitude, longitude) first, from offset, at most
     * limit: CloudCabinetInfo fields, dis in metres, the free boxes of each size (type 0 small,
     * 1 middle, 2 large) of all its cabinets, which are all free until something is put in.
     */
    private JSONObject nearCabinet(JSONObject body, String account) {
        double lat = body.getDoubleValue("latitude");
        double lon = body.getDoubleValue("longitude");
        JSONArray types = body.getJSONArray("types");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : stations) {
            if (types != null && !types.isEmpty() && !types.contains(s.getString("type"))) {
                continue;
            }
            JSONObject t = template(s.getString("cabinetTemplateId"));
            int qty = s.getIntValue("cabinetQty");
            JSONArray boxes = new JSONArray(Arrays.asList(boxes(0, "小", t.getIntValue("minQty") * qty),
                    boxes(1, "中", t.getIntValue("normalQty") * qty), boxes(2, "大", t.getIntValue("maxQty") * qty)));
            JSONObject cabinet = new JSONObject();
            for (String key : new String[]{"id", "cabinetCode", "cabinetName", "type", "cabinetQty"}) {
                cabinet.put(key, s.get(key));
            }
            cabinet.put("qryTypeAndQtyResList", boxes);
            JSONObject info = new JSONObject();
            for (String key : new String[]{"cabinetName", "address", "latitude", "longitude"}) {
                info.put(key, s.get(key));
            }
            info.put("dis", String.valueOf(Math.round(metres(lat, lon, s.getDoubleValue("latitude"), s.getDoubleValue("longitude")))));
            info.put("qryTypeAndQtyResList", boxes);
            info.put("comCabinetList", new JSONArray(Arrays.asList(cabinet)));
            list.add(info);
        }
        list.sort(Comparator.comparingLong(info -> info.getLongValue("dis")));
        return Gateway.ok(page(list, body.getIntValue("offset"), body.getIntValue("limit")));
    }

    private static JSONObject boxes(int type, String name, int qty) {
        JSONObject b = new JSONObject();
        b.put("type", type);
        b.put("name", name);
        b.put("qty", qty);
        b.put("isUse", "0");
        return b;
    }

    private static List<JSONObject> page(List<JSONObject> list, int offset, int limit) {
        int from = Math.min(offset, list.size());
        return new ArrayList<>(list.subList(from, limit > 0 ? Math.min(from + limit, list.size()) : list.size()));
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // What tests read.

    /** The stations built by the account (operator), as kept. */
    public List<JSONObject> getStations(String operator) {
        synchronized (state) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : stations) {
                if (operator.equals(s.getString("operator"))) {
                    list.add((JSONObject) s.clone());
                }
            }
            return list;
        }
    }
}
