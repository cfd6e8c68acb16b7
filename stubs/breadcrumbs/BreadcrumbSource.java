// Stand-in for Firebase Crashlytics internals merged into app classes: a breadcrumb source (no member is called through it).
package breadcrumbs;

public interface BreadcrumbSource {
}
