// Stand-in for UMeng's SnsPlatform (UMeng is not served by any registry): a chooser entry; mShowWord
// is its shown name.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
}
