/*
 * Callback taking three untyped arguments; AnimUtils's listener calls it with all three null.
 */
package com.example.adslibrary.Utils;

public interface ICallBack {
    void onItemClick(Object obj, Object obj1, Object obj2);
}
