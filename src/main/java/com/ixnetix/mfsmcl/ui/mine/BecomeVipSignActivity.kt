/*
 * Implements the VIP renewal screen by giving VipRenewalActivity its layout and the IDs of its
 * back, text, price, buy and protocol views.
 */
package com.ixnetix.mfsmcl.ui.mine

import com.hhjz.adlib.vip.VipRenewalActivity
import com.ixnetix.mfsmcl.R

/**
 * Declared open so other screens can subclass it.
 */
open class BecomeVipSignActivity : VipRenewalActivity(){
    override fun getImgBack_2(): Int =R.id.back
    override fun getTvTipContent_2(): Int =R.id.desc
    override fun getTvOriginal_2(): Int =R.id.origin_price
    override fun getTvPrice_2(): Int =R.id.price
    override fun getImgBuy_2(): Int =R.id.pay
    override fun getTvMiddleTip_2(): Int =R.id.renewal_protocol_and
    override fun getTvVipService_2(): Int =R.id.vip_protocol
    override fun getTvVipRule_2(): Int =R.id.renewal_protocol
    override fun getTvAgreeId(): Int =0
    override fun getLayoutId(): Int = R.layout.activity_renewal_vip
}
