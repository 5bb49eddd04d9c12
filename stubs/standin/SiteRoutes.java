package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.Cabinets.Box;
import standin.Cabinets.Cabinet;

/**
 * Part of the gateway stand-in ({@link Gateway}): its paths for building stations and finding
 * cabinets near a point: the slot templates (cabinet/cabinettemplate/querylist),
 * building a station (cabinet/cabinet/batchAddCabinet) and the stations near a point
 * (cabinet/cabinet/NearCabinet).
 * A built station is kept in {@link Cabinets} with its cabinets and their boxes, and is then listed
 * near its point; the station types come from the dictionary (CABINET_TYPE).
 *
 * Seeded, as the app can't create them: a verified site builder (SITE_TEL / SITE_PASSWORD, roles
 * courier and site builder, balance 100.00) and two slot templates.
 */
public class SiteRoutes {

    public static final String SITE_TEL = "13800000008";
    public static final String SITE_PASSWORD = "123456";

    private final GatewayState state;
    private final Cabinets cabinets;
    /** SingleCabinetRes fields */
    private final List<JSONObject> templates = new ArrayList<>();

    SiteRoutes(Gateway gateway) {
        state = gateway.getState();
        cabinets = state.cabinets;
        state.seedAccount(SITE_TEL, SITE_PASSWORD, "建站员", "0,8");

        template("DM24", "1", 4, 8, 12);
        template("SM48", "2", 8, 16, 24);

        gateway.session("cabinet/cabinettemplate/querylist", this::queryTemplates);
        gateway.session("cabinet/cabinet/batchAddCabinet", this::batchAddCabinet);
        gateway.session("cabinet/cabinet/NearCabinet", this::nearCabinet);
    }

    private void template(String code, String templateType, int max, int normal, int min) {
        JSONObject t = new JSONObject();
        t.put("id", String.valueOf(templates.size() + 1));
        t.put("templateCode", code);
        t.put("templateType", templateType);
        t.put("maxQty", String.valueOf(max));
        t.put("normalQty", String.valueOf(normal));
        t.put("minQty", String.valueOf(min));
        templates.add(t);
    }

    private JSONObject template(String id) {
        for (JSONObject t : templates) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        return null;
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
        return Gateway.ok(Gateway.page(list, body));
    }

    /**
     * Builds a station of cabinetQty cabinets of the template, each with its boxes (maxQty big,
     * normalQty medium, minQty small), coded by the board number (then -2, -3...): refused for a
     * board number in use.
     */
    private JSONObject batchAddCabinet(JSONObject body, String account) {
        String board = body.getString("cabinetCode");
        if (cabinets.cabinet(board) != null) {
            return Gateway.fail("主板编号已存在");
        }
        JSONObject t = template(body.getString("cabinetTemplateId"));
        if (t == null) {
            return Gateway.fail("单柜格口不存在");
        }
        JSONObject s = cabinets.addStation(cabinets.newId(), body.getString("cabinetName"), body.getString("type"),
                body.getString("district"), body.getString("address"), body.getString("latitude"), body.getString("longitude"));
        s.putAll(body);
        s.put("operator", account);
        for (int i = 1; i <= body.getIntValue("cabinetQty"); i++) {
            String code = i == 1 ? board : board + "-" + i;
            Cabinet c = cabinets.addCabinet(code, code, s.getString("id"), null, null, s.getString("address"));
            int box = 1;
            for (String[] type : new String[][]{{Cabinets.BIG, "maxQty"}, {Cabinets.MEDIUM, "normalQty"}, {Cabinets.SMALL, "minQty"}}) {
                for (int n = 0; n < t.getIntValue(type[1]); n++, box++) {
                    cabinets.addBox(c, String.format("A%02d", box), type[0]);
                }
            }
        }
        return Gateway.ok();
    }

    /**
     * The stations of the asked types, nearest to (latitude, longitude) first, from offset, at most
     * limit: CloudCabinetInfo fields, dis in metres, the free boxes by type of all its cabinets and
     * of each (type 0 small, 1 middle, 2 large, 4 letter).
     */
    private JSONObject nearCabinet(JSONObject body, String account) {
        JSONArray types = body.getJSONArray("types");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : cabinets.stations) {
            if (types != null && !types.isEmpty() && !types.contains(s.getString("type"))) {
                continue;
            }
            List<Cabinet> all = new ArrayList<>();
            List<JSONObject> comCabinetList = new ArrayList<>();
            for (Cabinet c : cabinets.cabinets) {
                if (s.getString("id").equals(c.stationId)) {
                    all.add(c);
                    JSONObject cabinet = new JSONObject();
                    cabinet.put("id", c.id);
                    cabinet.put("cabinetCode", c.code);
                    cabinet.put("cabinetName", c.name);
                    cabinet.put("type", s.getString("type"));
                    cabinet.put("qryTypeAndQtyResList", freeBoxes(Collections.singletonList(c)));
                    comCabinetList.add(cabinet);
                }
            }
            JSONObject info = new JSONObject();
            for (String key : new String[]{"cabinetName", "address", "latitude", "longitude"}) {
                info.put(key, s.get(key));
            }
            info.put("dis", String.valueOf(Math.round(metres(body.getDoubleValue("latitude"), body.getDoubleValue("longitude"),
                    s.getDoubleValue("latitude"), s.getDoubleValue("longitude")))));
            info.put("qryTypeAndQtyResList", freeBoxes(all));
            info.put("comCabinetList", comCabinetList);
            list.add(info);
        }
        PickupRoutes.nearestFirst(list);
        return Gateway.ok(Gateway.page(list, body));
    }

    /** The free, enabled boxes of the cabinets counted by type (GruopQryBean: type, qty), letter boxes as type 4. */
    private static List<JSONObject> freeBoxes(List<Cabinet> cabinets) {
        Map<Integer, JSONObject> counts = new TreeMap<>();
        for (Cabinet c : cabinets) {
            for (Box b : c.boxes) {
                int type = Cabinets.LETTER.equals(b.openType) ? 4 : Integer.parseInt(b.type);
                JSONObject n = counts.computeIfAbsent(type, k -> new JSONObject());
                n.put("type", type);
                n.put("qty", n.getIntValue("qty") + (Cabinets.isFree(b) ? 1 : 0));
            }
        }
        return new ArrayList<>(counts.values());
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
