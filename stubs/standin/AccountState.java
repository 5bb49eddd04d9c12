package standin;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The gateway stand-in's data for the "My" screens beside the balances and bills of
 * {@link GatewayState}: coupons, the balance and score flows, payments waiting for the pay server,
 * filed and intercepted numbers, feedback, uploaded analysis data and bound payout accounts. A
 * payment stays waiting: only the pay server reports it paid, which tests do (src/test standin.ForTests).
 *
 * Seeded for the demo account, as the platform (not the app) makes them: four coupons (no
 * threshold, over an amount, a discount, one expired), the flow of its starting balance, two score
 * entries, a bound Alipay payout account (binding is an Alipay/WeChat sign-in, offline here); and
 * two common questions with their answers.
 */
public class AccountState {

    static final String POOL_BALANCE = "10000";
    static final String POOL_SCORE = "10009";

    private final GatewayState core;
    /** UsableCouponReq fields and their account; state "1" usable, "2" used or given (couponState 2), "3" expired */
    final List<JSONObject> coupons = new ArrayList<>();
    /** TrandeBillFlowExt / MemberScoreDetailExt fields, oldest first */
    final List<JSONObject> flows = new ArrayList<>();
    /** account -> member score */
    final Map<String, BigDecimal> scores = new HashMap<>();
    /** tradeNumber -> a payment sent to the pay app, until the pay server reports it paid */
    final Map<String, JSONObject> trades = new LinkedHashMap<>();
    /** InterceptSettingsBean fields and their operator and type ("0" filed numbers, "1" intercepts) */
    final List<JSONObject> telephones = new ArrayList<>();
    /** HelpQueryBean fields: type 0 a user's question, 1 a common question */
    final List<JSONObject> helps = new ArrayList<>();
    /** uploaded analysis data {account, textDatas, files} */
    final List<JSONObject> uploads = new ArrayList<>();
    /** account -> its bound payout accounts, AuthorProduceRes fields: authorProduce1 Alipay, authorProduce2 WeChat */
    final Map<String, JSONObject> payees = new HashMap<>();
    private long nextId = 1;

    AccountState(GatewayState core) {
        this.core = core;
        String demo = GatewayState.DEMO_ACCOUNT;
        coupon(demo, 1, "5", null, null, 30);
        coupon(demo, 3, "10", "50", null, 30);
        coupon(demo, 4, null, null, "8", 30);
        coupon(demo, 1, "3", null, null, -1);
        BigDecimal start = core.balances.get(demo);
        core.balances.put(demo, BigDecimal.ZERO);
        flow(demo, POOL_BALANCE, "0", start, "充值", null);
        flow(demo, POOL_SCORE, "0", new BigDecimal("20"), "投柜奖励", null);
        flow(demo, POOL_SCORE, "1", new BigDecimal("5"), "积分兑换", null);
        JSONObject payee = new JSONObject();
        payee.put("authorProduce1", core.accounts.get(demo).getString("telephone"));
        payees.put(demo, payee);
        help(null, 1, "如何充值？", "在“我的-余额”输入金额，选择支付方式后支付。");
        help(null, 1, "账单如何支付？", "在“我的-账单-待支付”中选择账单后合并支付。");
    }

    private static String date(int days) {
        return GatewayState.date(System.currentTimeMillis() + days * 86400000L);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** A coupon of the account that expires in days (before now when negative). */
    private void coupon(String account, int type, String amount, String fullAmount, String discount, int days) {
        JSONObject c = new JSONObject();
        c.put("id", newId());
        c.put("account", account);
        c.put("couponType", type);
        c.put("couponName", type == 4 ? discount + "折券" : type == 3 ? "满" + fullAmount + "减" + amount : amount + "元券");
        c.put("couponAmount", amount);
        c.put("couponFullAmount", fullAmount);
        c.put("couponDiscount", discount);
        c.put("subjectId", "1");
        c.put("subjectName", "充值");
        c.put("couponExplain", "充值时使用");
        c.put("createTime", date(-7));
        c.put("validStart", date(-7));
        c.put("expireTime", date(days));
        c.put("state", "1");
        c.put("couponState", 0);
        coupons.add(c);
    }

    /** The coupon's state now: a usable coupon past its expiry is expired. */
    static String state(JSONObject coupon) {
        if ("1".equals(coupon.getString("state")) && coupon.getString("expireTime").compareTo(GatewayState.now()) < 0) {
            return "3";
        }
        return coupon.getString("state");
    }

    JSONObject coupon(String account, String id) {
        for (JSONObject c : coupons) {
            if (c.getString("id").equals(id) && c.getString("account").equals(account)) {
                return c;
            }
        }
        return null;
    }

    /** What is left to pay of amount with the coupon, null when the coupon does not apply to it. */
    static BigDecimal payable(JSONObject coupon, BigDecimal amount) {
        switch (coupon.getIntValue("couponType")) {
            case 3:
                if (amount.compareTo(coupon.getBigDecimal("couponFullAmount")) < 0) {
                    return null;
                }
                return amount.subtract(coupon.getBigDecimal("couponAmount"));
            case 4:
                return amount.multiply(coupon.getBigDecimal("couponDiscount")).divide(BigDecimal.TEN);
            default:
                return amount.subtract(coupon.getBigDecimal("couponAmount")).max(BigDecimal.ZERO);
        }
    }

    /** Books amount in (comout "0") or out ("1") of the account's pool and writes its flow row. */
    void flow(String account, String pool, String comout, BigDecimal amount, String desc, String tradeNumber) {
        Map<String, BigDecimal> amounts = POOL_SCORE.equals(pool) ? scores : core.balances;
        BigDecimal cur = amounts.getOrDefault(account, BigDecimal.ZERO);
        BigDecimal now = "1".equals(comout) ? cur.subtract(amount) : cur.add(amount);
        amounts.put(account, now);
        JSONObject f = new JSONObject();
        f.put("capId", newId());
        f.put("flowNumber", "LS" + f.getString("capId"));
        f.put("tradeNumber", tradeNumber);
        f.put("capAcct", account);
        f.put("poolCode", pool);
        f.put("capComout", comout);
        f.put("capDesc", desc);
        f.put("curAmount", GatewayState.money(cur));
        f.put("opAmount", GatewayState.money(amount));
        f.put("newAmount", GatewayState.money(now));
        f.put("createTime", GatewayState.now());
        f.put("updateTime", GatewayState.now());
        f.put("updatetime", GatewayState.now());
        flows.add(f);
    }

    private void help(String account, int type, String questions, String answers) {
        JSONObject h = new JSONObject();
        h.put("id", Long.valueOf(newId()));
        h.put("type", type);
        h.put("questions", questions);
        h.put("queUserDatetime", GatewayState.now());
        if (account != null) {
            JSONObject acc = core.accounts.get(account);
            h.put("queUserId", Long.valueOf(account));
            h.put("questionRealName", acc.getString("realName"));
            h.put("questionTelPhone", acc.getString("telephone"));
        }
        if (answers != null) {
            h.put("ansUserId", 1L);
            h.put("answers", answers);
            h.put("ansUserDatetime", GatewayState.now());
        }
        helps.add(h);
    }

    void ask(String account, String questions) {
        help(account, 0, questions, null);
    }

    /** The operator's intercept setting of the receiver phone: 1 refuse put-ins, 10 ask first, 0 none. */
    int intercept(String operator, String tel) {
        for (JSONObject t : telephones) {
            if (t.getString("operator").equals(operator) && "1".equals(t.getString("type")) && t.getString("receiveTel").equals(tel)) {
                return t.getIntValue("status");
            }
        }
        return 0;
    }
}
