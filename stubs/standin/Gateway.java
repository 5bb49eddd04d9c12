package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the cabinet gateway the app talks to over HTTP (ApiService, base URL
 * HttpConstant.URL). It listens on 127.0.0.1, answers the @POST paths with JSON in the app's
 * BaseRes / BaseDataRes envelope ({success:"true"/"false", errorCode, errorMsg, count[, data]}) and
 * keeps what the app sends in a {@link GatewayState}; GET serves the uploaded files. Unknown paths
 * answer 404. Paths put with {@link #session} need the Authorization header ("bearer token" from
 * cgs/login) of a known token, else they answer 401. A path is one handler in the map: add one line
 * to {@link #routes} and one method.
 */
public class Gateway {

    /** One path: the request body as JSON, the session's account (null without one) -> the answer. */
    public interface Handler {
        JSONObject handle(JSONObject body, String account);
    }

    private final HttpServer server;
    private final GatewayState state = new GatewayState();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> session = new HashMap<>();
    /** path -> requests it received, whatever the answer */
    final Map<String, Integer> requests = new HashMap<>();
    /** Optional: the message server that gateway events push notices through. */
    private MessageServer messages;
    /** Stations and the cabinets near a point. */
    SiteRoutes site;
    /** Direct delivery and co-distribution. */
    DeliveryRoutes delivery;

    /** Listens on 127.0.0.1:port, 0 for a free port. */
    public Gateway(int port) throws IOException {
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL for the app; it ends with "/". */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public GatewayState getState() {
        return state;
    }

    /** Pushes the notice to the account through the message server, when there is one. */
    void push(String account, int type, JSONObject notice) {
        if (messages != null) {
            messages.push(account, type, notice);
        }
    }

    /** Lets the gateway push notices and checks socket logins against the gateway's tokens. */
    public void setMessageServer(MessageServer messages) {
        this.messages = messages;
        messages.setLoginCheck((account, token) -> {
            synchronized (state) {
                return account != null && account.equals(state.tokens.get(token));
            }
        });
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a path that needs no session (each area's routes class calls these). */
    void open(String path, Handler handler) {
        open.put(path, handler);
    }

    /** Registers a path that needs a known token. */
    void session(String path, Handler handler) {
        session.put(path, handler);
    }

    /** Answers a request to the path as if the account had sent it (for what tests set up through the paths). */
    JSONObject call(String path, JSONObject body, String account) {
        synchronized (state) {
            return (open.containsKey(path) ? open : session).get(path).handle(body, account);
        }
    }

    private void routes() {
        open.put("cgs/login", this::login);
        session.put("cgs/updateTokenInfo", this::updateTokenInfo);
        open.put("cms/message/send", this::sendMessage);
        open.put("cas/checkRegister/checkTelephone", this::checkTelephone);
        open.put("cas/register/baseSave", this::baseSave);
        open.put("cas/password/findPassword", this::findPassword);
        session.put("cas/customer/queryAllCustomerList", this::queryAllCustomerList);
        session.put("cas/franchBind/findFranch", this::findFranch);
        session.put("cas/manageCustEmployee/addEmployee", this::addEmployee);
        session.put("cps/certify/initCerti", this::initCerti);
        session.put("cps/certify/findCertiNo", this::findCertiNo);
        session.put("cas/manage/logoutAccount", this::logoutAccount);
        session.put("cabinet/interface/queryInterFace", this::queryInterFace);
        session.put("cabinet/interface/setInterFace", this::setInterFace);
        session.put("cdc/version/queryVersion", this::queryVersion);
        session.put("cabmsg/tio/queryOffLine", this::queryOffLine);
        session.put("cabmsg/tio/receiveMessage", this::receiveMessage);
        session.put("cwcs/statementbill/queryAppStatementSumAmount", this::queryAppStatementSumAmount);
        session.put("cwcs/statementbill/findNoPayOrder", this::findNoPayOrder);
        session.put("cps/accountpool/queryAccountAmount", this::queryAccountAmount);
        session.put("cdc/dict/queryDictValueByCode2", this::queryDictValueByCode);
        site = new SiteRoutes(this);
        new AccountRoutes(this);
        delivery = new DeliveryRoutes(this);
        new PutInRoutes(this);
        new PickupRoutes(this);
        new AdminRoutes(this);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        synchronized (state) {
            requests.merge(path, 1, Integer::sum);
        }
        Handler handler = open.get(path);
        boolean needsSession = handler == null;
        if (needsSession) {
            handler = session.get(path);
        }
        if (handler == null || !"POST".equals(ex.getRequestMethod())) {
            byte[] file;
            synchronized (state) {
                file = "GET".equals(ex.getRequestMethod()) ? state.files.get(path) : null;
            }
            if (file != null) {
                send(ex, 200, URLConnection.guessContentTypeFromName(path), file);
                return;
            }
            send(ex, 404, "{\"error\":\"no such path\"}");
            return;
        }
        byte[] raw = readAll(ex.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JSONObject body = text.startsWith("{") ? JSON.parseObject(text)
                : multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw);
        String answer;
        synchronized (state) {
            String account = state.tokens.get(token(ex.getRequestHeaders().getFirst("Authorization")));
            if (needsSession && account == null) {
                send(ex, 401, "{\"error\":\"not logged in\"}");
                return;
            }
            try {
                answer = JSON.toJSONString(handler.handle(body, account));
            } catch (RuntimeException e) {
                e.printStackTrace();
                JSONObject error = new JSONObject();
                error.put("error", e.toString());
                send(ex, 500, error.toJSONString());
                return;
            }
        }
        send(ex, 200, answer);
    }

    /**
     * A multipart/form-data body as JSON: a text part under its name, the file parts under their
     * name as a list of {fileName, size, bytes}; any other body gives an empty object.
     */
    private static JSONObject multipart(String contentType, byte[] raw) {
        JSONObject body = new JSONObject();
        if (contentType == null || !contentType.startsWith("multipart/") || !contentType.contains("boundary=")) {
            return body;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? "" : part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                JSONObject f = new JSONObject();
                f.put("fileName", file.group(1));
                f.put("size", content.length());
                f.put("bytes", content.getBytes(StandardCharsets.ISO_8859_1));
                if (body.getJSONArray(name.group(1)) == null) {
                    body.put(name.group(1), new JSONArray());
                }
                body.getJSONArray(name.group(1)).add(f);
            } else {
                body.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    /** "bearer abc" -> "abc" */
    private static String token(String authorization) {
        if (authorization == null) {
            return "";
        }
        return authorization.substring(authorization.lastIndexOf(' ') + 1);
    }


    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The envelope.

    static JSONObject ok() {
        JSONObject res = new JSONObject();
        res.put("success", "true");
        res.put("errorCode", "0");
        res.put("errorMsg", "");
        res.put("count", 0);
        return res;
    }

    static JSONObject ok(Object data) {
        JSONObject res = ok();
        res.put("data", data);
        if (data instanceof List) {
            res.put("count", ((List<?>) data).size());
        }
        return res;
    }

    /** The answer of a count path, the count under "count" as the app reads it. */
    static JSONObject count(int count) {
        JSONObject res = ok();
        res.put("count", String.valueOf(count));
        return res;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The rows offset.. of a list request, at most limit of them (all without a limit). */
    static <T> List<T> page(List<T> list, JSONObject body) {
        int offset = Math.min(body.getIntValue("offset"), list.size());
        int limit = body.getIntValue("limit");
        return new ArrayList<>(list.subList(offset, limit > 0 ? Math.min(list.size(), offset + limit) : list.size()));
    }

    /** The page of all a list request asks for, with count = all.size(). */
    static JSONObject okPage(List<?> all, JSONObject body) {
        JSONObject res = ok(page(all, body));
        res.put("count", all.size());
        return res;
    }

    static JSONObject fail(String errorMsg) {
        JSONObject res = ok();
        res.put("success", "false");
        res.put("errorCode", "1");
        res.put("errorMsg", errorMsg);
        return res;
    }

    // Login, account, company, certification, settings, startup checks.

    /** loginType 1: account (or phone) + password; 2: phone + SMS code (messageId, verifyCode). */
    private JSONObject login(JSONObject body, String ignored) {
        JSONObject acc = state.findAccount(body.getString("account"));
        if (acc == null) {
            return fail("账号不存在");
        }
        String account = acc.getString("account");
        if (body.getIntValue("loginType") == 2) {
            String err = state.useSms(body.getString("messageId"), acc.getString("telephone"),
                    body.getString("verifyCode"), GatewayState.TEMPLATE_LOGIN);
            if (err != null) {
                return fail(err);
            }
        } else if (!state.passwords.get(account).equals(body.getString("password"))) {
            return fail("账号或密码错误");
        }
        JSONObject tokenInfo = new JSONObject();
        tokenInfo.put("token_type", "bearer");
        tokenInfo.put("access_token", state.newToken(account));
        JSONObject res = ok();
        res.put("accountInfo", acc);
        res.put("authTokenInfo", tokenInfo);
        res.put("customerInfo", state.employers.get(account));
        return res;
    }

    /** Picks the session's role among the account's cloudRoles. */
    private JSONObject updateTokenInfo(JSONObject body, String account) {
        String role = body.getString("loginCloudRole");
        List<String> roles = Arrays.asList(state.accounts.get(account).getString("cloudRoles").split(","));
        if (!roles.contains(role)) {
            return fail("没有该角色");
        }
        state.currentRoles.put(account, role);
        return ok();
    }

    /** Sends a code to each phone; answers messageIds {phone: id}. */
    private JSONObject sendMessage(JSONObject body, String account) {
        JSONArray tels = body.getJSONArray("receiveTelList");
        if (tels == null || tels.isEmpty()) {
            return fail("手机号不能为空");
        }
        JSONObject ids = new JSONObject();
        for (Object tel : tels) {
            ids.put(tel.toString(), state.sendSms(tel.toString(), body.getIntValue("templateId")));
        }
        JSONObject res = ok();
        res.put("messageIds", ids);
        return res;
    }

    /** Succeeds while the phone is not registered. */
    private JSONObject checkTelephone(JSONObject body, String account) {
        String tel = body.containsKey("telephone") ? body.getString("telephone")
                : body.isEmpty() ? null : String.valueOf(body.values().iterator().next());
        if (tel == null || tel.isEmpty()) {
            return fail("手机号不能为空");
        }
        if (state.findAccount(tel) != null) {
            return fail("该手机号已注册");
        }
        return ok();
    }

    /** Registers telephoneOrEmail with password, checked by a register code; answers the new account. */
    private JSONObject baseSave(JSONObject body, String account) {
        String tel = body.getString("telephoneOrEmail");
        if (state.findAccount(tel) != null) {
            return fail("该手机号已注册");
        }
        String password = body.getString("password");
        if (password == null || password.isEmpty()) {
            return fail("密码不能为空");
        }
        String err = state.useSms(body.getString("messageId"), tel, body.getString("verifyCode"),
                GatewayState.TEMPLATE_REGISTER);
        if (err != null) {
            return fail(err);
        }
        JSONObject res = ok();
        res.put("account", state.newAccount(tel, password).getString("account"));
        return res;
    }

    private JSONObject findPassword(JSONObject body, String account) {
        String tel = body.getString("telephone");
        JSONObject acc = state.findAccount(tel);
        if (acc == null) {
            return fail("该手机号未注册");
        }
        String err = state.useSms(body.getString("messageId"), tel, body.getString("verifyCode"),
                GatewayState.TEMPLATE_RETRIEVE_PASSWORD, GatewayState.TEMPLATE_RESET_PASSWORD);
        if (err != null) {
            return fail(err);
        }
        state.passwords.put(acc.getString("account"), body.getString("newPassword"));
        return ok();
    }

    /** Express companies, filtered by custName when given. */
    private JSONObject queryAllCustomerList(JSONObject body, String account) {
        String name = body.getString("custName");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : state.customers) {
            if (name == null || name.isEmpty() || c.getString("custName").contains(name)) {
                list.add(c);
            }
        }
        return ok(list);
    }

    /** Franchisees, filtered by franchCode when given. */
    private JSONObject findFranch(JSONObject body, String account) {
        String code = body.getString("franchCode");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : state.franchisees) {
            if (code == null || code.isEmpty() || code.equals(f.getString("companyNo"))) {
                list.add(f);
            }
        }
        return ok(list);
    }

    /**
     * Binds the accounts to a company: seleFranchCustId "1" an express company by custId (its
     * code), "0" a franchisee by franchCode (its companyNo) and franchId (its account).
     */
    private JSONObject addEmployee(JSONObject body, String account) {
        JSONObject company = null;
        if ("1".equals(body.getString("seleFranchCustId"))) {
            for (JSONObject c : state.customers) {
                if (c.getString("code").equals(body.getString("custId"))) {
                    company = c;
                }
            }
        } else {
            for (JSONObject f : state.franchisees) {
                if (f.getString("companyNo").equals(body.getString("franchCode"))
                        && f.getString("account").equals(body.getString("franchId"))) {
                    company = new JSONObject();
                    company.put("id", f.getLong("account"));
                    company.put("code", f.getString("companyNo"));
                    company.put("custCode", f.getString("companyNo"));
                    company.put("custName", f.getString("nickName"));
                    company.put("custNickName", f.getString("nickName"));
                    company.put("address", "");
                }
            }
        }
        if (company == null) {
            return fail("所选公司不存在");
        }
        JSONArray accounts = body.getJSONArray("account");
        if (accounts == null || accounts.isEmpty()) {
            return fail("账号不能为空");
        }
        for (Object each : accounts) {
            if (state.findAccount(String.valueOf(each)) == null) {
                return fail("账号不存在：" + each);
            }
        }
        for (Object each : accounts) {
            state.bind(state.findAccount(String.valueOf(each)), company);
        }
        return ok();
    }

    /** Starts a real-name certification; findCertiNo then completes it. */
    private JSONObject initCerti(JSONObject body, String account) {
        String certName = body.getString("certName");
        String certNo = body.getString("certNo");
        if (certName == null || certName.isEmpty()) {
            return fail("真实姓名不能为空");
        }
        if (certNo == null || (certNo.length() != 15 && certNo.length() != 18)) {
            return fail("身份证号格式不正确");
        }
        String forAccount = body.getString("account") != null ? body.getString("account") : account;
        JSONObject cert = new JSONObject();
        cert.put("certifyId", UUID.randomUUID().toString().replace("-", ""));
        cert.put("certName", certName);
        cert.put("certNo", certNo);
        state.certifications.put(forAccount, cert);
        JSONObject res = ok();
        res.put("certifyId", cert.getString("certifyId"));
        // No face page here: the URL is where the app asked to come back to.
        res.put("certifyUrl", body.getString("returnUrl"));
        return res;
    }

    /**
     * Completes the account's started certification once the face service has passed it:
     * authStatus "2", realName = certName.
     */
    private JSONObject findCertiNo(JSONObject body, String account) {
        String forAccount = body.getString("account") != null ? body.getString("account") : account;
        JSONObject cert = state.certifications.get(forAccount);
        JSONObject acc = state.accounts.get(forAccount);
        if (cert == null || acc == null || !cert.getBooleanValue("passed")) {
            return fail("未完成实名认证");
        }
        acc.put("authStatus", "2");
        acc.put("realName", cert.getString("certName"));
        JSONObject data = new JSONObject();
        data.put("certifyBean", cert);
        return ok(data);
    }

    /** Closes the session's account, checked by a logout code sent to its phone. */
    private JSONObject logoutAccount(JSONObject body, String account) {
        String err = state.useSms(body.getString("messageId"), state.accounts.get(account).getString("telephone"),
                body.getString("verifyCode"), GatewayState.TEMPLATE_LOGOUT);
        if (err != null) {
            return fail(err);
        }
        state.removeAccount(account);
        return ok();
    }

    private JSONObject queryInterFace(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        String status = state.putUpload.get(body.getString("operator"));
        if (status != null) {
            JSONObject row = new JSONObject();
            row.put("status", status);
            list.add(row);
        }
        return ok(list);
    }

    private JSONObject setInterFace(JSONObject body, String account) {
        state.putUpload.put(body.getString("operator"), body.getString("status"));
        return ok();
    }

    /** The published version's fields, none while nothing is published. */
    private JSONObject queryVersion(JSONObject body, String account) {
        JSONObject res = ok();
        if (state.version != null) {
            res.putAll(state.version);
        }
        return res;
    }

    /** Sends receveUser the notices kept while it was offline. */
    private JSONObject queryOffLine(JSONObject body, String account) {
        if (messages != null) {
            messages.deliverOffline(body.getString("receveUser"));
        }
        return ok();
    }

    private JSONObject receiveMessage(JSONObject body, String account) {
        JSONObject receipt = new JSONObject();
        receipt.put("messageId", body.getString("messageId"));
        receipt.put("to", body.getString("to"));
        receipt.put("account", account);
        state.receipts.add(receipt);
        return ok();
    }

    List<JSONObject> bills(String account, String transStatus, JSONArray billTypes) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject bill : state.bills) {
            if (bill.getString("payBillBelonAcct").equals(account)
                    && (transStatus == null || transStatus.equals(bill.getString("transStatus")))
                    && (billTypes == null || billTypes.isEmpty() || billTypes.contains(bill.getString("billType")))) {
                list.add(bill);
            }
        }
        return list;
    }

    private static BigDecimal sum(List<JSONObject> bills) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject bill : bills) {
            sum = sum.add(bill.getBigDecimal("orderAmount"));
        }
        return sum;
    }

    /** The sum of payBelloBill's bills of transStatus and billType, as "0.00". */
    private JSONObject queryAppStatementSumAmount(JSONObject body, String account) {
        List<JSONObject> list = bills(body.getString("payBelloBill"), body.getString("transStatus"),
                body.getJSONArray("billType"));
        return ok(GatewayState.money(sum(list)));
    }

    /** payacct's unpaid bills, their sum and whether the balance covers it. */
    private JSONObject findNoPayOrder(JSONObject body, String account) {
        String payacct = body.getString("payacct");
        List<JSONObject> unpaid = bills(payacct, "1", null);
        BigDecimal amount = sum(unpaid);
        BigDecimal balance = state.balances.getOrDefault(payacct, BigDecimal.ZERO);
        List<JSONObject> billSetList = new ArrayList<>();
        for (JSONObject bill : unpaid) {
            JSONObject b = new JSONObject();
            b.put("settlementNo", bill.getString("settlementNo"));
            b.put("orderId", bill.getString("orderBusId"));
            b.put("orderNo", bill.getString("orderBusNo"));
            b.put("amount", bill.getString("orderAmount"));
            b.put("billType", bill.getString("billType"));
            b.put("busType", bill.getString("busType"));
            b.put("subject", bill.getString("subject"));
            b.put("transactionDesc", bill.getString("transactionDesc"));
            billSetList.add(b);
        }
        JSONObject res = ok();
        if (!unpaid.isEmpty()) {
            res.put("errorCode", "100090");
            res.put("caltBalance", GatewayState.money(amount.subtract(balance).max(BigDecimal.ZERO)));
            res.put("chkBlanace", "1");
            res.put("errorMsg", "您有" + unpaid.size() + "笔未支付订单，共" + GatewayState.money(amount) + "元");
        }
        res.put("paynoCount", unpaid.size());
        res.put("payamount", GatewayState.money(amount));
        res.put("paybalance", GatewayState.money(balance));
        res.put("payFlg", balance.compareTo(amount) >= 0);
        res.put("billSetList", billSetList);
        return res;
    }

    /** The values of dictCode, none for an unknown code. */
    private JSONObject queryDictValueByCode(JSONObject body, String account) {
        return ok(state.dicts.getOrDefault(body.getString("dictCode"), new ArrayList<>()));
    }

    private JSONObject queryAccountAmount(JSONObject body, String account) {
        BigDecimal balance = state.balances.get(body.getString("account"));
        if (balance == null) {
            return fail("账户不存在");
        }
        JSONObject res = ok();
        res.put("amount", GatewayState.money(balance));
        return res;
    }
}
