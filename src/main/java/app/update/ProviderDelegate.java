/*
 * Provider whose kind selects the product of get: kind 0 gives an AppUpdateManager from a
 * ContextProvider's context, kind 1 an ExtractorDelegate around the delegate's ExtractorHost, and
 * any other kind the app's local_testing_dir meta-data string.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import assetpacks.ContextSupplier;
import assetpacks.ExtractorDelegate;
import assetpacks.ExtractorHost;
import assetpacks.Preconditions;
import internal.Provider;

public final class ProviderDelegate implements Provider {
    public final int kind;
    public final Provider delegate;

    public ProviderDelegate(Provider provider, int i) {
        this.kind = i;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        Context context;
        int i = this.kind;
        Provider provider = this.delegate;
        switch (i) {
            case 0:
                ContextProvider contextProvider = (ContextProvider) provider;
                context = contextProvider.checker.context;
                Preconditions.checkNotNull(context);
                return new AppUpdateManager(context);
            case 1:
                // Each call resolves the delegate again and wraps the result in a new
                // ExtractorDelegate.
                Object obj = provider.get();
                return new ExtractorDelegate((ExtractorHost) obj);
            default:
                context = ((ContextSupplier) provider).getContext();
                String str = null;
                BaseBundle bundle;
                try {
                    // Reads the manifest application meta-data. The result stays null when the
                    // bundle is absent, the key is missing, or the package lookup throws
                    // NameNotFoundException, so this provider can return null.
                    bundle = context.getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (bundle != null) {
                        str = bundle.getString("local_testing_dir");
                    }
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    // package not found: no local testing directory
                }
                return str;
        }
    }
}
