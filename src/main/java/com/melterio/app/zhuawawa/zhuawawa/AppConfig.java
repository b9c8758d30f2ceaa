package com.melterio.app.zhuawawa.zhuawawa;

import java.io.File;

/**
 * 应用配置
 */
public class AppConfig {
    /**
     * 新版本安装包的下载路径：应用 files 目录下的 download/zhuawawa.apk
     */
    public static final String DEFAULT_DOWNLOAD_PATH =
            new File(new File(AppApplication.sContext.getFilesDir(), "download"), "zhuawawa.apk").getPath();
}
