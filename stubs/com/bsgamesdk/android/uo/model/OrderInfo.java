// Stand-in for the game SDK's order.
package com.bsgamesdk.android.uo.model;

public class OrderInfo {
    public String extInfo;
    public String productName;
    public int moneyAmount;
    public int productCount;
    public String subject;
    public String tradeNo;
}
