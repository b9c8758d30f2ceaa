/*
 * Two callbacks for a two-button prompt, one per button.
 */
package com.melterio.app.zhuawawa.zhuawawa.interf;

public interface OnPromptDialogChangeListener {
    void onClickLeft();

    void onClickRight();
}
