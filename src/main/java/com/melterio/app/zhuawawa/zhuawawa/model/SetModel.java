/*
 * Checks for an app update and reports either the reply's data or "no update" to a
 * SetContract.onCheckUpdateListener; requests carry this class's name as tag.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.SetContract;

public class SetModel implements SetContract.Model {
    /**
     * This tag is static, unlike the instance tags in the other models; the value is the same
     * either way.
     */
    private static final String TAG = SetModel.class.getSimpleName();


    @Override
    public void onCheckUpdate(final SetContract.onCheckUpdateListener listener) {
        // Cancelling by tag first drops any earlier check still in flight under the same tag
        // before a new one starts.
        cancelRequest();
        RequestApi.chekcUplate(new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String responseString) {
                // result.data is passed on unparsed. Errors and network failures both map to
                // onNoUpate, so a failed check looks the same as having no update.
                listener.onUpdate(result.data);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onNoUpate();
            }

            @Override
            public void onFailure() {
                listener.onNoUpate();
            }
        },TAG);
    }

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }
}
