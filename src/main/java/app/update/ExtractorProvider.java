/*
 * Provider whose kind picks what get builds: kind 0 makes a FileSizeCalculator from a
 * ContextProvider's context, and any other kind makes a RefreshTimerTask from a ContextSupplier.
 */
package app.update;

import android.content.Context;

import assetpacks.ContextSupplier;
import assetpacks.Preconditions;
import assetpacks.RefreshTimerTask;
import internal.Provider;

public final class ExtractorProvider implements Provider {
    public final int kind;
    public final Provider delegate;

    public ExtractorProvider(Provider provider, int i) {
        this.kind = i;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Provider provider = this.delegate;
        switch (i) {
            case 0:
                // The delegate must match the kind. A delegate of another class here, or one that
                // is not a ContextSupplier in the default branch, fails the cast with
                // ClassCastException.
                ContextProvider contextProvider = (ContextProvider) provider;
                Context context = contextProvider.checker.context;
                Preconditions.checkNotNull(context);
                return new FileSizeCalculator(context);
            default:
                Context context2 = ((ContextSupplier) provider).getContext();
                return new RefreshTimerTask(context2);
        }
    }
}
