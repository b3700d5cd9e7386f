// Part of the stand-in for the app's backend (the real one can't be had here).
package stubserver;

/** An error answered as JSON {"message": "..."} with the given HTTP status (the app shows the message). */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    public static ApiError badRequest(String message) { return new ApiError(400, message); }
    public static ApiError unauthorized() { return new ApiError(401, "Unauthorized. Please log in again."); }
    public static ApiError forbidden(String message) { return new ApiError(403, message); }
    public static ApiError notFound(String message) { return new ApiError(404, message); }
}
