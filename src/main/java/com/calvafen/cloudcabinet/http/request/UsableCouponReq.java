/*
 * Carries coupon data as a mutable holder in which every private field has a matching getter and
 * setter that stores or returns the value with no validation or conversion. Ids, names, amounts,
 * discounts, times and the three count fields are kept as text, while couponType, couponState,
 * offset and limit are ints. An unset string therefore reads back as null and an unset int as 0.
 * No method reads one field to compute another, so callers must set every field they need
 * themselves.
 */
package com.calvafen.cloudcabinet.http.request;

import java.io.Serializable;

/**
 * Java serialization works for the whole object because every field is either a String or an int.
 */
public class UsableCouponReq implements Serializable{

    /**
     * id, couponId and recordId are three independent fields; setting one never fills in the
     * others.
     */
    private String id;
    //业务类型id
    private String bussinessTypeId;
    //主题id
    private String subjectId;

    //优惠券名称
    private String couponName;

    //使用期限
    private String expireTime;
    // 优惠券文件名称
    private String couponPhoto;
    // 优惠券图片路径
    private String fileUrl;
    //满多少使用
    private String couponFullAmount;
    /**
     * downFileName is stored apart from couponPhoto and fileUrl, and nothing here builds one from
     * the others.
     */
    private String downFileName;
    // 优惠券可以抵扣多少
    private String couponAmount;

    //优惠券使用
    private String couponAmout;

    //优惠券id
    private String couponId;

    //优惠券使用状态
    private String state;
    //优惠券申明
    private String couponExplain;
    //优惠券折扣
    private String couponDiscount;
    //优惠券类型
    private int couponType;

    private String recordId;

    /**
     * amount and transactionAmount are text, so a value like "12.50" must be parsed by the caller
     * before any arithmetic, and a string that is not a number is stored without complaint.
     */
    private String amount;
    private String transactionAmount;

    /**
     * count1, count2 and count3 are strings and stay null until set.
     */
    private String count1;
    private String count2;
    private String count3;

    /**
     * subjectName is held beside subjectId; neither setter updates the other, so the two can
     * disagree.
     */
    private String subjectName;
    //创建优惠券时间
    private String createTime;
    //有效期开始
    private String validStart;
    //  优惠券状态
    private int couponState;
    //业务类型名称
    private String bussinessTypeName;
    /**
     * offset and limit are primitive ints, so a request built without calling their setters
     * carries 0 for both rather than null.
     */
    private int offset;
    private int limit;
    /**
     * createDatetime is a separate field from createTime; each has its own accessor pair, and the
     * two may hold different text.
     */
    private String createDatetime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBussinessTypeId() {
        return bussinessTypeId;
    }

    public void setBussinessTypeId(String bussinessTypeId) {
        this.bussinessTypeId = bussinessTypeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getCouponFullAmount() {
        return couponFullAmount;
    }

    public void setCouponFullAmount(String couponFullAmount) {
        this.couponFullAmount = couponFullAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Accepts any int, including negatives, with no range check.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public int getCouponType() {
        return couponType;
    }

    /**
     * Stores the type code as given; no set of allowed values is enforced here.
     */
    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * getCouponAmout and setCouponAmout touch only couponAmout, which is a separate field from
     * couponAmount, so a value set through one pair is not visible through the other.
     */
    public String getCouponAmout() {
        return couponAmout;
    }

    public void setCouponAmout(String couponAmout) {
        this.couponAmout = couponAmout;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCouponExplain() {
        return couponExplain;
    }

    public void setCouponExplain(String couponExplain) {
        this.couponExplain = couponExplain;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getCount3() {
        return count3;
    }

    public void setCount3(String count3) {
        this.count3 = count3;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public String getCouponPhoto() {
        return couponPhoto;
    }

    public void setCouponPhoto(String couponPhoto) {
        this.couponPhoto = couponPhoto;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCouponState() {
        return couponState;
    }

    /**
     * couponState is an int distinct from the string state field, so the two status values are set
     * and read independently.
     */
    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    public String getBussinessTypeName() {
        return bussinessTypeName;
    }

    public void setBussinessTypeName(String bussinessTypeName) {
        this.bussinessTypeName = bussinessTypeName;
    }


    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getDownFileName() {
        return downFileName;
    }

    public void setDownFileName(String downFileName) {
        this.downFileName = downFileName;
    }
}
