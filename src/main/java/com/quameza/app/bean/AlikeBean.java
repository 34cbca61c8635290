package com.quameza.app.bean;

/**
 * The three image hashes last computed for a path, stored by AlikeRepository.
 */
public class AlikeBean {
    public String path;
    public long hash1 = -1, hash2 = -1, hash3 = -1;

    public AlikeBean() {
    }

    public AlikeBean(String path, long hash1, long hash2, long hash3) {
        this.path = path;
        this.hash1 = hash1;
        this.hash2 = hash2;
        this.hash3 = hash3;
    }

    public long getHash1() {
        return hash1;
    }

    public long getHash2() {
        return hash2;
    }

    public long getHash3() {
        return hash3;
    }
}
