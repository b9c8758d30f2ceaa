// Stand-in for the GDT native express ad view: a blank view; render() reports success on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    /** A blank, non-video ad with no title, text or properties. */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String getDesc() {
                return "";
            }

            @Override
            public int getAdPatternType() {
                return 1;
            }

            @Override
            public <T> T getProperty(Class<T> type) {
                return null;
            }
        };
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    /** Drops a render report that has not been delivered yet. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
