// Stand-in for UMeng's UMImage (UMeng is not served by any registry): holds an image resource to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
