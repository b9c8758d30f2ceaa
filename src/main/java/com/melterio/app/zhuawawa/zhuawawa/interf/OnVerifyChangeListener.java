/*
 * Callbacks for a verification flow: requests for an image or voice dialog, the encoded sign with
 * certify_id, then success or failure.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

/**
 *
 * 验证改变监听
 */

public interface OnVerifyChangeListener {

    void showImageDialog(String img_url);

    void showVoiceDialog(boolean isScan);

    void onEncode(String sign, String certify_id);

    void onVerifySuccess();

    void onVerifyFailure();
}
