package com.selnetor.data;

/**
 * 服务地址管理
 */
public enum URLenu {
    COOKIE_KEY {
        @Override
        public String getName() {
            return System.getProperty("app.server", IS_RELEASE ? "http://m.travel.example" : "http://10.32.41.114:8080");
        }
    },
    DEFAULT_URL {
        @Override
        public String getName() {
            return System.getProperty("app.server", IS_RELEASE ? "https://m.travel.example" : "http://10.32.41.121:8080");
        }
    },
    DEFAULT_URL01 {
        @Override
        public String getName() {
            return System.getProperty("app.server", IS_RELEASE ? "https://m.travel.example" : "http://10.32.41.121:8080");
        }
    };

    /**
     * 是否打正式包
     * true 打正式包
     * false 打测试包
     */
    private static final Boolean IS_RELEASE = true;

    /**
     * Each constant picks its host from IS_RELEASE when called, so that one flag switches all
     * three between the release and test hosts; the system property app.server, when set, replaces all three.
     */
    public abstract String getName();
}
