// Stand-in for OkGo's cache modes; DEFAULT leaves caching to HTTP itself.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
