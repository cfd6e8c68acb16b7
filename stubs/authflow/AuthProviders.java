// Stand-in for FirebaseUI Auth: FlowParameters as the sign-in method ordering reads it (the configured providers).
package authflow;

import java.util.List;

public final class AuthProviders {
    public final List providers;

    public AuthProviders(List providers) {
        this.providers = providers;
    }
}
