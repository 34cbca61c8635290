package app.core;

import com.quameza.app.bean.DimBean;

import java.util.List;

/**
 * Database records of the dim check, by path.
 */
public class DimRepository {

    public static List<DimBean> query(String path) {
        return DbHelper.query(DimBean.class, "path", new String[]{path});
    }

    public static long insert(DimBean bean) {
        return DbHelper.insert(bean);
    }
}
