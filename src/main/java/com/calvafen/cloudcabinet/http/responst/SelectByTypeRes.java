/*
 * Bundles two result lists, one of ComQuoteExtBean and one of GruopQryBean, each stored and
 * returned exactly as given.
 */
package com.calvafen.cloudcabinet.http.responst;

import com.calvafen.cloudcabinet.http.bean.ComQuoteExtBean;
import com.calvafen.cloudcabinet.http.bean.GruopQryBean;

import java.util.ArrayList;

public class SelectByTypeRes {

    private ArrayList<ComQuoteExtBean> comQuoteExtList;
    private ArrayList<GruopQryBean> gruopQryResList;

    public ArrayList<ComQuoteExtBean> getComQuoteExtList() {
        return comQuoteExtList;
    }

    /**
     * The parameter is typed ArrayList, so a List of another implementation has to be copied into
     * an ArrayList before it can be set.
     */
    public void setComQuoteExtList(ArrayList<ComQuoteExtBean> comQuoteExtList) {
        this.comQuoteExtList = comQuoteExtList;
    }

    public ArrayList<GruopQryBean> getGruopQryResList() {
        return gruopQryResList;
    }

    public void setGruopQryResList(ArrayList<GruopQryBean> gruopQryResList) {
        this.gruopQryResList = gruopQryResList;
    }
}
