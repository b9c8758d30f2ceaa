/*
 * Starts a WeChat payment through the WeChat open SDK: the constructor creates an IWXAPI for the
 * app, and pay(HttpResponse) copies the prepay fields of a server reply into a PayReq and sends
 * it.
 */
package com.melterio.app.zhuawawa.common.pay;

import android.content.Context;

import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class Wechat implements IPay{

    private final IWXAPI mApi;

    public Wechat(Context context) {
        mApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void setPayHandler(PayHandler payHandler) {

    }

    @Override
    public void pay(String payInfo) {

    }

    @Override
    public void pay(HttpResponse result) {
        PayReq req = new PayReq();
        req.appId			= result.appid;  // 应用APPID
        req.partnerId		= result.partnerid; // 商户号
        req.prepayId		= result.prepayid; // 预支付订单号
        req.nonceStr		= result.noncestr; // 随机字符串
        // PayReq takes the timestamp as a string, so the numeric response value is converted.
        req.timeStamp		= String.valueOf(result.timestamp); // 时间戳
        req.packageValue	= result.packageValue; // 扩展字段
        req.sign			= result.sign; // 签名
        // sendReq hands the request to the WeChat client; the payment outcome does not come back
        // through this method.
        mApi.sendReq(req);
    }
}
