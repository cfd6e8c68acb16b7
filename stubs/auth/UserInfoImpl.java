// Stand-in for Firebase Auth: the default UserInfo of a user (uid, email, displayName; a and r are the uid as
// other callers read it).
package auth;

public final class UserInfoImpl {
    public final String uid;
    public final String a;
    public final String r;
    public String email;
    public String displayName;

    public UserInfoImpl(String uid, String email) {
        this.uid = uid;
        this.a = uid;
        this.r = uid;
        this.email = email;
    }
}
