/*
 * Provider that post-processes a single delegate by kind. Kind 0 returns its AppUpdateCoordinator
 * after Preconditions.checkNotNull, kind 1 wraps its ExtractorHost in a SaveCategoriesListener,
 * and any other kind builds a ResourceHolder from its Context.
 */
package app.update;

import android.content.Context;

import assetpacks.ExtractorHost;
import assetpacks.Preconditions;
import assetpacks.SaveCategoriesListener;
import internal.Provider;
import resources.ResourceHolder;

public final class ProviderWrapper implements Provider {
    public final int kind;
    public final Provider delegate;

    public ProviderWrapper(Provider provider, int i) {
        this.kind = i;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Provider provider = this.delegate;
        switch (i) {
            case 0:
                AppUpdateCoordinator appUpdateCoordinator = (AppUpdateCoordinator) provider.get();
                Preconditions.checkNotNull(appUpdateCoordinator);
                return appUpdateCoordinator;
            case 1:
                // Unlike the ContextProvider-based classes, every branch here calls delegate.get,
                // so the delegate is resolved anew on each call.
                Object obj = provider.get();
                return new SaveCategoriesListener((ExtractorHost) obj);
            default:
                Context context = (Context) provider.get();
                return new ResourceHolder(context);
        }
    }
}
