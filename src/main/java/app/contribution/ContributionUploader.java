package app.contribution;

/**
 * The contribution screen as the upload sees it: the upload started, the contribution was
 * added, or the upload failed.
 */
public interface ContributionUploader {

    void onUploadStarted();

    void onContributionAdded();

    void onUploadFailed();
}
