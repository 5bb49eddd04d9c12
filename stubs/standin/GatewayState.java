package standin;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the gateway's data (accounts, sessions, SMS codes, companies, certifications,
 * balances, bills): what the stand-in {@link Gateway} reads and writes, in memory only.
 * Accounts and the other records are kept as JSONObjects under the field names of the app's beans,
 * so an answer can hand them out as they are. The Gateway locks this object around every request;
 * addBill locks it too, so tests may call it from any thread.
 *
 * Seeded: one demo account (DEMO_ACCOUNT, phone DEMO_TEL, password DEMO_PASSWORD), a courier (role
 * "0"), verified (authStatus "2") and bound to the first express company, with a balance of 100.00;
 * two express companies and one franchisee to bind new accounts to.
 */
public class GatewayState {

    public static final String DEMO_ACCOUNT = "100001";
    public static final String DEMO_TEL = "13800000000";
    public static final String DEMO_PASSWORD = "123456";

    /** SMS templates, as the app's HttpConstant numbers them. */
    static final int TEMPLATE_RETRIEVE_PASSWORD = 143;
    static final int TEMPLATE_RESET_PASSWORD = 145;
    static final int TEMPLATE_REGISTER = 285;
    static final int TEMPLATE_LOGIN = 283;
    static final int TEMPLATE_LOGOUT = 401;

    /** account -> AccountInfoEntity fields */
    final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    /** access token -> account */
    final Map<String, String> tokens = new HashMap<>();
    /** account -> role chosen through cgs/updateTokenInfo */
    final Map<String, String> currentRoles = new HashMap<>();
    /** messageId -> sent code */
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    /** express companies, CustomerInfo fields */
    final List<JSONObject> customers = new ArrayList<>();
    /** franchisees, FranchBindInfo fields */
    final List<JSONObject> franchisees = new ArrayList<>();
    /** account -> the company it works for, CustomerInfo fields */
    final Map<String, JSONObject> employers = new HashMap<>();
    /** account -> started real-name certification {certifyId, certName, certNo, passed} */
    final Map<String, JSONObject> certifications = new HashMap<>();
    /** operator -> "upload put-in info" status ("0" on, "1" off) */
    final Map<String, String> putUpload = new HashMap<>();
    final Map<String, BigDecimal> balances = new HashMap<>();
    /** BillBean fields */
    final List<JSONObject> bills = new ArrayList<>();
    /** HTTP message receipts {messageId, to, account} */
    final List<JSONObject> receipts = new ArrayList<>();
    /** uploaded files by their path under the gateway's URL, which GET serves */
    final Map<String, byte[]> files = new HashMap<>();
    /** the published app version (QueryVersionRes fields), null while none is published */
    JSONObject version;
    /** coupons, flows, payments, numbers, feedback and uploads of the My screens */
    final AccountState accountState;
    /** the dictionary: dictCode -> values {dictValueCode, dictValue} (UnusualOrderBean fields) */
    final Map<String, List<JSONObject>> dicts = new HashMap<>();
    /** stations, cabinets, boxes and the orders in them, shared by every area's paths */
    public final Cabinets cabinets = new Cabinets(this);

    private long nextAccount = 100001;
    private long nextMessageId = 10000000001L;
    private long nextId = 1;
    private final Random random = new Random();

    static class Sms {
        String tel;
        int template;
        String code;
    }

