/*
 * Two callbacks for the two choices of a photo-source dialog.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

public interface OnPhotosSelectDialogConfirmListener {
    void onTakePicture();

    void onSelectPhoto();
}
