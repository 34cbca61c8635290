package app.core;

public enum RequestIdMode {
    // 自己生成
    BY_MYSELF,

    // 自动生成
    AUTO_INCREMENT
}
