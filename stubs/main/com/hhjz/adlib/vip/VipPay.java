package com.hhjz.adlib.vip;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.hhjz.adlib.vip.utils.ToastUtil;
import com.svkj.lib_trackz.bean.MemberBean;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's billing (adlib): the packages on sale and a payment that never
 * completes on this machine (no payment app), so the user stays unpaid.
 */
class VipPay {
    static List<MemberBean> packages() {
        return Arrays.asList(new MemberBean("月度会员", 3990, 1990),
                new MemberBean("年度会员", 19900, 5990),
                new MemberBean("永久会员", 39900, 9990));
    }

    static void pay(Context context, MemberBean member, String channel) {
        ToastUtil.showToast(context, "支付未完成：" + channel + "未安装");
    }

    static void showProtocol(Activity activity, String title) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage("开通会员后可无限次使用全部工具；会员费用支付后不予退还。")
                .setPositiveButton("知道了", null).show();
    }
}
