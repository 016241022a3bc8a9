package com.svkj.lib_trackz.bean;

/** Stand-in for the maker's tracking library (lib_trackz): the user record its server returns. */
public class UserBean {
    public String userId;
}
