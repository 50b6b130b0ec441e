/*
 * Downloads a URL with retries. Each attempt sends an HTTP request with a per-request timeout,
 * transforms the body and returns it only if a caller-supplied predicate accepts it. Timeouts,
 * runtime errors and rejected bodies are logged and retried after growing pauses, while other
 * IOExceptions from send propagate at once. Exhausting the attempts, or an interruption, ends in
 * NoHttpResponseException.
 */
package buddy.pack;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.HttpTimeoutException;
import java.time.Duration;
import java.util.function.Function;
import java.util.function.Predicate;

import org.slf4j.Logger;

public class DownloadHelper {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Counts total attempts, not extra ones: four sends, with pauses of 1000, 1500 and 2000 ms
     * between them.
     */
    private static final int MAX_DOWNLOAD_RETRIES = 4;

    public static <T, R> R tryDownload(HttpClient client, URI url, HttpResponse.BodyHandler<T> bodyHandler,
                                       Function<T, R> bodyTransformation, int secondsTimeout, Predicate<R> correctResult) throws IOException {
        try {
            for (int tries = 0; tries < MAX_DOWNLOAD_RETRIES; tries++) {
                try {
                    var request = HttpRequest.newBuilder(url).timeout(Duration.ofSeconds(secondsTimeout)).build();
                    // A RuntimeException thrown by the transformation or predicate is caught below
                    // and treated like a bad response, so it is retried.
                    R body = bodyTransformation.apply(client.send(request, bodyHandler).body());
                    if (correctResult.test(body))
                        return body;
                    else throw new NoHttpResponseException("Wrong response received");
                } catch (HttpTimeoutException e) {
                    LOGGER.debug("Download from url [{}] timed out", url.toString());
                } catch (RuntimeException | NoHttpResponseException e) {
                    LOGGER.debug(String.format("Download from url [%1$s] had an expected result: %2$s", url.toString(), e.getMessage()));
                }
                // Back off before the next attempt, but not after the last one
                if (tries != MAX_DOWNLOAD_RETRIES - 1)
                    Thread.sleep(1000 + 500 * tries);
            }
        } catch (InterruptedException e) {
            LOGGER.warn("Download from url [{}] interrupted", url.toString());
            // Restores the interrupt flag, then falls through to the failure exception instead of
            // returning.
            Thread.currentThread().interrupt();
        }

        LOGGER.warn("Download from url [{}] failed", url.toString());

        throw new NoHttpResponseException("No response received");
    }

    public static <T> T tryDownload(HttpClient client, URI url, HttpResponse.BodyHandler<T> bodyHandler,
                                       int secondsTimeout, Predicate<T> correctResult) throws IOException {
        // Uses an identity transformation so the predicate tests the handled body directly.
        return tryDownload(client, url, bodyHandler, body -> body, secondsTimeout, correctResult);
    }

    /**
     * Extends IOException so it fits the declared throws clause, and also marks a rejected body
     * inside the loop.
     */
    public static class NoHttpResponseException extends IOException {
        public NoHttpResponseException(String message) {
            super(message);
        }
    }
}