    GatewayState() {
        customers.add(customer("KD001", "云柜快递一部", "快递一部", "城东路1号"));
        customers.add(customer("KD002", "云柜快递二部", "快递二部", "城西路2号"));
        JSONObject franch = new JSONObject();
        franch.put("account", "200001");
        franch.put("companyNo", "3001");
        franch.put("nickName", "城东加盟商");
        franch.put("franchRealName", "城东加盟商");
        franch.put("franchTelphone", "13900000001");
        franchisees.add(franch);

        seedAccount(DEMO_TEL, DEMO_PASSWORD, "演示员", "0");
        accountState = new AccountState(this);

        dict("CABINET_TYPE", "1", "快递柜", "2", "共配站", "3", "交接柜", "4", "外卖柜");
        dict("RECEIVE_TYPE", "1", "本人签收", "2", "家人代签", "3", "门卫代签");
        dict("WARNING_TYPE", "1", "地址错误", "2", "电话错误", "3", "客户拒收");
        dict("ERROR_TYPE", "1", "到付", "2", "货到付款", "4", "电联", "5", "更址件", "6", "退回件", "7", "错分件",
                "20", "拦截件", "30", "送货上门");
        // The devices of a cabinet: their types and names.
        dict("GOODS_TYPE", "1", "监控设备", "2", "网络设备", "3", "消杀设备");
        dict("GOODS_NAME", "1", "摄像头", "2", "路由器", "3", "紫外线灯");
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

    /** The value of the code in the dictionary dictCode, or null. */
    String dictValue(String dictCode, String code) {
        for (JSONObject d : dicts.getOrDefault(dictCode, new ArrayList<>())) {
            if (d.getString("dictValueCode").equals(code)) {
                return d.getString("dictValue");
            }
        }
        return null;
    }

    private JSONObject customer(String code, String name, String nickName, String address) {
        JSONObject c = new JSONObject();
        c.put("id", nextId++);
        c.put("code", code);
        c.put("custCode", code);
        c.put("custName", name);
        c.put("custNickName", nickName);
        c.put("address", address);
        return c;
    }

    /** A new courier account (role "0"), not verified, bound to no company. */
    /** A seeded staff account: verified, bound to the first company, 100.00 on its balance. */
    JSONObject seedAccount(String tel, String password, String realName, String cloudRoles) {
        JSONObject a = newAccount(tel, password);
        a.put("realName", realName);
        a.put("authStatus", "2");
        a.put("cloudRoles", cloudRoles);
        bind(a, customers.get(0));
        balances.put(a.getString("account"), new BigDecimal("100.00"));
        return a;
    }

    JSONObject newAccount(String tel, String password) {
        String account = String.valueOf(nextAccount++);
        JSONObject a = new JSONObject();
        a.put("account", account);
        a.put("telephone", tel);
        a.put("createTime", now());
        a.put("realName", "");
        a.put("status", "1");
        a.put("accountType", "1");
        a.put("authStatus", "0");
        a.put("cloudRoles", "0");
        a.put("custName", "");
        accounts.put(account, a);
        passwords.put(account, password);
        balances.put(account, new BigDecimal("0.00"));
        return a;
    }

    void bind(JSONObject account, JSONObject company) {
        account.put("custName", company.getString("custName"));
        account.put("custNickName", company.getString("custNickName"));
        account.put("address", company.getString("address"));
        account.put("code", company.getString("code"));
        employers.put(account.getString("account"), company);
    }

    /** The account with this account id or telephone, or null. */
    JSONObject findAccount(String accountOrTel) {
        if (accountOrTel == null) {
            return null;
        }
        JSONObject a = accounts.get(accountOrTel);
        if (a != null) {
            return a;
        }
        for (JSONObject each : accounts.values()) {
            if (accountOrTel.equals(each.getString("telephone"))) {
                return each;
            }
        }
        return null;
    }

    void removeAccount(String account) {
        accounts.remove(account);
        passwords.remove(account);
        employers.remove(account);
        certifications.remove(account);
        currentRoles.remove(account);
        balances.remove(account);
        tokens.values().removeIf(account::equals);
    }

    /** A new access token for the account; its earlier tokens stop working. */
    String newToken(String account) {
        tokens.values().removeIf(account::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** Sends a code: returns its messageId. */
    long sendSms(String tel, int template) {
        Sms s = new Sms();
        s.tel = tel;
        s.template = template;
        s.code = String.format("%06d", random.nextInt(1000000));
        long id = nextMessageId++;
        sms.put(String.valueOf(id), s);
        lastCodes.put(tel, s.code);
        return id;
    }

    /** Checks and uses up a code: null when right, else the message to show. */
    String useSms(String messageId, String tel, String code, int... templates) {
        Sms s = sms.get(messageId);
        boolean templateOk = false;
        if (s != null) {
            for (int t : templates) {
                templateOk |= s.template == t;
            }
        }
        if (s == null || !s.tel.equals(tel) || !templateOk) {
            return "请先获取验证码";
        }
        if (!s.code.equals(code)) {
            return "验证码错误";
        }
        sms.remove(messageId);
        return null;
    }

    static String now() {
        return date(System.currentTimeMillis());
    }

    /** milliseconds -> "yyyy-MM-dd HH:mm:ss" */
    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** now() text -> milliseconds */
    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // What gateway paths and tests add.

    /** Adds an unpaid bill (transStatus "1") to the account: returns it. */
    public synchronized JSONObject addBill(String account, String billType, String amount, String subject) {
        JSONObject bill = new JSONObject();
        String id = String.valueOf(nextId++);
        bill.put("id", id);
        bill.put("settlementNo", "JS" + id);
        bill.put("orderBusId", id);
        bill.put("orderBusNo", "DD" + id);
        bill.put("subject", subject);
        bill.put("subjectName", subject);
        bill.put("billType", billType);
        bill.put("busType", billType);
        bill.put("busOpTypeName", "云柜服务");
        bill.put("comout", "1");
        bill.put("payBillBelonAcct", account);
        bill.put("payAcctCode", account);
        bill.put("payAcctCodeName", accounts.get(account).getString("realName"));
        // Bills are paid to the cabinets' operator, the seeded franchisee.
        bill.put("recAcctCode", franchisees.get(0).getString("account"));
        bill.put("recAcctCodeName", franchisees.get(0).getString("nickName"));
        bill.put("transStatus", "1");
        bill.put("orderAmount", money(new BigDecimal(amount)));
        bill.put("settleBillTime", now());
        bill.put("transactionDesc", subject);
        bills.add(bill);
        return bill;
    }
}
