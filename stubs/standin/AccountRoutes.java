/*
 * Registers session handlers on the gateway for coupons, top-ups and bill payments, bills, balance
 * and score flows, withdrawals, filed and intercepted numbers, help questions and uploads. Each
 * handler reads the request body and the caller's account and answers through Gateway.ok, okPage
 * or fail. Payment handlers only store a trade under a new tradeNumber in state.trades: a top-up
 * paid with a coupon changes neither a balance nor the coupon's state. A withdrawal, by contrast,
 * takes the amount off the balance at once through AccountState.flow.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the gateway stand-in ({@link Gateway}): its paths of the "My" screens (the
 * QR code screen needs none): top-up and bill payments through the pay app, coupons, bills, balance
 * and score flows, withdrawals, number filing and intercepts, feedback, uploaded analysis data. State:
 * {@link AccountState} and the balances and bills of {@link GatewayState}.
 */
class AccountRoutes {

    private final Gateway gateway;
    private final GatewayState core;
    private final AccountState state;

    AccountRoutes(Gateway gateway) {
        this.gateway = gateway;
        this.core = gateway.getState();
        this.state = core.accountState;
        gateway.session("cps/coupon/getUsableCouponList", this::getUsableCouponList);
        gateway.session("cps/coupon/CouponAmountCalculation", this::couponAmountCalculation);
        gateway.session("cps/coupon/queryCouponRecordList", this::queryCouponRecordList);
        gateway.session("cps/coupon/queryCouponRecordCount", this::queryCouponRecordCount);
        gateway.session("cps/coupon/couponGive", this::couponGive);
        gateway.session("cps/coupon/cancelCouponGive", this::cancelCouponGive);
        gateway.session("cps/depos/depotPay", this::depotPay);
        gateway.session("cps/payv2/getAliWxPay", this::getAliWxPay);
        gateway.session("cwcs/statementbill/queryAppStatementList", this::queryAppStatementList);
        gateway.session("cps/tradebillflow/findTradeBillFlow", this::findTradeBillFlow);
        gateway.session("cps/withCertify/getWithAuthorInfo", this::getWithAuthorInfo);
        gateway.session("cps/withCertify/getInfoStr", this::getInfoStr);
        gateway.session("cps/aplcash/aplPerCash", this::aplPerCash);
        gateway.session("cabinet/telephone/querylist", this::queryTelephones);
        gateway.session("cabinet/telephone/addTelephone", this::addTelephone);
        gateway.session("cabinet/telephone/delTelephone", this::delTelephone);
        gateway.session("cdc/help/creHelp", this::creHelp);
        gateway.session("cdc/help/myQueryHelp", this::myQueryHelp);
        gateway.session("cdc/dataAnalysis/uploadDataAnalysis", this::uploadDataAnalysis);
    }

