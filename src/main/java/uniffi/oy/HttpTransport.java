package uniffi.oy;

/**
 * The hub transport as the oy component names it: the same callback interface as yo's, so one
 * implementation serves both.
 */
public interface HttpTransport extends uniffi.yo.HttpTransport {
}
