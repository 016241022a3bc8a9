package com.hhjz.adlib.vip;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hhjz.adlib.vip.utils.ToastUtil;
import com.svkj.lib_trackz.bean.MemberBean;

import java.util.List;

/**
 * Stand-in for the maker's ad library (adlib): the VIP package screen base. The subclass names the
 * layout and views; the pay view has the id "tv_pay". Payment answers unpaid (VipPay).
 */
public abstract class VipPackageActivity extends AppCompatActivity {
    private boolean agreed;
    private View aliPay;
    private View wxPay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        View agree = findViewById(getImageAgreeChooseViewId());
        agree.setOnClickListener(v -> v.setSelected(agreed = !agreed));
        aliPay = findViewById(getImageAliPayChooseViewId());
        wxPay = findViewById(getImageWxPayChooseViewId());
        aliPay.setOnClickListener(v -> choosePay(true));
        wxPay.setOnClickListener(v -> choosePay(false));
        choosePay(true);
        findViewById(getVipServiceViewId()).setOnClickListener(v -> VipPay.showProtocol(this, "会员服务协议"));
        findViewById(getResources().getIdentifier("tv_pay", "id", getPackageName()))
                .setOnClickListener(v -> startPay());
    }

    /** The packages are handed on once the subclass's onCreate has built its views. */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initList(VipPay.packages());
    }

    private void choosePay(boolean ali) {
        aliPay.setSelected(ali);
        wxPay.setSelected(!ali);
    }

    public void initList(List<MemberBean> vipPackages) {
    }

    public MemberBean getSelectedMember() {
        return null;
    }

    public void startPay() {
        if (!agreed) {
            ToastUtil.showToast(this, "请先阅读并同意《会员服务协议》");
        } else if (getSelectedMember() == null) {
            ToastUtil.showToast(this, "请选择会员套餐");
        } else {
            VipPay.pay(this, getSelectedMember(), aliPay.isSelected() ? "支付宝" : "微信");
        }
    }

    public abstract int getContentView();

    public abstract int getImageAgreeChooseViewId();

    public abstract int getImageAliPayChooseViewId();

    public abstract int getImageWxPayChooseViewId();

    public abstract int getVipServiceViewId();
}
