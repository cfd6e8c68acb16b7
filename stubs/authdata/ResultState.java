// Stand-in for FirebaseUI Auth: Resource (the outcome a sign-in handler reports: success(value) or failure(error)).
package authdata;

public final class ResultState {
    public final Object value;
    public final Exception error;

    private ResultState(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static ResultState success(Object value) {
        return new ResultState(value, null);
    }

    public static ResultState failure(Exception error) {
        return new ResultState(null, error);
    }
}
