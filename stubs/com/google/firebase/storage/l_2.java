// Stand-in for Firebase Storage: StorageTask (obfuscated l_2), only named by a library branch merged into
// MultiTaskCompleteListener; j = its static state map.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public abstract class l_2 extends Task<p_2> {
    public static final HashMap j = new HashMap();
}
