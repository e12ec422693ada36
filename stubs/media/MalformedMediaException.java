// Stand-in for media3's ParserException (renamed): a malformed container.
package media;

import java.io.IOException;

public class MalformedMediaException extends IOException {
    public MalformedMediaException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MalformedMediaException malformed(Throwable cause, String message) {
        return new MalformedMediaException(message, cause);
    }
}
