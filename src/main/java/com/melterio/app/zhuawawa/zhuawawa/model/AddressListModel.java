/*
 * Wraps the address endpoints of RequestApi for a presenter. Each call is sent under this model's
 * TAG, and the results from its RequestHandler become listener callbacks. getAddressList parses a
 * JSON array of addresses into AddressListEntity objects. While doing so it writes the default
 * address into the current user and into app storage, so loading the list also updates user state.
 * defaultAddress and deleteAddress report only success, error or failure, with no payload.
 * cancelRequest asks RequestApi to cancel the requests sent with the shared tag.
 */
package com.melterio.app.zhuawawa.zhuawawa.model;

import android.text.TextUtils;

import com.melterio.app.zhuawawa.common.https.RequestHandler;
import com.melterio.app.zhuawawa.common.https.api.RequestApi;
import com.melterio.app.zhuawawa.common.https.entity.HttpResponse;
import com.melterio.app.zhuawawa.zhuawawa.AppApplication;
import com.melterio.app.zhuawawa.zhuawawa.contract.AddressListContract;
import com.melterio.app.zhuawawa.zhuawawa.entity.AddressListEntity;
import com.melterio.app.zhuawawa.zhuawawa.entity.UserEntity;
import com.melterio.app.zhuawawa.zhuawawa.interf.BaseListChangeListener;
import com.melterio.app.zhuawawa.zhuawawa.interf.OnRequestChangeListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AddressListModel implements AddressListContract.Model {
    /**
     * The class simple name is used as the request tag, so cancelRequest can target the calls this
     * model sends.
     */
    private final String TAG = AddressListModel.class.getSimpleName();

    @Override
    public void cancelRequest() {
        RequestApi.cancelRequestByTag(TAG);
    }

    /**
     * Page 1 always ends in onRefresh, even with no rows. A later page ends in onLoad when it has
     * rows and in onNoMoreData when it is empty. For example, page 3 answered with "[]" has size 0
     * and gives onNoMoreData, while page 1 answered with "[]" gives onRefresh with an empty list
     * and count 0.
     */
    @Override
    public void getAddressList(final int page, final BaseListChangeListener<AddressListEntity> listener) {
        RequestApi.addressList(page, new RequestHandler() {
            @Override
            public void onSucceed(HttpResponse result, String json) {
                ArrayList<AddressListEntity> list = new ArrayList<>();
                // Null or empty data is treated as an empty page and is not parsed.
                if (TextUtils.isEmpty(result.data)) {
                    if (page == 1) {
                        listener.onRefresh(list, 0);
                    } else {
                        listener.onNoMoreData();
                    }
                } else {
                    try {
                        // A malformed array or element throws JSONException and ends in the catch
                        // below.
                        JSONArray data = new JSONArray(result.data);
                        int size = data.length();
                        for (int i = 0; i < size; i++) {
                            AddressListEntity entity = new AddressListEntity();
                            entity.fromJson(data.getString(i));
                            list.add(entity);
                            // Every entry flagged as default overwrites the cached address, so if
                            // several are flagged, the last one in the array wins.
                            if (entity.is_default) {
                                //更新默认地址数据
                                UserEntity user = AppApplication.getInstance().getCurUser();
                                // The full address is city, district and street joined with no
                                // separator, e.g. "A" + "B" + "C" gives "ABC".
                                user.address = entity.city + entity.district + entity.address;
                                user.address_id = String.valueOf(entity.id);
                                // The values are persisted under the keys address_id and address,
                                // as well as on the in-memory user object.
                                AppApplication.set("address_id", user.address_id);
                                AppApplication.set("address", user.address);
                                AppApplication.getInstance().setCurUser(user);
                                UserEntity.notifyChanged(UserEntity.getCurUser());
                            }
                        }
                        if (page == 1) {
                            listener.onRefresh(list, 0);
                        } else {
                            if (list.size() == 0) {
                                listener.onNoMoreData();
                            } else {
                                listener.onLoad(list);
                            }
                        }
                    } catch (JSONException e) {
                        // If parsing fails partway, default-address updates from earlier elements
                        // have already been applied. The listener still gets onError with the raw
                        // response.
                        e.printStackTrace();
                        listener.onError(result);
                    }
                }
            }

            @Override
            public void onError(HttpResponse result) {
                listener.onError(result);
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        }, TAG);
    }

    /**
     * Success carries null and the error HttpResponse is not forwarded, so callers learn only
     * which of the three outcomes happened.
     */
    @Override
    public void defaultAddress(String address_id, final OnRequestChangeListener<String> listener) {
        RequestApi.defaultAddress(address_id, new RequestHandler() {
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
     * Same outcome mapping as defaultAddress: null on success, and no response passed on error.
     */
    @Override
    public void deleteAddress(String address_id, final OnRequestChangeListener<String> listener) {
        RequestApi.deleteAddress(address_id, new RequestHandler() {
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
