// Replacement for the OkGo HTTP library's entry point: builds form POST requests sent through OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    private OkGo() {
    }

    public static PostRequest<String> post(String url) {
        return new PostRequest<String>(url);
    }
}
