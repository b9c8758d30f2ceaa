// Stand-in for the wer.xds.fds ad SDK's splash settings: the screen to go to and the ad container.
package wer.xds.fds.nm.sp;

import android.view.ViewGroup;

public class SplashViewSettings {

    private Class<?> targetClass;
    private ViewGroup splashViewContainer;

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void setSplashViewContainer(ViewGroup splashViewContainer) {
        this.splashViewContainer = splashViewContainer;
    }
}
