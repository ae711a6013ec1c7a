package mobi.oneway.sd.error;

/**
 * Checked exception built from a RuntimeException; super() gets no arguments, so getMessage() and
 * getCause() return null.
 */
public class RuntimeWrapperException extends Exception {
    public RuntimeWrapperException(RuntimeException e) {
        // The type name and message are read but not passed on to this exception.
        Class<? extends RuntimeException> type = e.getClass();
        String cause = type.getSimpleName();
        String msg = e.getMessage();
    }
}
