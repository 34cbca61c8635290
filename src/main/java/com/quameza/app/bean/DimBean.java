package com.quameza.app.bean;

/**
 * Whether the image at a path was found dim, stored by DimRepository.
 */
public class DimBean {
    public String path;
    public String name;
    public boolean isDim;

    public DimBean() {
    }

    public DimBean(String path, String name, boolean isDim) {
        this.path = path;
        this.name = name;
        this.isDim = isDim;
    }

    public boolean isDim() {
        return isDim;
    }
}
