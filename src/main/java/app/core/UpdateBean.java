package app.core;

/**
 * An available app update: type 1 offers it, type 2 offers it only when the checker allows it now.
 */
public class UpdateBean {
    public int updatetype;

    public int getUpdatetype() {
        return updatetype;
    }
}
