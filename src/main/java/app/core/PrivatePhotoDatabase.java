package app.core;

import com.quameza.app.bean.privatephoto.PrivatePhotoDataBean;

import java.util.List;

/**
 * The private_photo rows of the hidden photos and videos.
 */
public class PrivatePhotoDatabase {
    public static List<PrivatePhotoDataBean> queryByType(int type) {
        return DbHelper.getDatabase().query(PrivatePhotoDataBean.class, "type", type);
    }

    public static long insert(PrivatePhotoDataBean bean) {
        return DbHelper.getDatabase().insert(bean);
    }

    public static boolean delete(PrivatePhotoDataBean bean) {
        return DbHelper.getDatabase().delete(bean);
    }
}
