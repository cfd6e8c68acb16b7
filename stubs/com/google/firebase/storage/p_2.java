// Stand-in for Firebase Storage: UploadTask.TaskSnapshot / FileDownloadTask.TaskSnapshot (obfuscated p_2).
package com.google.firebase.storage;

public final class p_2 {
}
