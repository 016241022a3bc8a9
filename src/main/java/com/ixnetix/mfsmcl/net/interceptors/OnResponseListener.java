package com.ixnetix.mfsmcl.net.interceptors;

/** The answer of a request to one of the app's servers. */
public interface OnResponseListener {
  void onError(String code, String message, String data);

  void onSuccess(Object result);
}
