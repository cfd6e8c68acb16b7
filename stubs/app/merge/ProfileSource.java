// Stand-in for FirebaseUI Auth: ProfileMerger (defaults = the profile of the identity-provider response).
package app.merge;

import app.profile.ProfileDefaults;

public final class ProfileSource {
    public final ProfileDefaults defaults;

    public ProfileSource(ProfileDefaults defaults) {
        this.defaults = defaults;
    }
}
