/*
 * Adds single-image picking to the activity base. It opens the album library and hands the chosen
 * file's path to a hook that subclasses can override.
 */
package com.garvoto.chatroom28.base;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * 可选图片的 Activity 基类: selectImageSingle 打开相册选一张, 选中的路径交给 onSelectSingleImageResult
 */
public abstract class QMBaseSelectImageActivity<P extends IBasePresenter> extends QMBaseActivity<P> {

    /**
     * @param camera   相册里是否可拍照
     * @param savePath 图片存放目录, 相册自行保存拍摄的照片
     */
    public void selectImageSingle(boolean camera, String savePath) {
        // The picker shows three columns and allows one pick. The result callback passes on the
        // path of the first file.
        Album.image(this)
                .singleChoice()
                .camera(camera)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        onSelectSingleImageResult(result.get(0).getPath());
                    }
                })
                .start();
    }

    /**
     * Empty by default. Subclasses override it to use the path.
     */
    public void onSelectSingleImageResult(String path) {
    }
}