    private List<JSONObject> coupons(String account, String couponState) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : state.coupons) {
            if (c.getString("account").equals(account) && AccountState.state(c).equals(couponState)) {
                JSONObject row = c.clone();
                row.put("state", couponState);
                list.add(row);
            }
        }
        return list;
    }

    private JSONObject getUsableCouponList(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : coupons(account, "1")) {
            if (c.getString("subjectId").equals(body.getString("subjectId"))) {
                list.add(c);
            }
        }
        return Gateway.okPage(list, body);
    }

    /** The amount left to pay with the coupon (transactionAmount "0" when it does not apply) and the amount taken off. */
    private JSONObject couponAmountCalculation(JSONObject body, String account) {
        JSONObject coupon = state.coupon(account, body.getString("recordId"));
        if (coupon == null || !"1".equals(AccountState.state(coupon))) {
            return Gateway.fail("优惠券不可用");
        }
        BigDecimal amount = body.getBigDecimal("amount");
        BigDecimal payable = AccountState.payable(coupon, amount);
        JSONObject data = new JSONObject();
        data.put("recordId", coupon.getString("id"));
        data.put("amount", GatewayState.money(amount));
        data.put("transactionAmount", payable == null ? "0" : GatewayState.money(payable));
        data.put("couponAmout", GatewayState.money(payable == null ? BigDecimal.ZERO : amount.subtract(payable)));
        return Gateway.ok(data);
    }

    private JSONObject queryCouponRecordList(JSONObject body, String account) {
        return Gateway.okPage(coupons(account, body.getString("state")), body);
    }

    private JSONObject queryCouponRecordCount(JSONObject body, String account) {
        JSONObject data = new JSONObject();
        for (int i = 1; i <= 3; i++) {
            data.put("count" + i, String.valueOf(coupons(account, String.valueOf(i)).size()));
        }
        return Gateway.ok(data);
    }

    /** A usable coupon given to a friend shows as used (couponState 2) until the gift is cancelled. */
    private JSONObject couponGive(JSONObject body, String account) {
        JSONObject coupon = state.coupon(account, body.getString("recordId"));
        if (coupon == null || !"1".equals(AccountState.state(coupon))) {
            return Gateway.fail("优惠券不可赠送");
        }
        coupon.put("state", "2");
        coupon.put("couponState", 2);
        return Gateway.ok();
    }

    private JSONObject cancelCouponGive(JSONObject body, String account) {
        JSONObject coupon = state.coupon(account, body.getString("recordId"));
        if (coupon == null || coupon.getIntValue("couponState") != 2) {
            return Gateway.fail("优惠券未赠送");
        }
        coupon.put("state", "1");
        coupon.put("couponState", 0);
        return Gateway.ok();
    }

    /**
     * Records a payment and answers what the pay app is started with: for Alipay (10003) an order
     * string, for WeChat (10004) the pay request's fields. Nothing is paid until the pay server
     * reports it, which only tests do (src/test standin.ForTests.notifyPaid).
     */
    private JSONObject pay(JSONObject trade, String account, String poolCode, BigDecimal amount, BigDecimal payAmount) {
        trade.put("tradeNumber", "JY" + state.newId());
        trade.put("account", account);
        trade.put("poolCode", poolCode);
        trade.put("amount", GatewayState.money(amount));
        trade.put("payAmount", GatewayState.money(payAmount));
        state.trades.put(trade.getString("tradeNumber"), trade);
        JSONObject res = Gateway.ok();
        res.put("tradeNumber", trade.getString("tradeNumber"));
        res.put("payAcct", account);
        res.put("totalAmount", trade.getString("payAmount"));
        if ("10004".equals(poolCode)) {
            JSONObject wx = new JSONObject();
            wx.put("package", "prepay_id=" + trade.getString("tradeNumber"));
            wx.put("nonceStr", trade.getString("tradeNumber"));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("paySign", "");
            res.put("obj", wx.toJSONString());
        } else {
            res.put("obj", "out_trade_no=" + trade.getString("tradeNumber") + "&total_amount=" + trade.getString("payAmount"));
        }
        return res;
    }

    /** A top-up of depositAmount, less the coupon recordId when one is given. */
    private JSONObject depotPay(JSONObject body, String account) {
        BigDecimal amount = body.getBigDecimal("depositAmount");
        if (amount == null || amount.signum() <= 0) {
            return Gateway.fail("充值金额不正确");
        }
        BigDecimal payAmount = amount;
        String recordId = body.getString("recordId");
        if (recordId != null && !recordId.isEmpty()) {
            JSONObject coupon = state.coupon(account, recordId);
            payAmount = coupon == null || !"1".equals(AccountState.state(coupon)) ? null : AccountState.payable(coupon, amount);
            if (payAmount == null) {
                return Gateway.fail("优惠券不可用");
            }
        }
        JSONObject trade = new JSONObject();
        trade.put("recordId", recordId);
        return pay(trade, account, body.getString("poolCode"), amount, payAmount);
    }

    /** One payment of the unpaid bills in mainOrder (by settlementNo). */
    private JSONObject getAliWxPay(JSONObject body, String account) {
        JSONArray settlementNos = new JSONArray();
        BigDecimal amount = BigDecimal.ZERO;
        for (JSONObject bill : gateway.bills(body.getString("payAcct"), "1", null)) {
            for (Object order : body.getJSONArray("mainOrder")) {
                if (bill.getString("settlementNo").equals(((JSONObject) order).getString("settlementNo"))) {
                    settlementNos.add(bill.getString("settlementNo"));
                    amount = amount.add(bill.getBigDecimal("orderAmount"));
                }
            }
        }
        if (settlementNos.size() != body.getJSONArray("mainOrder").size()) {
            return Gateway.fail("账单已支付或不存在");
        }
        JSONObject trade = new JSONObject();
        trade.put("settlementNos", settlementNos);
        return pay(trade, account, body.getString("poolCode"), amount, amount);
    }

    /** payBelloBill's bills of transStatus and billType, newest first. */
    private JSONObject queryAppStatementList(JSONObject body, String account) {
        List<JSONObject> list = gateway.bills(body.getString("payBelloBill"), body.getString("transStatus"),
                body.getJSONArray("billType"));
        Collections.reverse(list);
        return Gateway.okPage(list, body);
    }

    /** acctCode's flow rows of poolCode (and comOut when given), newest first. */
    private JSONObject findTradeBillFlow(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : state.flows) {
            if (f.getString("capAcct").equals(body.getString("acctCode")) && f.getString("poolCode").equals(body.getString("poolCode"))
                    && (body.getString("comOut") == null || body.getString("comOut").equals(f.getString("capComout")))) {
                list.add(0, f);
            }
        }
        return Gateway.okPage(list, body);
    }

    /** The account's bound payout accounts (none bound: no fields). */
    private JSONObject getWithAuthorInfo(JSONObject body, String account) {
        return Gateway.ok(state.payees.getOrDefault(account, new JSONObject()));
    }

    /** The order string the Alipay sign-in that binds an account is started with. */
    private JSONObject getInfoStr(JSONObject body, String account) {
        return Gateway.ok("apiname=com.alipay.account.auth&target_id=" + account);
    }

    /** A withdrawal of launchAmount to the bound account of authorProduce: taken off the balance at once. */
    private JSONObject aplPerCash(JSONObject body, String account) {
        BigDecimal amount = body.getBigDecimal("launchAmount");
        if (state.payees.getOrDefault(account, new JSONObject()).getString("authorProduce" + body.getString("authorProduce")) == null) {
            return Gateway.fail("未绑定提现账号");
        }
        if (amount == null || amount.signum() <= 0 || amount.compareTo(core.balances.getOrDefault(account, BigDecimal.ZERO)) > 0) {
            return Gateway.fail("提现金额不正确");
        }
        state.flow(account, AccountState.POOL_BALANCE, "1", amount, "提现", null);
        return Gateway.ok();
    }

    /** The operator's numbers of the type, filed ("0") or intercepted ("1"), whatever their status. */
    private JSONObject queryTelephones(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : state.telephones) {
            if (t.getString("operator").equals(body.getString("operator")) && t.getString("type").equals(body.getString("type"))) {
                list.add(t);
            }
        }
        return Gateway.okPage(list, body);
    }

    private JSONObject addTelephone(JSONObject body, String account) {
        String tel = body.getString("receiveTel");
        if (tel == null || tel.isEmpty()) {
            return Gateway.fail("手机号不能为空");
        }
        for (JSONObject t : state.telephones) {
            if (t.getString("operator").equals(account) && t.getString("type").equals(body.getString("type"))
                    && t.getString("receiveTel").equals(tel)) {
                return Gateway.fail("该号码已存在");
            }
        }
        JSONObject t = new JSONObject();
        t.put("id", state.newId());
        t.put("operator", account);
        t.put("type", body.getString("type"));
        t.put("status", body.getIntValue("status"));
        t.put("receiveTel", tel);
        t.put("receiveReplace", body.getString("receiveReplace"));
        t.put("remark", body.getString("remark"));
        state.telephones.add(t);
        return Gateway.ok();
    }

    private JSONObject delTelephone(JSONObject body, String account) {
        JSONArray ids = body.getJSONArray("ids");
        int removed = 0;
        for (Iterator<JSONObject> it = state.telephones.iterator(); it.hasNext(); ) {
            JSONObject t = it.next();
            if (t.getString("operator").equals(account) && ids != null && ids.contains(t.getString("id"))) {
                it.remove();
                removed++;
            }
        }
        return removed == 0 ? Gateway.fail("记录不存在") : Gateway.ok();
    }

    private JSONObject creHelp(JSONObject body, String account) {
        String questions = body.getString("questions");
        if (questions == null || questions.trim().isEmpty()) {
            return Gateway.fail("请填写描述");
        }
        state.ask(account, questions);
        return Gateway.ok();
    }

    /** type 0: the account's own questions, newest first; 1: the common questions. */
    private JSONObject myQueryHelp(JSONObject body, String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject h : state.helps) {
            if (h.getIntValue("type") == body.getIntValue("type")
                    && (h.getIntValue("type") != 0 || account.equals(h.getString("queUserId")))) {
                list.add(0, h);
            }
        }
        return Gateway.okPage(list, body);
    }

    /** Keeps the uploaded text (textDatas) or image files (files) for analysis. */
    private JSONObject uploadDataAnalysis(JSONObject body, String account) {
        String text = body.getString("textDatas");
        JSONArray files = body.getJSONArray("files");
        if ((text == null || text.isEmpty()) && (files == null || files.isEmpty())) {
            return Gateway.fail("请选择上传的数据");
        }
        JSONObject upload = new JSONObject();
        upload.put("account", account);
        upload.put("textDatas", text);
        upload.put("files", files);
        upload.put("createTime", GatewayState.now());
        state.uploads.add(upload);
        return Gateway.ok();
    }
}
