package app.core;

public enum KeyType {
    // 自己生成
    BY_MYSELF,

    // 自动生成
    AUTO_INCREMENT
}
