package com.calvafen.cloudcabinet.weiget;

import com.calvafen.cloudcabinet.R;
import com.calvafen.cloudcabinet.http.responst.CabinetMailBoxDataRes;

/**
 * Bottom list of the mailbox addresses found for a phone, one row per address. A tap reports
 * the row index to the listener and closes the list.
 */
public class MailBoxAddressDialog extends BottomRowsDialog<CabinetMailBoxDataRes> {

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_mail_box_address;
    }

    @Override
    protected String rowText(CabinetMailBoxDataRes item) {
        return item.getCommunity() + "" + item.getBuilding() + "号楼" + item.getUnit() + "单元"
                + item.getHouse() + "室  " + item.getTakePhone();
    }
}
