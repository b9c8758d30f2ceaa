/*
 * Sends add-address and edit-address requests built from the form fields, and reduces each
 * response to a bare outcome on an OnRequestChangeListener. Both calls carry the class-name tag,
 * which cancelRequest passes to RequestApi to cancel them.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.contract.AddressContract;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

public class AddressModel implements AddressContract.Model {
    private final String TAG = AddressModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * The fields go to RequestApi in the given order. On success the listener gets null, and on
     * error the HttpResponse is not forwarded.
     */
    @Override
    public void addedAddress(String consignee, String phone, String province, String city, String district, String address, final OnRequestChangeListener<String> listener) {
        RequestApi.addedAddress(consignee, phone, province, city, district, address, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                listener.onSuccess(null);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }

    /**
     * Same as addedAddress, with address_id added to select the record to change; success again
     * carries null.
     */
    @Override
    public void editAddress(String consignee, String phone, String province, String city, String district, String address, String address_id, final OnRequestChangeListener<String> listener) {
        RequestApi.editAddress(consignee, phone, province, city, district, address, address_id, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                listener.onSuccess(null);
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }
}
