// Stand-in for Google Play Core internals: asset-pack config provider (holds nothing).
package config;

public class ConfigProvider {
}
