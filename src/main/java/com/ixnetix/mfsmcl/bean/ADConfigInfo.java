package com.ixnetix.mfsmcl.bean;

/**
 * The stored ad configuration (SharePreferenceUtils' "ADConfigInfo"); no field is read yet.
 */
public class ADConfigInfo {
}
