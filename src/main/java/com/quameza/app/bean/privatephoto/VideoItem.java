package com.quameza.app.bean.privatephoto;

/**
 * One video of a folder; it differs from a photo only in how it is shown.
 */
public class VideoItem extends ImageItem {
}
