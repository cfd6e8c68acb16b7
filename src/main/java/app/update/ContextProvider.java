/*
 * Provider returning a SubscriptionChecker's Context, read afresh on each get call so a reassigned
 * context shows through, after a Preconditions.checkNotNull pass.
 */
package app.update;

import android.content.Context;

import assetpacks.Preconditions;
import internal.Provider;

public final class ContextProvider implements Provider {
    public final SubscriptionChecker checker;

    public ContextProvider(SubscriptionChecker slotSelection) {
        this.checker = slotSelection;
    }

    @Override
    public final Object get() {
        Context context = this.checker.context;
        Preconditions.checkNotNull(context);
        return context;
    }
}
