/*
 * Provider with three delegates whose kind picks what get assembles: an AppUpdateCoordinator, an
 * AssetPackService, an AssetExtractor, or, for any other kind, one of two AssetPackStore providers
 * chosen by the local_testing_dir meta-data entry. Each branch casts its delegates to the types it
 * needs, so delegates must be wired to match the kind or a ClassCastException follows.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import assetpacks.AssetExtractor;
import assetpacks.AssetPackService;
import assetpacks.AssetPackStore;
import assetpacks.ContextSupplier;
import assetpacks.ExtractorConfig;
import assetpacks.ExtractorFactory;
import assetpacks.ExtractorHost;
import assetpacks.Preconditions;
import config.ConfigProvider;
import internal.DelegateLazy;
import internal.Lazy;
import internal.Provider;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.kind = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    @Override
    public final Object get() {
        Context context;
        int i = this.kind;
        Provider provider = this.first;
        Provider provider2 = this.second;
        Provider provider3 = this.third;
        Object obj;
        switch (i) {
            case 0:
                // The first delegate is resolved before the second. The third is not called, but
                // it must be a ContextProvider, because its context field is read directly.
                obj = provider.get();
                AppUpdateManager appUpdateManager = (AppUpdateManager) provider2.get();
                ContextProvider contextProvider = (ContextProvider) provider3;
                context = contextProvider.checker.context;
                Preconditions.checkNotNull(context);
                return new AppUpdateCoordinator((AssetPackManager) obj, appUpdateManager, context);
            case 1:
                // Here the first delegate must supply a Context, the second an ExtractorConfig and
                // the third an AssetExtractor.
                context = ((ContextSupplier) provider).getContext();
                obj = provider2.get();
                Object extractor = provider3.get();
                return new AssetPackService(context, (ExtractorConfig) obj, (AssetExtractor) extractor);
            case 2:
                // Arguments follow delegate order: host, factory, then config provider.
                obj = provider.get();
                Object factory = provider2.get();
                ConfigProvider configProvider = (ConfigProvider) provider3.get();
                return new AssetExtractor((ExtractorHost) obj, (ExtractorFactory) factory, configProvider);
            default:
                String str;
                context = ((ContextSupplier) provider).getContext();
                // Both providers are wrapped as Lazy, and only the chosen one has get called on
                // it. The casts below assume DelegateLazy.of returns a DelegateLazy.
                Lazy lazy = DelegateLazy.of(provider2);
                Lazy localTestingLazy = DelegateLazy.of(provider3);
                try {
                    BaseBundle bundle = context
                            .getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    if (bundle != null) {
                        str = bundle.getString("local_testing_dir");
                    } else {
                        str = null;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    str = null;
                }
                // a local testing directory selects the second store
                if (str == null) {
                    obj = ((DelegateLazy) lazy).get();
                } else {
                    obj = ((DelegateLazy) localTestingLazy).get();
                }
                AssetPackStore assetPackStore = (AssetPackStore) obj;
                Preconditions.checkNotNull(assetPackStore);
                return assetPackStore;
        }
    }
}
