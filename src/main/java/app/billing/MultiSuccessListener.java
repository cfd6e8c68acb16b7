/*
 * Handles OnSuccessListener results by kind; first holds the receiver for that branch, and the
 * task result is cast to the type the branch expects. Kind 0 reports a finished upload to an
 * optional ErrorCallback and ignores the snapshot itself. Kinds 1 to 3 build a UserProfile from an
 * auth result and hand it to the anonymous, credential or email-link handler. Kind 4 may start a
 * topic sync, and any other kind passes a Boolean result to a RemoteConfigManager static method.
 */
package app.billing;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.config.RemoteConfigManager;

import app.callbacks.ErrorCallback;
import app.wrapper.MultiRoleAdapter;

import auth.AuthResultImpl;
import auth.FirebaseUserImpl;
import auth.UserInfoImpl;

import authapi.SignInResult;

import authdata.ResultState;
import authdata.UserProfile;

import authflow.AnonymousSignInHandler;
import authflow.CredentialSignInHandler;

import emaillink.EmailLinkSignInHandler;

import messaging.TopicSync;

// Success listener shared by several tasks; kind selects which result is handled.
public final class MultiSuccessListener implements OnSuccessListener {
    /**
     * Values 0 through 4 have their own cases; all other values reach the remote-config branch.
     */
    public final int kind;
    public final Object first;

    /**
     * Takes the receiver before kind, unlike MultiFailureListener, which takes kind first.
     */
    public MultiSuccessListener(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                ErrorCallback uploadCallback = (ErrorCallback) first;
                com.google.firebase.storage.p_2 snapshot = (com.google.firebase.storage.p_2) result;
                // With a null callback the success is accepted without any notification.
                if (uploadCallback != null) {
                    uploadCallback.onSuccess();
                    return;
                }
                return;
            case 1:
                AnonymousSignInHandler anonymousHandler = (AnonymousSignInHandler) first;
                SignInResult anonymousResult = (SignInResult) result;
                // Only the new-user flag comes from the auth result; the profile has the fixed
                // provider "anonymous" and no email, name or photo.
                boolean isNewUser = ((AuthResultImpl) anonymousResult).additionalInfo.isNewUser;
                UserProfile anonymousUser = new UserProfile("anonymous", null, null, null, null);
                androidx.emoji2.text.t_2 anonymousBuilder = new androidx.emoji2.text.t_2(anonymousUser);
                anonymousBuilder.a = isNewUser;
                anonymousHandler.setResult(ResultState.success(anonymousBuilder.g()));
                return;
            case 2:
                CredentialSignInHandler idpHandler = (CredentialSignInHandler) first;
                SignInResult idpResult = (SignInResult) result;
                AuthResultImpl idpAuthResult = (AuthResultImpl) idpResult;
                // The provider id is read from the result's credential, and only the user's email
                // is copied; the other profile fields stay null.
                String providerId = idpAuthResult.credential.provider;
                UserInfoImpl idpInfo = idpAuthResult.user.info;
                UserProfile idpUser = new UserProfile(providerId, idpInfo.email, null, null, null);
                idpHandler.handleSuccess(new androidx.emoji2.text.t_2(idpUser).g(), idpResult);
                return;
            case 3:
                EmailLinkSignInHandler linkHandler = (EmailLinkSignInHandler) first;
                SignInResult linkResult = (SignInResult) result;
                FirebaseUserImpl linkUser = ((AuthResultImpl) linkResult).user;
                UserInfoImpl linkInfo = linkUser.info;
                String email = linkInfo.email;
                String displayName = linkInfo.displayName;
                // Email-link profiles carry email, display name and photo URI under the fixed
                // provider "emailLink", and the raw result goes to the handler together with the
                // built profile.
                Uri photoUri = linkUser.getPhotoUri();
                UserProfile linkProfile = new UserProfile("emailLink", email, null, displayName, photoUri);
                linkHandler.handleSuccess(new androidx.emoji2.text.t_2(linkProfile).g(), linkResult);
                return;
            case 4:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) first;
                TopicSync topicSync = (TopicSync) result;
                MultiRoleAdapter messagingAdapter = FirebaseMessaging.m;
                // The sync starts only when this check passes; otherwise the TopicSync result is
                // dropped.
                if (firebaseMessaging.e.m()) {
                    topicSync.startSync();
                    return;
                }
                return;
            default:
                // The task result must be a Boolean, or the cast throws.
                RemoteConfigManager.a((RemoteConfigManager) first, (Boolean) result);
                return;
        }
    }
}
