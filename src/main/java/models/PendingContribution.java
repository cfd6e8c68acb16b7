package models;

/**
 * One contribution saved while offline (a row of firebase_contribution), waiting to be uploaded.
 */
public final class PendingContribution {
    public final int id;
    public final String category;
    public final String postDetails;
    public final String timestamp;
    public final String audioPath;

    public PendingContribution(int id, String category, String postDetails, String timestamp, String audioPath) {
        this.id = id;
        this.category = category;
        this.postDetails = postDetails;
        this.timestamp = timestamp;
        this.audioPath = audioPath;
    }
}
