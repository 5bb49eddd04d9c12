package com.calvafen.cloudcabinet.utils;

import com.calvafen.cloudcabinet.http.CompanyInfoBean;

/**
 * 根据运单号识别快递公司
 */
public class CompanyUtils {

    /**
     * Returns null when the company is not recognised from the waybill, which the scan page then
     * looks up through the server (DP/FJ) or sends on with no company. The sources hold no rule
     * tying waybill prefixes to companies, so no waybill is recognised here.
     */
    public static CompanyInfoBean getExpCompanyName(String waybill) {
        return null;
    }
}
