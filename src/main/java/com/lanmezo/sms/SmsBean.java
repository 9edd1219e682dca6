package com.lanmezo.sms;

import java.util.ArrayList;

/**
 * Holds one message text and its destination numbers; the list is stored and returned as the same
 * object, so later edits show here.
 */
public class SmsBean {

    private String smsContent;

    private ArrayList<String> mobileNoList;

    /**
     * @return the smsContent
     */
    public String getSmsContent() {
        return smsContent;
    }

    /**
     * @return the mobileNoList
     */
    public ArrayList<String> getMobileNoList() {
        return mobileNoList;
    }

    /**
     * @param smsContent
     *          the smsContent to set
     */
    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    /**
     * @param mobileNoList
     *          the mobileNoList to set
     */
    public void setMobileNoList(ArrayList<String> mobileNoList) {
        this.mobileNoList = mobileNoList;
    }
}
