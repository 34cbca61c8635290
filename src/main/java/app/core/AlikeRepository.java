package app.core;

import com.quameza.app.bean.AlikeBean;

import java.util.List;

/**
 * Database records of image hashes, by path.
 */
public class AlikeRepository {

    public static List<AlikeBean> query(String path) {
        return DbHelper.query(AlikeBean.class, "path", new String[]{path});
    }

    public static long insert(AlikeBean bean) {
        return DbHelper.insert(bean);
    }
}
