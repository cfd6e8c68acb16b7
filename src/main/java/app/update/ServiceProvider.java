/*
 * Provider with two delegates. Kind 0 builds an AssetPackManager from a ContextProvider's context
 * and a FileSizeCalculator from the second delegate. Any other kind returns the first delegate's
 * AssetPackHandle after enabling two extraction service components declared in the app's own
 * package.
 */
package app.update;

import android.content.ComponentName;
import android.content.Context;

import assetpacks.AssetPackHandle;
import assetpacks.ContextSupplier;
import assetpacks.Preconditions;
import internal.Provider;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final Provider first;
    public final Provider second;

    public ServiceProvider(Provider provider, Provider provider2, int i) {
        this.kind = i;
        this.first = provider;
        this.second = provider2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Provider provider = this.first;
        Provider provider2 = this.second;
        switch (i) {
            case 0:
                ContextProvider contextProvider = (ContextProvider) provider;
                Context context = contextProvider.checker.context;
                Preconditions.checkNotNull(context);
                Object obj = provider2.get();
                return new AssetPackManager(context, (FileSizeCalculator) obj);
            default:
                // The handle is resolved before the components are enabled. The
                // Preconditions.checkNotNull call runs only after both enable calls, so the
                // components are enabled whatever the handle turns out to be.
                Object handle = provider.get();
                Context context2 = ((ContextSupplier) provider2).getContext();
                AssetPackHandle assetPackHandle = (AssetPackHandle) handle;

                // Each component name uses the running app's package, and the enabling repeats on
                // every get call.
                Preconditions.setComponentEnabled(context2.getPackageManager(),
                        new ComponentName(context2.getPackageName(),
                                "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                Preconditions.setComponentEnabled(context2.getPackageManager(),
                        new ComponentName(context2.getPackageName(),
                                "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                Preconditions.checkNotNull(assetPackHandle);
                return assetPackHandle;
        }
    }
}
