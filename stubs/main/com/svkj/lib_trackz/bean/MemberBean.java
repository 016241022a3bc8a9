package com.svkj.lib_trackz.bean;

/** Stand-in for the maker's tracking library (lib_trackz): a VIP package, prices in fen. */
public class MemberBean {
    private final String memberName;
    private final double originalPrice;
    private final double todayPrice;

    public MemberBean(String memberName, double originalPrice, double todayPrice) {
        this.memberName = memberName;
        this.originalPrice = originalPrice;
        this.todayPrice = todayPrice;
    }

    public String getMemberName() {
        return memberName;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getTodayPrice() {
        return todayPrice;
    }
}
