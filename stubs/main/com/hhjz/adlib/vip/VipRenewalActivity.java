package com.hhjz.adlib.vip;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.svkj.lib_trackz.bean.MemberBean;

/**
 * Stand-in for the maker's ad library (adlib): the VIP renewal (monthly subscription) screen base.
 * The subclass names the layout and the views; payment answers unpaid (VipPay).
 */
public abstract class VipRenewalActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        MemberBean member = VipPay.packages().get(0);
        findViewById(getImgBack_2()).setOnClickListener(v -> finish());
        ((TextView) findViewById(getTvTipContent_2())).setText("连续包月，可随时取消，解锁全部工具");
        TextView original = findViewById(getTvOriginal_2());
        original.setText("原价￥" + member.getOriginalPrice() / 100);
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(getTvPrice_2())).setText("￥" + member.getTodayPrice() / 100);
        findViewById(getImgBuy_2()).setOnClickListener(v -> VipPay.pay(this, member, "支付宝"));
        findViewById(getTvVipService_2()).setOnClickListener(v -> VipPay.showProtocol(this, "会员服务协议"));
        findViewById(getTvVipRule_2()).setOnClickListener(v -> VipPay.showProtocol(this, "自动续费规则"));
    }

    public abstract int getImgBack_2();

    public abstract int getTvTipContent_2();

    public abstract int getTvOriginal_2();

    public abstract int getTvPrice_2();

    public abstract int getImgBuy_2();

    public abstract int getTvMiddleTip_2();

    public abstract int getTvVipService_2();

    public abstract int getTvVipRule_2();

    public abstract int getTvAgreeId();

    public abstract int getLayoutId();
}
