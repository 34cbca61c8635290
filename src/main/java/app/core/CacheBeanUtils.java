/*
 * Thin wrappers over DbHelper to query CacheBean rows by path and insert one.
 */
package app.core;

import com.quameza.app.bean.CacheBean;

import java.util.List;

public class CacheBeanUtils {


    public static List<CacheBean> queryByPath(String path) {
        return DbHelper.query(CacheBean.class, "path", new String[]{path});
    }

    public static long insert(CacheBean bean) {
        return DbHelper.insert(bean);
    }
}
