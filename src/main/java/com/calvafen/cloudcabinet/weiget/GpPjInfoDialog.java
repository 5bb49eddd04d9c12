package com.calvafen.cloudcabinet.weiget;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.responst.AccountInfoRes;

/**
 * Bottom list of the accounts that can go along as escort ("陪件"), one row per name and phone.
 * A tap reports the row index to the listener and closes the list.
 */
public class GpPjInfoDialog extends BottomRowsDialog<AccountInfoRes> {

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_gp_pj_info;
    }

    @Override
    protected String rowText(AccountInfoRes item) {
        return item.getRealName() + "  " + item.getAccountTelephone();
    }
}
