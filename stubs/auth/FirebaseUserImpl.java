// Stand-in for Firebase Auth: the FirebaseUser implementation (the object FirebaseAuth.f holds). info / userInfo =
// its user info, getPhotoUri(), updateProfile(request) = updateProfile.
package auth;

import accountimpl.AccountUserImpl;

import android.net.Uri;

import app.auth.ProfileUpdateRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseUserImpl extends AccountUserImpl {
    public final UserInfoImpl info;
    public final UserInfoImpl userInfo;
    private String photoUrl;

    public FirebaseUserImpl(String uid, String email, boolean anonymous) {
        super(new UserInfoImpl(uid, email), anonymous);
        this.info = b;
        this.userInfo = b;
    }

    public Uri getPhotoUri() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public Task<Void> updateProfile(ProfileUpdateRequest request) {
        info.displayName = request.removeDisplayName ? null : request.displayName;
        photoUrl = request.removePhoto ? null : request.photoUrl;
        return Tasks.forResult(null);
    }

    // After linking an e-mail account the user is no longer anonymous.
    public void linkEmail(String email) {
        info.email = email;
        anonymous = false;
    }
}
